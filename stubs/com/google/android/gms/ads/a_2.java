// Stand-in for AdMob's AdListener (obfuscated as a_2): a() when loaded, a(int) when the load fails, c() when closed.
package com.google.android.gms.ads;

public class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void c() {
    }
}
