/*
 * Binds a list of Country values to rows built from country_item, showing each one's flag and name
 * from its country code. The list is kept as passed, not copied, so the caller owns it and must
 * notify the adapter after changing it. Each bind attaches a click handler that passes that row's
 * Country to the PaidServerListener, which is how a selection leaves the adapter.
 */
package org.DalsaTro.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.anchorfree.hydrasdk.api.data.Country;

import java.util.List;

import org.DalsaTro.R;
import org.DalsaTro.utility.AppUtils;

/**
 * A row per country, with its flag and name. A tap hands the country to the listener.
 */
public class PaidServerAdapter extends RecyclerView.Adapter<PaidServerAdapter.ViewHolder> {

    /**
     * Receives the Country of a tapped row.
     */
    public interface PaidServerListener {
        void onCountrySelected(Country country);
    }

    private final Activity activity;
    private final List<Country> countries;
    private final PaidServerListener listener;

    public PaidServerAdapter(Activity activity, List<Country> countries, PaidServerListener listener) {
        this.activity = activity;
        this.countries = countries;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.country_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The final Country is captured by the click handler below, and each bind replaces the
        // handler. A recycled row therefore always reports the country it now shows.
        final Country country = countries.get(position);
        holder.countryName.setText(AppUtils.getCountryName(country.getCountry()));
        AppUtils.loadCountryFlag(activity, country.getCountry(), holder.flag);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCountrySelected(country);
            }
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Looks up the flag and name views once per inflated row, so binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView countryName;

        ViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.flag);
            countryName = itemView.findViewById(R.id.countryName);
        }
    }
}
