/*
 * Receives VPN state changes and, one call per line, the text messages read from the server.
 */
package com.anchorfree.hydrasdk.s2c;

import com.anchorfree.hydrasdk.vpnservice.VpnState;

public interface State2ControllerListener {
    void onStateChanged(VpnState state);

    void onMessage(String message);
}
