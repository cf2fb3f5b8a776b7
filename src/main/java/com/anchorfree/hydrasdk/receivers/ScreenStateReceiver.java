/*
 * Turns screen broadcasts into a boolean for the single listener: true for the screen-on action,
 * false for any other action delivered here.
 */
package com.anchorfree.hydrasdk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.anchorfree.hydrasdk.callbacks.ValueConsumer;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public ValueConsumer<Boolean> listener;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (null != listener) {
            try {
                // Exceptions from the listener are swallowed, so a failing consumer never escapes
                // onReceive.
                listener.accept(Intent.ACTION_SCREEN_ON.equals(intent.getAction()));
            } catch (Exception ignore) {
            }
        }
    }
}
