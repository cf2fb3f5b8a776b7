/*
 * Builds the connection_end event bundle: the parent's fields, the duration, and the byte counts
 * packed into one JSON string under traffic.
 */
package com.anchorfree.hydrasdk.tracking;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionEndEvent extends ConnectionEvent {

    long duration;
    long bytesIn;
    long bytesOut;

    public ConnectionEndEvent() {
        eventName = "connection_end";
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putLong("duration", duration);

        JSONObject traffic = new JSONObject();
        try {
            traffic.put("bytes_in", bytesIn);
            traffic.put("bytes_out", bytesOut);
        } catch (JSONException ignored) {
        }

        // For example, bytesIn 10 and bytesOut 20 give a string such as
        // {"bytes_in":10,"bytes_out":20}.
        putParam(bundle, "traffic", traffic.toString());
        return bundle;
    }
}
