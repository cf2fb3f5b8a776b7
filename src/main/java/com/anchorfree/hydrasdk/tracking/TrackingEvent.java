/*
 * Base for tracked events: a name set by subclasses plus a parameter bundle.
 */
package com.anchorfree.hydrasdk.tracking;

import android.os.Bundle;

public abstract class TrackingEvent {
    String eventName;

    public abstract Bundle toBundle();
}
