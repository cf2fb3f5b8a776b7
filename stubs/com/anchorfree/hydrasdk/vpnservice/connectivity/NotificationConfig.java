// Stand-in for the VPN SDK's notification settings: the title and the channel of the VPN's notification.
package com.anchorfree.hydrasdk.vpnservice.connectivity;

public final class NotificationConfig {
    /** Builder (obfuscated as a_2): a is the title, e the channel id; a() builds. */
    public static final class a_2 {
        public String a;
        public String e;

        public NotificationConfig a() {
            return new NotificationConfig(this);
        }
    }

    public final String title;
    public final String channelId;

    NotificationConfig(a_2 builder) {
        title = builder.a;
        channelId = builder.e;
    }

    public static a_2 newBuilder() {
        return new a_2();
    }
}
