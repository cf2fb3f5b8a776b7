// Stand-in for AdMob's AdRequest: the name the splash gives the request c_2 and its Builder.
package com.google.android.gms.ads;

public class AdRequest extends c_2 {
    public static class Builder extends c_2.a_2 {
    }
}
