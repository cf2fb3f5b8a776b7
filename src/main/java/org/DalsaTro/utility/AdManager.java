/*
 * Keeps one shared AdManager holding two interstitial ads and shows whichever one is available.
 * InterstitialListener holds that shared instance and an activity. Its a(int) creates and loads a
 * Facebook interstitial into the same instance, and its c() passes a freshly built c_2.a_2 value
 * to adMobInterstitial. showInterstitial reads the fields that these methods fill.
 */
package org.DalsaTro.utility;

import android.app.Activity;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;

import org.DalsaTro.R;

public final class AdManager {
    private static AdManager instance;

    public h adMobInterstitial;
    InterstitialAd facebookInterstitial;

    /**
     * Created on the first call and reused afterwards, so every caller and listener shares the
     * same two ad fields.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showInterstitial() {
        try {
            // adMobInterstitial is tried first. The Facebook ad is shown only when isAdLoaded is
            // true, and nothing happens if neither qualifies. Exceptions are swallowed, so showing
            // an ad never fails the caller.
            if (adMobInterstitial != null && adMobInterstitial.a.a()) {
                adMobInterstitial.a.c();
            } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Listens to the shared AdMob interstitial and falls back to Facebook when it fails to load.
     */
    public static final class InterstitialListener extends a_2 {
        final AdManager adManager;

        final Activity activity;

        public InterstitialListener(AdManager adManager, Activity activity) {
            this.adManager = adManager;
            this.activity = activity;
        }

        @Override
        public final void a(int errorCode) {
            // fall back to a Facebook interstitial
            try {
                // Each call replaces any earlier Facebook ad in the shared field, so
                // showInterstitial sees the latest one; the placement id comes from the fb_full
                // string resource.
                adManager.facebookInterstitial = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_full));
                AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
                adManager.facebookInterstitial.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Starts loading the next ad as soon as one is closed, so the fallback is
                        // ready for the next showInterstitial call.
                        adManager.facebookInterstitial.loadAd();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });

                adManager.facebookInterstitial.loadAd();
            } catch (Exception ignore) {
            }
        }

        @Override
        public final void a() {
        }

        @Override
        public final void c() {
            // Requires adManager.adMobInterstitial to be set, since it is used here without a null
            // check.
            this.adManager.adMobInterstitial.a(new c_2.a_2().a());
        }
    }
}
