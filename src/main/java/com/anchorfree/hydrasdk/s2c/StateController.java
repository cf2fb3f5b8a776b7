/*
 * Links VPN state to an S2C session: when the VPN reports CONNECTED and the enabled flag is set,
 * it starts the session's worker thread if none exists. Any other state, a CONNECTED state while
 * disabled, and any reported error stop the session instead. Messages it receives are passed on to
 * every registered listener in list order.
 */
package com.anchorfree.hydrasdk.s2c;

import com.anchorfree.hydrasdk.callbacks.ErrorListener;
import com.anchorfree.hydrasdk.exceptions.VpnException;
import com.anchorfree.hydrasdk.logger.Logger;
import com.anchorfree.hydrasdk.vpnservice.VpnManager;
import com.anchorfree.hydrasdk.vpnservice.VpnState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StateController implements ErrorListener, State2ControllerListener {

    private final Logger log = Logger.create("S2CController");

    public final S2CSession session = new S2CSession();
    public final VpnManager vpnService;
    /**
     * Copy-on-write list, so listeners can be added or removed while onMessage iterates over it.
     */
    public final List<State2ControllerListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Starts false; while it stays false, even a CONNECTED state stops the session.
     */
    public final AtomicBoolean enabled = new AtomicBoolean();

    public StateController(VpnManager vpnService) {
        this.vpnService = vpnService;
        // Links the session back to this controller before any state change can reach it.
        session.controller = this;
    }

    @Override
    public final void onError(VpnException ex) {
        log.error(ex.getMessage());
        session.stop();
    }

    @Override
    public final void onStateChanged(VpnState state) {
        if (VpnState.CONNECTED == state && enabled.get()) {
            session.log.debug("host = " + session.host + ", port = " + session.port);

            // Start the session thread only once while connected
            if (session.thread == null) {
                session.log.info("init with " + session.host + ":" + session.port);
                // The inner-class creation binds the new WorkerThread to this session instance.
                session.thread = session.new WorkerThread();
                session.thread.start();
            }
        } else {
            session.stop();
        }
    }

    @Override
    public final void onMessage(String message) {
        for (State2ControllerListener l : listeners) {
            l.onMessage(message);
        }
    }
}
