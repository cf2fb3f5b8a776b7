/*
 * Builds the connection_start event, adding a duration that defaults to zero; setDuration returns
 * the event so calls can be chained.
 */
package com.anchorfree.hydrasdk.tracking;

import android.os.Bundle;

public class ConnectionStartEvent extends ConnectionEvent {
    long duration = 0;

    public ConnectionStartEvent() {
        eventName = "connection_start";
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putLong("duration", duration);
        return bundle;
    }

    public ConnectionStartEvent setDuration(long duration) {
        this.duration = duration;
        return this;
    }
}
