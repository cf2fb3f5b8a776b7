// Stand-in for the VPN SDK's callback (obfuscated as b_2): a(Object) gets the result, a(i) the failure.
package com.anchorfree.hydrasdk.a;

import com.anchorfree.hydrasdk.c.i;

public interface b_2 {
    void a(Object result);

    void a(i error);
}
