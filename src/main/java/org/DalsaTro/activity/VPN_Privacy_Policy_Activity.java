/*
 * Displays the privacy policy by loading a fixed web page into a WebView; both the on-screen back
 * arrow and the system back key close the screen.
 */
package org.DalsaTro.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.DalsaTro.R;

public class VPN_Privacy_Policy_Activity extends AppCompatActivity {

    WebView webView;
    ImageView backImage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vpn_activity_privacy_policy);

        backImage = findViewById(R.id.back_iv);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VPN_Privacy_Policy_Activity.this.finish();
            }
        });

        webView = findViewById(R.id.webview);
        // The page is requested over the network each time the screen is created; this code
        // bundles no local copy.
        webView.loadUrl("https://privacy-policy.example/privacy-policy.html");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
