// Stand-in for the VPN SDK's failure (obfuscated as i).
package com.anchorfree.hydrasdk.c;

public class i extends Exception {
    public i(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
