/*
 * Unit tests, run under Robolectric, for three SDK parts. The Tracker must pass each event's name
 * and bundle to its callback. The StateController must start and stop S2CSession workers as the
 * VPN state and its enabled flag change. The ScreenStateReceiver must report screen on and off to
 * its listener. The controller test uses a real loopback ServerSocket, so the worker's connection,
 * its message reading and the closing of its socket all run end to end.
 */
package com.anchorfree.hydrasdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Bundle;

import com.anchorfree.hydrasdk.exceptions.VpnException;
import com.anchorfree.hydrasdk.receivers.ScreenStateReceiver;
import com.anchorfree.hydrasdk.s2c.State2ControllerListener;
import com.anchorfree.hydrasdk.s2c.StateController;
import com.anchorfree.hydrasdk.tracking.ConnectionEndEvent;
import com.anchorfree.hydrasdk.tracking.DetailedConnectionStartEvent;
import com.anchorfree.hydrasdk.tracking.Tracker;
import com.anchorfree.hydrasdk.vpnservice.VpnState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SdkPartsTest {

    @Test
    public void trackerHandsEachEventsNameAndAFreshBundleToTheCallback() throws Exception {
        List<String> names = new ArrayList<>();
        List<Bundle> bundles = new ArrayList<>();
        Tracker.INSTANCE.callback = (name, bundle) -> {
            names.add(name);
            bundles.add(bundle);
        };
        ConnectionEndEvent end = new ConnectionEndEvent();
        // Tracking the same event twice checks that toBundle builds a new Bundle each time rather
        // than reusing one.
        Tracker.INSTANCE.track2(end);
        Tracker.INSTANCE.track2(end);
        assertEquals("connection_end", names.get(0));
        // An event never given a duration or traffic reports 0, and a traffic JSON whose byte
        // counts are 0.
        assertEquals(0L, bundles.get(0).getLong("duration"));
        JSONObject traffic = new JSONObject(bundles.get(0).getString("traffic"));
        assertEquals(0L, traffic.getLong("bytes_in"));
        assertEquals(0L, traffic.getLong("bytes_out"));
        assertNotSame(bundles.get(0), bundles.get(1));

        DetailedConnectionStartEvent start = new DetailedConnectionStartEvent();
        start.setDuration(42);
        Tracker.INSTANCE.track2(start);
        assertEquals("connection_start_detailed", names.get(2));
        assertEquals(42L, bundles.get(2).getLong("duration"));
        // network_availability was never set, and the bundle must not carry the key at all.
        assertFalse(bundles.get(2).containsKey("network_availability"));
    }

    @Test
    public void stateControllerRunsOneWorkerWhileConnectedAndEnabled() throws Exception {
        BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        State2ControllerListener listener = new State2ControllerListener() {
            @Override
            public void onStateChanged(VpnState state) {
            }

            @Override
            public void onMessage(String message) {
                messages.add(message);
            }
        };
        StateController controller = new StateController(null);
        // The same listener is added twice, so every line from the server arrives twice; hence the
        // two polls below.
        controller.listeners.add(listener);
        controller.listeners.add(listener);
        // Port 0 takes any free port on loopback, and a backlog of 1 covers the one connection at
        // a time this test accepts.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Bounds each accept to five seconds, so a worker that never connects fails the test
            // instead of hanging it.
            server.setSoTimeout(5000);
            controller.session.host = "127.0.0.1";
            controller.session.port = server.getLocalPort();

            // While enabled is false, CONNECTED must start no worker.
            controller.onStateChanged(VpnState.CONNECTED);
            assertNull(controller.session.thread);

            controller.enabled.set(true);
            controller.onStateChanged(VpnState.CONNECTED);
            Thread worker = controller.session.thread;
            // A second CONNECTED while a worker runs must keep that same worker rather than start
            // another.
            controller.onStateChanged(VpnState.CONNECTED);
            assertSame(worker, controller.session.thread);
            try (Socket client = server.accept()) {
                OutputStream out = client.getOutputStream();
                out.write("hello\n".getBytes(StandardCharsets.UTF_8));
                out.flush();
                // poll with a timeout waits for the worker thread to deliver the line. The bytes
                // "hello\n" arrive as "hello" because the newline ends the line.
                assertEquals("hello", messages.poll(5, TimeUnit.SECONDS));
                assertEquals("hello", messages.poll(5, TimeUnit.SECONDS));

                // IDLE must clear the worker and close its socket, so the server side then reads
                // end of stream, -1.
                controller.onStateChanged(VpnState.IDLE);
                assertNull(controller.session.thread);
                assertEquals(-1, client.getInputStream().read());
            }

            // After a stop, CONNECTED must start a fresh worker. Accepting and closing its
            // connection lets that worker's read loop end before onError must clear it.
            controller.onStateChanged(VpnState.CONNECTED);
            assertNotSame(worker, controller.session.thread);
            server.accept().close();
            controller.onError(new VpnException("tunnel failed"));
            assertNull(controller.session.thread);
        }
    }

    @Test
    public void screenStateReceiverTellsScreenOnOnly() {
        List<Boolean> told = new ArrayList<>();
        ScreenStateReceiver receiver = new ScreenStateReceiver();
        // told::add records each boolean passed to the listener: true for screen on and false for
        // screen off, giving [true, false].
        receiver.listener = told::add;
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_SCREEN_ON));
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(List.of(true, false), told);

        receiver.listener = value -> {
            throw new IllegalStateException("listener failed");
        };
        // The listener now throws, and the test passes only if onReceive keeps that exception from
        // escaping.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_SCREEN_ON));
    }
}
