package org.DalsaTro.utility;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.h;

public final class AdManager {
    private static AdManager instance;

    public h adMobInterstitial;
    InterstitialAd facebookInterstitial;

    /**
     * Created lazily on first call. All callers share the one instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showInterstitial() {
        // AdMob is tried first. Facebook is used only when AdMob is null or fails its check.
        // Errors are swallowed, so callers never see an exception.
        try {
            if (adMobInterstitial != null && adMobInterstitial.a.a()) {
                adMobInterstitial.a.c();
            } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
            }
        } catch (Exception ignore) {
        }
    }
}
