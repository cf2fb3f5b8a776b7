/*
 * Reuses PaidServerAdapter's rows and click handling. UnpaidServerListener adds no methods; it is
 * only a distinct type that the constructor demands.
 */
package org.DalsaTro.adapters;

import android.app.Activity;

import com.anchorfree.hydrasdk.api.data.Country;

import java.util.List;

/**
 * The same rows as PaidServerAdapter, for the free servers.
 */
public class UnpaidServerAdapter extends PaidServerAdapter {

    public interface UnpaidServerListener extends PaidServerListener {
    }

    public UnpaidServerAdapter(Activity activity, List<Country> countries, UnpaidServerListener listener) {
        super(activity, countries, listener);
    }
}
