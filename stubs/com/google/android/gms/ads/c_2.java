// Stand-in for AdMob's AdRequest (obfuscated as c_2) and its builder a_2.
package com.google.android.gms.ads;

public class c_2 {
    public static class a_2 {
        public a_2 a(String testDeviceId) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }

        public c_2 build() {
            return a();
        }
    }
}
