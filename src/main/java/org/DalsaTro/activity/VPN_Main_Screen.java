/*
 * Drives one screen through its clicks. The server row opens the server list for a result. The
 * connect button either stops the VPN or, given a chosen country and a network, starts it through
 * HydraSdk. The history row opens the history screen. The connection status lives in the static
 * VpnState.status, so it outlives this activity and decides what the button does on the next
 * click; showStatus paints it into the status text. The anonymous handlers passed to startVPN and
 * stopVPN update that status, and the one for startVPN also appends a record to the history kept
 * by PrefsHelper.
 */
package org.DalsaTro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.a.b_2;
import com.anchorfree.hydrasdk.c.i;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.DalsaTro.R;
import org.DalsaTro.utility.AppUtils;
import org.DalsaTro.utility.ConnectionStatus;
import org.DalsaTro.utility.PrefsHelper;
import org.DalsaTro.utility.VpnState;

/**
 * Connects to and disconnects from the chosen server through the VPN SDK, and records each
 * connection in the stored history.
 */
public class VPN_Main_Screen extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that ties the server list's result back to onActivityResult.
     */
    static final int SERVER_REQUEST = 1;

    TextView statusText;
    TextView countryName;
    ImageView flagImage;
    Button connectButton;
    /**
     * Country code taken from the server list. It stays empty until one is chosen, and while it is
     * empty the connect button opens the list instead of connecting.
     */
    String selectedCountry = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vpn_activity_main);

        statusText = findViewById(R.id.status);
        countryName = findViewById(R.id.selectedCountry);
        flagImage = findViewById(R.id.selectedFlag);
        connectButton = findViewById(R.id.connect);

        connectButton.setOnClickListener(this);
        findViewById(R.id.serverLayout).setOnClickListener(this);
        findViewById(R.id.history).setOnClickListener(this);

        // Painted at creation because VpnState.status is static and may still say connected from
        // an earlier instance.
        showStatus();
    }

    void showStatus() {
        // An empty status, as at first launch, reads as disconnectedLabel; any other value is
        // shown as it stands.
        statusText.setText(TextUtils.isEmpty(VpnState.status) ? ConnectionStatus.disconnectedLabel : VpnState.status);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for SERVER_REQUEST replaces the selection; any other result keeps the
        // previous country.
        if (requestCode == SERVER_REQUEST && resultCode == RESULT_OK) {
            selectedCountry = data.getStringExtra("country");
            countryName.setText(AppUtils.getCountryName(selectedCountry));
            AppUtils.loadCountryFlag(this, selectedCountry, flagImage);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.serverLayout:
                startActivityForResult(new Intent(this, VPN_Servers_ListActivity.class), SERVER_REQUEST);
                break;
            case R.id.history:
                startActivity(new Intent(this, VPN_History_Activity.class));
                break;
            case R.id.connect:
                // The connected check comes first, so a connection started earlier can be stopped
                // even when this instance has no country chosen.
                if (ConnectionStatus.connectedLabel.equals(VpnState.status)) {
                    disconnect();
                } else if (TextUtils.isEmpty(selectedCountry)) {
                    startActivityForResult(new Intent(this, VPN_Servers_ListActivity.class), SERVER_REQUEST);
                } else if (!AppUtils.isNetworkConnected()) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet));
                } else {
                    connect();
                }
                break;
        }
    }

    private void connect() {
        // The Object overload below sets the connected status and records selectedCountry with the
        // current epoch milliseconds. The other overload only toasts the message of its argument
        // and leaves the status as it was.
        HydraSdk.startVPN(selectedCountry, new b_2() {
            @Override
            public void a(Object o) {
                VpnState.status = ConnectionStatus.connectedLabel;
                showStatus();

                // Each connection is appended to the stored history.
                JSONArray history = PrefsHelper.loadHistory(VPN_Main_Screen.this);
                // The whole stored array is read, extended and written back, so each call adds its
                // entry after the existing ones.
                try {
                    history.put(new JSONObject()
                            .put("country", selectedCountry)
                            .put("time", System.currentTimeMillis()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Saving runs even when building the entry threw, and in that case it writes the
                // history back unchanged.
                PrefsHelper.saveHistory(VPN_Main_Screen.this, history);
            }

            @Override
            public void a(i e) {
                AppUtils.showToast(e.getMessage());
            }
        });
    }

    private void disconnect() {
        // Mirrors connect: the Object overload sets disconnectedLabel and repaints, and the other
        // toasts the message of its argument and keeps the status.
        HydraSdk.stopVPN(new b_2() {
            @Override
            public void a(Object o) {
                VpnState.status = ConnectionStatus.disconnectedLabel;
                showStatus();
            }

            @Override
            public void a(i e) {
                AppUtils.showToast(e.getMessage());
            }
        });
    }
}
