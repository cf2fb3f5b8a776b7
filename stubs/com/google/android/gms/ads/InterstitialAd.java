// Stand-in for AdMob's InterstitialAd: the name the splash gives the interstitial h.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends h {
    public InterstitialAd(Context context) {
        super(context);
    }
}
