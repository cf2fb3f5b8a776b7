// Stand-in for the VPN SDK's error listener.
package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.exceptions.VpnException;

public interface ErrorListener {
    void onError(VpnException ex);
}
