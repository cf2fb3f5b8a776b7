/*
 * Shows the saved history in a list, or a no-data message when there is none, and lets the user
 * wipe it. onCreate reads the history once through PrefsHelper and switches three views together:
 * the list and the clear button show only when there is at least one entry, and otherwise only the
 * message shows. The clear button opens a confirmation dialog. Its positive action overwrites the
 * stored history with an empty JSONArray, shows an interstitial, then repeats the same visibility
 * check so the screen matches what is now stored.
 */
package org.DalsaTro.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.DalsaTro.R;
import org.DalsaTro.adapter.HistoryAdapter;
import org.DalsaTro.utility.AdManager;
import org.DalsaTro.utility.AppUtils;
import org.DalsaTro.utility.BannerAdLoader;
import org.DalsaTro.utility.PrefsHelper;

public class VPN_History_Activity extends AppCompatActivity implements View.OnClickListener {


    ListView historyList;
    ImageView clearButton;
    /**
     * Stays null when the history is empty at creation, because it is only assigned where an entry
     * exists.
     */
    HistoryAdapter historyAdapter;
    TextView noDataText;
    AdManager adManager;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vpn_activity_history);

        adManager = AdManager.getInstance();
        BannerAdLoader.loadBanner(this, findViewById(R.id.banner_container));


        findViewById(R.id.backImageView).setOnClickListener(this);

        clearButton = findViewById(R.id.clear);
        clearButton.setOnClickListener(this);

        noDataText = findViewById(R.id.txtNoData);

        historyList = findViewById(R.id.historyList);

        // length() counts the entries of the stored JSONArray; a value of 0 takes the else branch
        // and no adapter is attached to the list.
        if (PrefsHelper.loadHistory(this).length() > 0) {
            historyAdapter = new HistoryAdapter(this);
            historyList.setAdapter(historyAdapter);

            historyList.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);

        } else {
            historyList.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.clear:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Clear History");
                builder.setMessage("Are you sure you want to clear history_icon?");
                builder.setPositiveButton("Clear", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {

                        // The stored history is overwritten with an empty array instead of being
                        // appended to; the check below reloads it and picks the layout from what
                        // was actually saved.
                        PrefsHelper.saveHistory(VPN_History_Activity.this, new JSONArray());
                        AppUtils.showToast("Clear history");
                        dialog.dismiss();

                        // The interstitial is requested only after the history has been saved and
                        // the dialog dismissed, so the clear has already taken effect whatever the
                        // ad does.
                        adManager.showInterstitial();

                        // Same three-view switch as in onCreate, so both paths keep the list, the
                        // clear button and the message in step.
                        if (PrefsHelper.loadHistory(VPN_History_Activity.this).length() > 0) {
                            historyAdapter = new HistoryAdapter(VPN_History_Activity.this);
                            historyList.setAdapter(historyAdapter);


                            historyList.setVisibility(View.VISIBLE);
                            clearButton.setVisibility(View.VISIBLE);
                            noDataText.setVisibility(View.GONE);


                        } else {
                            historyList.setVisibility(View.GONE);
                            clearButton.setVisibility(View.GONE);
                            noDataText.setVisibility(View.VISIBLE);
                        }

                    }
                });
                // Cancel only closes the dialog; the stored history and the views are left as they
                // were.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Showing a dialog for an activity that is finishing can fail with a window error,
                // so the dialog is created only while the activity is still active.
                if (!isFinishing()) {
                    builder.create().show();
                }
                break;
        }
    }
}
