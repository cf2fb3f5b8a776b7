package com.anchorfree.hydrasdk.tracking;

import android.os.Bundle;

public class ConnectionEvent extends TrackingEvent {

    /**
     * Gives a new Bundle on every call, for the subclasses to fill.
     */
    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    protected void putParam(Bundle bundle, String key, String value) {
        bundle.putString(key, value);
    }
}
