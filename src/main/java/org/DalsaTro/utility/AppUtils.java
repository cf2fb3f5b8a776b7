/*
 * Static UI helpers: one loads a country's flag image into an ImageView with the earth icon set on
 * its request options, one shows a long toast raised above the bottom edge, one checks for an
 * active network, and one turns a country code into a display name. The toast and network helpers
 * read the application context stored by VPN_MyApplication.onCreate, so calling them before that
 * runs throws NullPointerException.
 */
package org.DalsaTro.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.a.a.c.b.i;
import com.a.a.c.d.a.j;
import com.a.a.c_2;
import com.a.a.g_2;

import java.util.Locale;

import org.DalsaTro.R;

public class AppUtils {
    public static void loadCountryFlag(Context context, String countryCode, ImageView flag) {

        // request options with the earth icon as fallback image
        com.a.a.g.e options = new com.a.a.g.e();
        j strategy = j.b;
        com.a.a.c.d.a.g transformation = new com.a.a.c.d.a.g();
        // Each loop of this form keeps calling c() while the options' v flag is true, and the
        // steps after it act on the object the loop ends on rather than on the starting one.
        for (; options.v; options = options.c()) {}
        options.a(strategy);
        com.a.a.g.e transformed;
        for (transformed = options.a(transformation, true); transformed.v; transformed = transformed.c()) {}
        transformed.h = R.drawable.earth_icon;
        transformed.a |= 0x80;
        transformed.g = null;
        transformed.a &= ~0x40;
        com.a.a.g.e withFallback;
        for (withFallback = transformed.f(); withFallback.v; withFallback = withFallback.c()) {}
        withFallback.f = R.drawable.earth_icon;
        withFallback.a |= 0x20;
        withFallback.e = null;
        withFallback.a &= ~0x10;
        com.a.a.g.e requestOptions = withFallback.f().b(i.a).a(g_2.HIGH);

        // The country code goes into the URL path exactly as given, unlike getCountryName, which
        // upper-cases it.
        c_2.b(context)
                .a("https://www.countryflags.io/" + countryCode + "/shiny/64.png")
                .a(requestOptions)
                .a(flag);
    }

    public static void showToast(String message) {
        Context context = VPN_MyApplication.getAppContext();
        int marginAdjustment;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        assert windowManager != null;

        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        // A fifth of the screen height lifts the toast, so on a 1920-pixel-tall display it sits
        // 384 pixels above the bottom.
        marginAdjustment = height / 5;

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, marginAdjustment);
        toast.show();
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) VPN_MyApplication.getAppContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

        assert connectivityManager != null;
        // Returns false when there is no active network at all, rather than calling isConnected on
        // null.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public static String getCountryName(String countryCode) {
        // Upper-casing first makes "de" and "DE" give the same name. The name is in the device's
        // default language, for example "Germany" under an English locale, and a null code throws
        // NullPointerException.
        Locale locale = new Locale("", countryCode.toUpperCase());
        return locale.getDisplayCountry();
    }

}
