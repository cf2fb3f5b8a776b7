/*
 * Sets up the process once at startup. It stores the application context for static helpers, swaps
 * a Lato font in for the system serif typeface and creates the "vpn" notification channel on
 * Android 8 and later. It then builds client, notification and SDK configs and hands them to
 * HydraSdk. The client settings come from a private preferences file with built-in defaults, and
 * startup throws when either setting is empty.
 */
package org.DalsaTro.utility;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;

import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.h_2;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

import java.lang.reflect.Field;

import org.DalsaTro.R;

public class VPN_MyApplication extends Application {
    @SuppressLint("StaticFieldLeak")
    static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        a.a.a.a.c.a(this, new com.crashlytics.android.a_2());

        appContext = getApplicationContext();

        // The font must be in the app's assets, since createFromAsset throws when the file cannot
        // be found, which would stop onCreate here.
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "Lato-Regular.ttf");

        // replace the default serif typeface app-wide
        try {
            Field staticField = Typeface.class.getDeclaredField("SERIF");
            staticField.setAccessible(true);
            // The null target sets the static field, so views asking for the serif family
            // afterwards get this font. If the field is missing or cannot be accessed, the error
            // is printed and the system font stays.
            staticField.set(null, typeface);
        }catch (NoSuchFieldException e) {
            e.printStackTrace();
        }catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Notification channels exist only from API 26, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel("vpn",
                            "Sample VPN",
                            NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("VPN notification");
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        SharedPreferences sharedPreferences = getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);

        ClientInfo.a_2 clientInfoBuilder = ClientInfo.newBuilder();

        // The defaults apply only when a key is missing. A key saved as an empty string still
        // reaches the check below and makes onCreate throw IllegalArgumentException.
        clientInfoBuilder.c = sharedPreferences.getString("org.DalsaTro.STORED_HOST_KEY", "https://backend.northghost.com");

        clientInfoBuilder.a = sharedPreferences.getString("org.DalsaTro.CARRIER_ID_KEY", "YOUR_CARRIER_ID");

        if (TextUtils.isEmpty(clientInfoBuilder.a) || TextUtils.isEmpty(clientInfoBuilder.c)) {
            throw new IllegalArgumentException("Carrier id and base url required");
        }
        ClientInfo clientInfo = new ClientInfo(clientInfoBuilder, null);

        NotificationConfig.a_2 builder =
                NotificationConfig.newBuilder();
        builder.a = getResources().getString(R.string.app_name);
        // Same "vpn" id as the notification channel created above.
        builder.e = "vpn";
        NotificationConfig config = builder.a();
        HydraSdk.b();

        h_2 hydraSDKConfigBuilder = HydraSDKConfig.newBuilder();
        hydraSDKConfigBuilder.e = true;

        hydraSDKConfigBuilder.g = true;
        hydraSDKConfigBuilder.h = false;

        HydraSDKConfig hydraSDKConfig = new HydraSDKConfig(hydraSDKConfigBuilder);

        HydraSdk.a(this, clientInfo, config, hydraSDKConfig);
    }
}
