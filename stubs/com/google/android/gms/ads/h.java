// Stand-in for AdMob's interstitial ad (obfuscated as h; the splash also names it InterstitialAd).
// No ad is served here: every load fails, reported on the main thread after the call returns,
// to the listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
    private static final int ERROR_CODE_NO_FILL = 3;

    /** The loaded ad: a() tells whether one is ready, c() shows it. */
    public static class Ad {
        public boolean a() {
            return false;
        }

        public void c() {
        }
    }

    public final Ad a = new Ad();
    private a_2 listener;

    public h(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void loadAd(c_2 request) {
        a(request);
    }

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
