// Stand-in for the VPN SDK's client info: the carrier id and the base URL of the backend.
package com.anchorfree.hydrasdk.api;

public final class ClientInfo {
    /** Builder (obfuscated as a_2): a is the carrier id, c the base URL. */
    public static final class a_2 {
        public String a;
        public String c;
    }

    public final String carrierId;
    public final String baseUrl;

    public ClientInfo(a_2 builder, Object unused) {
        carrierId = builder.a;
        baseUrl = builder.c;
    }

    public static a_2 newBuilder() {
        return new a_2();
    }
}
