// Stand-in for the VPN SDK's entry point. Its backend and the VPN tunnel can't be had here: it asks
// the base URL of the client info given at init for the countries (GET <base url>/countries, a JSON
// array of objects with "country"), and runs a plain tunnel, VpnManager, that only tracks its state.
// Every call reports to its callback on the main thread.
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anchorfree.hydrasdk.a.b_2;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.c.i;
import com.anchorfree.hydrasdk.vpnservice.VpnManager;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

import org.json.JSONArray;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class HydraSdk {
    public static ClientInfo clientInfo;
    public static VpnManager vpnManager;

    /** Called before init; the stand-in has nothing to prepare. */
    public static void b() {
    }

    public static void a(Context context, ClientInfo info, NotificationConfig notificationConfig, HydraSDKConfig config) {
        clientInfo = info;
        vpnManager = new VpnManager(context, notificationConfig);
    }

    /** Loads the countries; a List of Country goes to callback.a(Object), any failure to callback.a(i). */
    public static void a(final b_2 callback) {
        new Thread(() -> {
            try (InputStream in = new URL(clientInfo.baseUrl + "/countries").openStream()) {
                JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                final List<Country> countries = new ArrayList<>();
                for (int index = 0; index < array.length(); index++) {
                    countries.add(new Country(array.getJSONObject(index).getString("country")));
                }
                onMain(() -> callback.a(countries));
            } catch (Exception e) {
                onMain(() -> callback.a(new i(e)));
            }
        }).start();
    }

    /** Connects the tunnel to the country; reports the country to callback.a(Object). */
    public static void startVPN(final String country, final b_2 callback) {
        onMain(() -> {
            if (vpnManager == null) {
                callback.a(new i(new IllegalStateException("HydraSdk is not initialised")));
                return;
            }
            vpnManager.start(country);
            callback.a(country);
        });
    }

    /** Disconnects the tunnel; reports to callback.a(Object). */
    public static void stopVPN(final b_2 callback) {
        onMain(() -> {
            if (vpnManager == null) {
                callback.a(new i(new IllegalStateException("HydraSdk is not initialised")));
                return;
            }
            vpnManager.stop();
            callback.a((Object) null);
        });
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
