/*
 * Adds details and an optional network_availability to the start event under its own name, and
 * keeps its duration in a separate field.
 */
package com.anchorfree.hydrasdk.tracking;

import android.os.Bundle;

public final class DetailedConnectionStartEvent extends ConnectionStartEvent {
    String details = "";
    long duration2 = 0;
    float networkAvailability = -1;

    public DetailedConnectionStartEvent() {
        eventName = "connection_start_detailed";
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = super.toBundle();
        if (networkAvailability != -1) {
            bundle.putFloat("network_availability", networkAvailability);
        }

        putParam(bundle, "details", details);

        // Overwrites the duration the parent already put, so the bundle carries duration2, the
        // value setDuration stored.
        bundle.putLong("duration", duration2);
        return bundle;
    }

    @Override
    public final ConnectionStartEvent setDuration(long duration) {
        // The parent's duration field stays at zero; only duration2 reaches the bundle.
        this.duration2 = duration;
        return this;
    }
}
