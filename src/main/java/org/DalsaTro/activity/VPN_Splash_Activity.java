/*
 * Full-screen splash that prepares ads and then routes the user on. onCreate stores a new
 * interstitial in the shared AdManager for later screens. After a one-second delay it loads a
 * second interstitial owned by this activity, whose listener calls launchNextScreen from
 * onAdFailedToLoad and from c(). Any exception while setting that ad up also goes straight on.
 * launchNextScreen opens the main screen if the privacy-policy flag is set and the start screen
 * otherwise, then finishes the splash so back does not return to it.
 */
package org.DalsaTro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.DalsaTro.R;
import org.DalsaTro.utility.AdManager;
import org.DalsaTro.utility.PrefsHelper;

public class VPN_Splash_Activity extends AppCompatActivity {


    public InterstitialAd interstitialAd;


    void launchNextScreen() {
        // Reads the flag that VPN_Start_Activity sets once the checkbox is ticked;
        // FLAG_ACTIVITY_CLEAR_TOP reuses a main screen already in the task by clearing any
        // activities above it.
        if (PrefsHelper.getFlag(this, PrefsHelper.privacyPolicyKey)) {
            Intent intent = new Intent(this, VPN_Main_Screen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, VPN_Start_Activity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vpn_activity_splashscreen);


        // Preload the shared interstitial; failures are ignored
        AdManager adManager = AdManager.getInstance();
        // Any exception while creating or loading the shared ad is swallowed, so the splash still
        // reaches the delayed step.
        try {
            adManager.adMobInterstitial = new InterstitialAd(this);
            adManager.adMobInterstitial.setAdUnitId(getResources().getString(R.string.interstitialId));
            adManager.adMobInterstitial.loadAd(new AdRequest.Builder().build());
            adManager.adMobInterstitial.setAdListener(new AdManager.InterstitialListener(adManager, this));
        } catch (Exception e) {
        }

        // Waits 1000 ms before requesting this screen's own ad; navigation happens only from that
        // ad's listener or from the catch block below.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    interstitialAd = new InterstitialAd(VPN_Splash_Activity.this);
                    interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialId));
                    interstitialAd.loadAd(new AdRequest.Builder().a("B650466489D314D2E70E6F96C872F488").build());
                    interstitialAd.setAdListener(new AdListener() {
                        public void a() {
                            try {
                                interstitialAd.a.c();
                            } catch (Exception e2) {
                            }
                        }

                        public void onAdFailedToLoad(int errorCode) {
                            launchNextScreen();
                        }

                        public void c() {
                            launchNextScreen();
                        }
                    });

                } catch (Exception e) {
                    launchNextScreen();
                }
            }
        }, 1000);
    }
}
