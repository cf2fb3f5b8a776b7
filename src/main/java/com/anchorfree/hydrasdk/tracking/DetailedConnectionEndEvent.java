/*
 * Extends the connection_end bundle under its own event name, adding network_availability only
 * when it was set.
 */
package com.anchorfree.hydrasdk.tracking;

import android.os.Bundle;

public final class DetailedConnectionEndEvent extends ConnectionEndEvent {
    float networkAvailability = -1;

    public DetailedConnectionEndEvent() {
        eventName = "connection_end_detailed";
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = super.toBundle();
        // -1 marks the value as unset; any other value, including 0, is written.
        if (networkAvailability != -1) {
            bundle.putFloat("network_availability", networkAvailability);
        }
        return bundle;
    }
}
