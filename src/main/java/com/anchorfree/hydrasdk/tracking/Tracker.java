/*
 * Holds one shared tracker that turns an event into a bundle and passes its name and bundle to a
 * replaceable callback, which by default discards them.
 */
package com.anchorfree.hydrasdk.tracking;

import android.os.Bundle;

import com.anchorfree.hydrasdk.logger.Logger;

public final class Tracker {

    public static final Tracker INSTANCE = new Tracker();

    public interface TrackCallback {
        void track(String event, Bundle eventValue);
    }

    private final Logger log = Logger.create("Tracker");
    public TrackCallback callback = Tracker::ignore;

    private static void ignore(String eventName, Bundle params) {
        //ignore
    }

    public final void track2(TrackingEvent trackingEvent) {
        // toBundle runs even when the callback is the default no-op.
        callback.track(trackingEvent.eventName, trackingEvent.toBundle());
    }
}
