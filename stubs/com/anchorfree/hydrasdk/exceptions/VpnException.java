// Stand-in for the VPN SDK's exception.
package com.anchorfree.hydrasdk.exceptions;

public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }
}
