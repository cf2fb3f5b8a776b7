// Stand-in for the VPN SDK's configuration builder (obfuscated as h_2): the app sets its flags e, g and h.
package com.anchorfree.hydrasdk;

public final class h_2 {
    public boolean e;
    public boolean g;
    public boolean h;
}
