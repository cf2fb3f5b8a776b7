// Stand-in for the VPN SDK's configuration, built from h_2; the stand-in has no option to apply.
package com.anchorfree.hydrasdk;

public final class HydraSDKConfig {
    public HydraSDKConfig(h_2 builder) {
    }

    public static h_2 newBuilder() {
        return new h_2();
    }
}
