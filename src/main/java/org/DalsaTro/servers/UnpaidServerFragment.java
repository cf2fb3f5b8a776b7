/*
 * Lists the given countries in a vertical RecyclerView through UnpaidServerAdapter, or shows an
 * error text when there are none. The fragment is the adapter's listener, so a picked country
 * reaches onCountrySelected. That method writes the shared VpnState.plan, sends the country code
 * back to the host activity as its result and finishes it.
 */
package org.DalsaTro.servers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.e;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.anchorfree.hydrasdk.api.data.Country;

import java.util.ArrayList;
import java.util.List;

import org.DalsaTro.R;
import org.DalsaTro.adapters.UnpaidServerAdapter;
import org.DalsaTro.utility.VpnState;

public final class UnpaidServerFragment extends e implements UnpaidServerAdapter.UnpaidServerListener {
    Activity hostActivity;
    ProgressBar progressBar;

    private RecyclerView serverRecycler;
    private TextView errorText;
    private View rootView;

    private UnpaidServerAdapter serverAdapter;
    private List<Country> countries = new ArrayList<>();

    public UnpaidServerFragment(){

    }

    @SuppressLint("ValidFragment")
    public UnpaidServerFragment(Activity activity, List<Country> list) {
        // The caller's list is stored as is, without a copy, and later handed to the adapter.
        countries = list;
        hostActivity = activity;
    }

    @Override
    public final View a(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        rootView = layoutInflater.inflate(R.layout.fragment_unpaid_server, viewGroup, false);

        progressBar = rootView.findViewById(R.id.progressbar);
        errorText = rootView.findViewById(R.id.errorText);

        serverRecycler = rootView.findViewById(R.id.freeServerRecycler);
        serverRecycler.setHasFixedSize(true);
        serverRecycler.setLayoutManager(new LinearLayoutManager());

        serverAdapter = new UnpaidServerAdapter(hostActivity, countries, this);
        serverRecycler.setAdapter(serverAdapter);

        // Only one of the list and the error text is visible: two countries show the list, zero
        // show only the error text, and a null list throws here.
        if(countries.size() > 0) {
            serverRecycler.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        }
        else {
            errorText.setVisibility(View.VISIBLE);
            serverRecycler.setVisibility(View.GONE);
        }

        // The data is already present from the constructor, so the progress bar is hidden straight
        // away.
        progressBar.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public final void a(Context context) {
        super.a(context);
        // Overwrites the constructor's activity; a context that is not an Activity makes this cast
        // throw ClassCastException.
        hostActivity = (Activity) context;
    }

    @Override
    public final void onCountrySelected(Country country) {
        try {
            VpnState.plan = "free";

            Intent intent = new Intent();
            // Only the country code goes back, under the "country" extra, together with RESULT_OK.
            intent.putExtra("country", country.getCountry());
            hostActivity.setResult(Activity.RESULT_OK, intent);
            hostActivity.finish();
        } catch (Exception e) {
            // Errors, for example a null hostActivity, are printed and swallowed, so the host
            // activity stays open.
            e.printStackTrace();
        }
    }
}
