/*
 * Wraps a single Activity reference in a holder whose field cannot be reassigned.
 */
package org.DalsaTro.utility;

import android.app.Activity;

public final class ActivityHolder {

    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
