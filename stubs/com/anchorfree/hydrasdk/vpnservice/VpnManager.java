// Stand-in for the VPN SDK's tunnel. There is no VPN device here: it keeps its state and country,
// and shows the notification from the NotificationConfig while connected.
package com.anchorfree.hydrasdk.vpnservice;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

public final class VpnManager {
    private static final int NOTIFICATION_ID = 1;

    private final Context context;
    private final NotificationConfig notificationConfig;
    public VpnState state = VpnState.IDLE;
    public String country;

    public VpnManager(Context context, NotificationConfig notificationConfig) {
        this.context = context;
        this.notificationConfig = notificationConfig;
    }

    public void start(String country) {
        this.country = country;
        state = VpnState.CONNECTED;
        Notification notification = new Notification.Builder(context, notificationConfig.channelId)
                .setContentTitle(notificationConfig.title)
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .build();
        context.getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, notification);
    }

    public void stop() {
        country = null;
        state = VpnState.IDLE;
        context.getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
    }
}
