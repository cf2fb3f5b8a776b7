/*
 * Stores app settings in one private SharedPreferences file: a history list kept as a single JSON
 * array string, and boolean flags under caller-given keys such as privacyPolicyKey. Writes use
 * apply, so they return before the data reaches disk.
 */
package org.DalsaTro.utility;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

public final class PrefsHelper {

    private static String prefsName = "org.DalsaTro";
    public static String privacyPolicyKey = "org.VPNMasterprivacy_policy";
    public static String historyKey = "org.VPNMasterhistory_icon";


    public static void saveHistory(Context context, JSONArray jsonHistory) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(historyKey, jsonHistory.toString());
        editor.apply();
    }

    public static JSONArray loadHistory(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // Text that is not a JSON array, including the default used when nothing was saved,
            // makes the parser throw, and an empty array is returned instead.
            return new JSONArray(sharedPreferences.getString(historyKey, ""));
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }

    }

    public static void setFlag(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Flags can only be switched on here; nothing in this class sets one back to false.
        sharedPreferences.edit().putBoolean(key, true).apply();
    }

    public static boolean getFlag(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A key that was never set reads as false.
        return sharedPreferences.getBoolean(key, false);
    }


}
