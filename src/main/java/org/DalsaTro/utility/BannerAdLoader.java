/*
 * Holds one static helper that creates a banner AdView with the unit id from R.string.bannerId,
 * adds it to the given container and requests an ad.
 */
package org.DalsaTro.utility;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.DalsaTro.R;

public final class BannerAdLoader {

    /**
     * Adds a banner to the container and asks it to load.
     */
    public static void loadBanner(Activity activity, RelativeLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getResources().getString(R.string.bannerId));
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
