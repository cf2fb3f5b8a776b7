/*
 * Robolectric tests for the main screen's connect button and its menu rows. Each test resets the
 * static VpnState.status and builds a fresh activity. One helper chooses a server by feeding a
 * result back to the server list request; another clicks connect and returns the status text. The
 * tests cover a full connect and disconnect with its notification and history entry, the guards
 * for no country and no network, and the history row.
 */
package org.DalsaTro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.DalsaTro.R;
import org.DalsaTro.utility.PrefsHelper;
import org.DalsaTro.utility.VpnState;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private VPN_Main_Screen activity;

    @Before
    public void open() {
        // VpnState.status is static, so a Connected left by an earlier test would turn the next
        // connect click into a disconnect.
        VpnState.status = "";
        activity = Robolectric.buildActivity(VPN_Main_Screen.class).setup().get();
    }

    private String nextStarted() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void chooseServer(String code) {
        activity.findViewById(R.id.serverLayout).performClick();
        // Answers the very intent the click started, so the request code matches SERVER_REQUEST
        // and onActivityResult takes the country.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("country", code));
    }

    private String clickConnect() {
        activity.findViewById(R.id.connect).performClick();
        // Idling the main looper lets anything posted to the main thread by the connect or
        // disconnect run before the status is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.status)).getText().toString();
    }

    @Test
    public void connectsToTheChosenServerRecordsItAndDisconnects() throws Exception {
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        chooseServer("de");
        assertEquals("Germany", ((TextView) activity.findViewById(R.id.selectedCountry)).getText());

        assertEquals("Connected", clickConnect());
        assertEquals("vpn", shadowOf(notifications).getAllNotifications().get(0).getChannelId());
        JSONObject entry = PrefsHelper.loadHistory(activity).getJSONObject(0);
        assertEquals("de", entry.getString("country"));
        // Exactly one connection has been recorded, so connect adds a single entry.
        assertEquals(1, PrefsHelper.loadHistory(activity).length());

        assertEquals("Disconnected", clickConnect());
        // Disconnecting removes the notification shown while connected.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void connectNeedsAServerAndANetwork() {
        // With no country chosen, the click opens the server list and leaves the status
        // Disconnected.
        assertEquals("Disconnected", clickConnect());
        assertEquals(VPN_Servers_ListActivity.class.getName(), nextStarted());

        chooseServer("fr");
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("Disconnected", clickConnect());
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyOpensTheHistoryScreen() {
        activity.findViewById(R.id.history).performClick();
        assertEquals(VPN_History_Activity.class.getName(), nextStarted());
    }
}
