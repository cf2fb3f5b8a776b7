/*
 * Lists the connection history read through PrefsHelper when the adapter is built, one row per
 * entry with flag, country name and formatted time.
 */
package org.DalsaTro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.DalsaTro.R;
import org.DalsaTro.utility.AppUtils;
import org.DalsaTro.utility.PrefsHelper;

import java.text.DateFormat;
import java.util.Date;

/**
 * A row per stored history entry: the country's flag and name, and the time of the connection.
 */
public class HistoryAdapter extends BaseAdapter {

    private final Context context;
    private final JSONArray history;

    public HistoryAdapter(Context context) {
        this.context = context;
        // Loaded once here, so entries saved later only appear in a new adapter.
        history = PrefsHelper.loadHistory(context);
    }

    @Override
    public int getCount() {
        return history.length();
    }

    @Override
    public Object getItem(int position) {
        // optJSONObject yields null for a position that holds no JSONObject, instead of throwing.
        return history.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list passes one, and inflates country_item only
        // otherwise.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.country_item, parent, false);
        JSONObject entry = history.optJSONObject(position);
        // optString gives an empty string when an entry has no country.
        String country = entry.optString("country");

        // Flag and name come from the country code. The time field holds epoch milliseconds and is
        // read with optLong, so a missing one gives 0. It is formatted in the default locale's
        // date-time style.
        AppUtils.loadCountryFlag(context, country, row.findViewById(R.id.flag));
        ((TextView) row.findViewById(R.id.countryName)).setText(AppUtils.getCountryName(country));
        ((TextView) row.findViewById(R.id.time)).setText(
                DateFormat.getDateTimeInstance().format(new Date(entry.optLong("time"))));
        return row;
    }
}
