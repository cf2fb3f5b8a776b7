/*
 * Robolectric tests of app start-up and the splash screen. The first test checks what starting the
 * application leaves behind: one kit given to the crash-reporting stub, the font asset, the "vpn"
 * notification channel and the client info handed to HydraSdk. The second checks that an empty
 * stored carrier id makes a second onCreate throw. splashGoesOn builds the splash, runs the main
 * looper past its delay and returns the next started intent; the third test calls it before and
 * after setting the privacy-policy flag.
 */
package org.DalsaTro.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.anchorfree.hydrasdk.HydraSdk;

import org.DalsaTro.activity.VPN_Main_Screen;
import org.DalsaTro.activity.VPN_Splash_Activity;
import org.DalsaTro.activity.VPN_Start_Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startReportsCrashesLoadsFontMakesChannelAndInitialisesSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof VPN_MyApplication);
        // c.kits holds whatever the stub was last started with, so this checks that exactly one
        // kit was passed.
        assertEquals(1, a.a.a.a.c.kits.length);
        assertNotNull(app.getAssets().open("Lato-Regular.ttf"));
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("vpn"));
        assertEquals("https://backend.northghost.com", HydraSdk.clientInfo.baseUrl);
        assertEquals("YOUR_CARRIER_ID", HydraSdk.clientInfo.carrierId);
    }

    @Test(expected = IllegalArgumentException.class)
    public void anEmptyStoredCarrierIdFailsStart() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes at once, so the stored empty id is already there when onCreate runs again
        // below.
        app.getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE).edit()
                .putString("org.DalsaTro.CARRIER_ID_KEY", "").commit();
        app.onCreate();
    }

    private Intent splashGoesOn() {
        VPN_Splash_Activity splash = Robolectric.buildActivity(VPN_Splash_Activity.class).setup().get();
        assertNotNull(AdManager.getInstance().adMobInterstitial);
        // 1100 ms gets past the splash delay and also runs the failed ad loads that the stubs post
        // to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensConsentThenMainScreenAndPreloadFallsBackToFacebook() {
        assertEquals(VPN_Start_Activity.class.getName(), splashGoesOn().getComponent().getClassName());
        // The shared AdMob preload failed, so AdManager.InterstitialListener set up the Facebook interstitial.
        assertNotNull(AdManager.getInstance().facebookInterstitial);

        // With the flag set, the same splash now skips the consent screen and goes to the main
        // screen.
        PrefsHelper.setFlag(RuntimeEnvironment.getApplication(), PrefsHelper.privacyPolicyKey);
        assertEquals(VPN_Main_Screen.class.getName(), splashGoesOn().getComponent().getClassName());
    }
}
