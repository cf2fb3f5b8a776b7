// Stand-in for the VPN SDK's logger, over android.util.Log.
package com.anchorfree.hydrasdk.logger;

import android.util.Log;

/**
 * Sends each message to android.util.Log under one tag.
 */
public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger create(String tag) {
        return new Logger(tag);
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void error(String message) {
        Log.e(tag, String.valueOf(message));
    }
}
