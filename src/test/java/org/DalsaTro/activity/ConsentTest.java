/*
 * Robolectric tests for the start screen's consent gate and its privacy policy link. While the
 * checkbox is clear, Get Started must do nothing but toast. Once the box is ticked, it must store
 * the privacy policy flag, open the main screen and finish. The link test finds the clickable span
 * in the policy text and clicks it to open the policy screen. It then checks that this screen
 * loads its page and closes from its back button.
 */
package org.DalsaTro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.DalsaTro.R;
import org.DalsaTro.utility.PrefsHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void getStartedNeedsTheTickedBox() {
        VPN_Start_Activity activity = Robolectric.buildActivity(VPN_Start_Activity.class).setup().get();
        activity.findViewById(R.id.btnGetStarted).performClick();
        // No next activity and an unset flag prove that the clear box blocked every effect of the
        // click, not only that it showed the toast.
        assertEquals("Accept privacy policy first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(PrefsHelper.getFlag(activity, PrefsHelper.privacyPolicyKey));

        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.btnGetStarted).performClick();
        assertTrue(PrefsHelper.getFlag(activity, PrefsHelper.privacyPolicyKey));
        assertEquals(VPN_Main_Screen.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLinkOpensThePolicyWhichLoadsAndCloses() {
        VPN_Start_Activity activity = Robolectric.buildActivity(VPN_Start_Activity.class).setup().get();
        TextView privacy = activity.findViewById(R.id.privacy_tv);
        Spanned text = (Spanned) privacy.getText();
        // The first ClickableSpan must cover exactly the words Privacy Policy, and clicking it
        // directly acts as a tap on that text.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(privacy);
        assertEquals(VPN_Privacy_Policy_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Built separately because Robolectric records the started intent without launching the
        // activity it names.
        VPN_Privacy_Policy_Activity policy = Robolectric.buildActivity(VPN_Privacy_Policy_Activity.class).setup().get();
        assertEquals("https://privacy-policy.example/privacy-policy.html",
                shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        policy.findViewById(R.id.back_iv).performClick();
        assertTrue(policy.isFinishing());
    }
}
