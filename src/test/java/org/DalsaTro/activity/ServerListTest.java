/*
 * Robolectric tests for the server list screen against a local HTTP server. The server answers
 * /countries with a settable status and body and counts the requests. Before each test, the
 * server's base URL is stored as the app's host and the application's onCreate is rerun, so the
 * screen sends its requests there. The tests cover splitting and sorting countries into the two
 * tabs, returning a tapped country, retries and the error toast on a failing status, no request
 * while offline, and the error text on an empty list. Waiting.until drives the main looper while
 * the HTTP exchange runs on other threads.
 */
package org.DalsaTro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.DalsaTro.R;
import org.DalsaTro.Waiting;
import org.DalsaTro.utility.VpnState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    private HttpServer server;
    /**
     * Counted on the server's handler thread and read by the test thread, hence atomic.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Volatile because the test sets these before building the activity, and the server's handler
     * thread reads them on each request.
     */
    private volatile int status = 200;
    private volatile String countries = "[{\"country\":\"us\"},{\"country\":\"DE\"},{\"country\":\"fr\"},{\"country\":\"ca\"},{\"country\":\"gb\"}]";

    @Before
    public void serveCountries() throws Exception {
        // Port 0 binds any free loopback port; the real port is read back for the host URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/countries", exchange -> {
            requests.incrementAndGet();
            byte[] body = countries.getBytes(StandardCharsets.UTF_8);
            // Sends the body's byte length as the content length, with the chosen status, before
            // writing the body.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        restartWithHost("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void restartWithHost(String host) {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the host is stored before onCreate runs again.
        app.getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE).edit()
                .putString("org.DalsaTro.STORED_HOST_KEY", host).commit();
        app.onCreate();
    }

    /** The rows of the page the pager shows, by country name. */
    private static String rows(Activity activity, int recyclerId) {
        ViewGroup recycler = activity.findViewById(recyclerId);
        // Joins each laid-out row's country name followed by ';', giving for example
        // Canada;Germany;.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.append(((TextView) recycler.getChildAt(i).findViewById(R.id.countryName)).getText()).append(';');
        }
        return names.toString();
    }

    private static ViewGroup tabs(Activity activity) {
        return activity.findViewById(R.id.tabview);
    }

    @Test
    public void countriesSplitIntoSortedTabsAndRefreshAsksAgain() throws Exception {
        VPN_Servers_ListActivity activity = Robolectric.buildActivity(VPN_Servers_ListActivity.class).setup().get();
        // Waits for the fetch to fill the first tab, since the pager may not have created the
        // recycler yet.
        Waiting.until(() -> activity.findViewById(R.id.paidServerRecycler) != null
                && ((ViewGroup) activity.findViewById(R.id.paidServerRecycler)).getChildCount() > 0);
        assertEquals("Fast Server", ((TextView) tabs(activity).getChildAt(0)).getText());
        // From us, DE, fr, ca and gb, the first tab holds Canada and Germany, and the second holds
        // France, United Kingdom and United States, each sorted by name. The uppercase DE still
        // shows as Germany.
        assertEquals("Canada;Germany;", rows(activity, R.id.paidServerRecycler));
        tabs(activity).getChildAt(1).performClick();
        assertEquals("France;United Kingdom;United States;", rows(activity, R.id.freeServerRecycler));

        activity.findViewById(R.id.refresh).performClick();
        // Refresh must send a second request to /countries.
        Waiting.until(() -> requests.get() == 2);
    }

    @Test
    public void aTappedCountryIsTheResult() throws Exception {
        VPN_Servers_ListActivity activity = Robolectric.buildActivity(VPN_Servers_ListActivity.class).setup().get();
        Waiting.until(() -> ((ViewGroup) activity.findViewById(R.id.paidServerRecycler)).getChildCount() == 2);
        // The first row of the second tab is France, whose code fr must come back as the result,
        // with the free plan set.
        tabs(activity).getChildAt(1).performClick();
        ((ViewGroup) activity.findViewById(R.id.freeServerRecycler)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("fr", shadowOf(activity).getResultIntent().getStringExtra("country"));
        assertEquals("free", VpnState.plan);
    }

    @Test
    public void aFailingRequestIsRetriedThenToastsAndStopsTheSpinner() throws Exception {
        status = 500;
        VPN_Servers_ListActivity activity = Robolectric.buildActivity(VPN_Servers_ListActivity.class).setup().get();
        Waiting.until(() -> "Failed to load servers".equals(ShadowToast.getTextOfLatestToast()));
        // A 500 status leads to four requests in all, the first plus three retries, before the
        // toast.
        assertEquals(4, requests.get());
        // No animation on the refresh view means the spinner was stopped after the last failure.
        assertNull(activity.findViewById(R.id.refresh).getAnimation());
    }

    @Test
    public void offlineAsksNothing() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(VPN_Servers_ListActivity.class).setup();
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // When offline, the screen toasts no_internet without sending any request to the server.
        assertEquals(0, requests.get());
    }

    @Test
    public void anEmptyListShowsEachTabsErrorText() throws Exception {
        countries = "[]";
        VPN_Servers_ListActivity activity = Robolectric.buildActivity(VPN_Servers_ListActivity.class).setup().get();
        // Waits for the single request and then for the spinner to stop, so the error text is
        // checked after the empty result is handled.
        Waiting.until(() -> requests.get() == 1);
        Waiting.until(() -> activity.findViewById(R.id.refresh).getAnimation() == null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorText).getVisibility());
        tabs(activity).getChildAt(1).performClick();
        // The error text must stay visible on the second tab as well.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorText).getVisibility());
    }
}
