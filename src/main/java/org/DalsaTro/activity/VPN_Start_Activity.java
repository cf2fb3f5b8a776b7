/*
 * First-run consent screen. The Get Started button proceeds only when the checkbox is ticked, and
 * it stores the privacy-policy flag that the splash screen checks before opening the main screen.
 * Part of the explanatory text becomes a link that opens the privacy policy screen.
 */
package org.DalsaTro.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.DalsaTro.R;
import org.DalsaTro.utility.AppUtils;
import org.DalsaTro.utility.PrefsHelper;

public class VPN_Start_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vpn_activity_start_up);

        final LinearLayout getStartedButton = findViewById(R.id.btnGetStarted);

        final CheckBox box = findViewById(R.id.checkbox);
        // Runs on every change, whether the box was checked or unchecked, and each time sets the
        // button background to white.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getStartedButton.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });

        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (box.isChecked()) {
                    // The flag is written before navigating, so later launches route past this
                    // screen; without the tick only a toast appears and the screen stays.
                    PrefsHelper.setFlag(VPN_Start_Activity.this, PrefsHelper.privacyPolicyKey);
                    Intent i = new Intent(VPN_Start_Activity.this, VPN_Main_Screen.class);
                    startActivity(i);
                    finish();
                } else
                    AppUtils.showToast("Accept privacy policy first");
            }
        });

        SpannableString str = new SpannableString(getResources().getString(R.string.privacy_detail_view));
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(VPN_Start_Activity.this, VPN_Privacy_Policy_Activity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setTextSize(getResources().getDimension(R.dimen._12sdp));
                ds.setColor(getResources().getColor(R.color.white));
            }
        };
        // Characters 30 to 43 of privacy_detail_view become the link, since the end index 44 is
        // exclusive. The string must be at least 44 characters long or setSpan throws, and
        // rewording it means moving these offsets.
        str.setSpan(privacyPolicy, 30, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView privacyView = findViewById(R.id.privacy_tv);
        privacyView.setText(str);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
        // highlight hides the tint shown while the link is pressed.
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyView.setHighlightColor(Color.TRANSPARENT);
    }
}
