/*
 * Lists server countries in two tabs, Fast Server and Free Server, backed by two lists that the
 * activity owns and hands to its fragments. onCreate builds the tabs around empty lists and then
 * calls loadServers. When the network is up, loadServers spins the refresh icon and passes an
 * anonymous callback to HydraSdk.a. On success the returned countries are split between the two
 * lists, each is sorted by name, and a fresh TabPagerAdapter replaces the old one. On failure the
 * request repeats until retryCount passes its limit, and the refresh icon runs the same load
 * again.
 */
package org.DalsaTro.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.a.b_2;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.c.i;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.DalsaTro.R;
import org.DalsaTro.adapter.TabPagerAdapter;
import org.DalsaTro.servers.PaidServerFragment;
import org.DalsaTro.servers.UnpaidServerFragment;
import org.DalsaTro.utility.AppUtils;
import org.DalsaTro.utility.BannerAdLoader;

public class VPN_Servers_ListActivity extends AppCompatActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView refreshImage;
    /**
     * Shared with the fragments built in onCreate and in the success callback; both lists are
     * cleared and refilled in place and never reassigned.
     */
    List<Country> freeServers = new ArrayList<>();
    List<Country> fastServers = new ArrayList<>();

    /**
     * Counts the requests in the current load cycle; it is raised before each request and reset to
     * 0 on success or after giving up.
     */
    private int retryCount = 0;

    private void startRefreshAnimation() {

        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_refresh);
        rotation.setRepeatCount(Animation.INFINITE);
        refreshImage.startAnimation(rotation);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vpn_activity_server_list);

        BannerAdLoader.loadBanner(this, findViewById(R.id.banner_container));

        findViewById(R.id.backImageView).setOnClickListener(this);

        refreshImage = findViewById(R.id.refresh);
        refreshImage.setOnClickListener(this);

        freeServers.clear();
        fastServers.clear();

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment("Fast Server", new PaidServerFragment(VPN_Servers_ListActivity.this, fastServers));
        adapter.addFragment("Free Server", new UnpaidServerFragment(VPN_Servers_ListActivity.this, freeServers));
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);

        tabLayout = findViewById(R.id.tabview);
        tabLayout.setupWithViewPager(viewPager);


        loadServers();

    }


    private void loadServers() {

        if (AppUtils.isNetworkConnected()) {
            // Raised before the request so that the failure branch sees how many attempts have
            // been made so far.
            retryCount += 1;
            startRefreshAnimation();
            HydraSdk.a(new b_2() {
                @Override
                public void a(Object o) {
                    // Unchecked cast: the result is assumed to be a List<Country>, and anything
                    // that is not a List throws ClassCastException here.
                    List<Country> servers = (List<Country>) o;

                    freeServers.clear();
                    fastServers.clear();

                    // Servers alternate between the free and the fast list
                    for (int i = 0; i < servers.size(); i++) {
                        // Even indices go to the free list and odd ones to the fast list. For
                        // example, 5 servers put indices 0, 2 and 4 in free and 1 and 3 in fast,
                        // so free gets the extra entry when the count is odd.
                        if (i % 2 == 0)
                            freeServers.add(servers.get(i));
                        else fastServers.add(servers.get(i));
                    }
                    // Sorts case-insensitively by country name, so the tab order does not follow
                    // the response order; a null country name would throw here.
                    Collections.sort(freeServers, new Comparator<Country>() {
                        public int compare(Country o1, Country o2) {
                            return o1.getCountry().compareToIgnoreCase(o2.getCountry());

                        }
                    });
                    Collections.sort(fastServers, new Comparator<Country>() {
                        public int compare(Country o1, Country o2) {
                            return o1.getCountry().compareToIgnoreCase(o2.getCountry());

                        }
                    });

                    // A new adapter is built instead of updating the old one, so the fragments are
                    // recreated around the refilled lists and the tabs are bound again.
                    TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
                    adapter.addFragment("Fast Server", new PaidServerFragment(VPN_Servers_ListActivity.this, fastServers));
                    adapter.addFragment("Free Server", new UnpaidServerFragment(VPN_Servers_ListActivity.this, freeServers));
                    viewPager.setAdapter(adapter);
                    tabLayout.setupWithViewPager(viewPager);

                    refreshImage.clearAnimation();

                    retryCount = 0;
                }

                @Override
                public void a(i e) {

                    // Retry trace: the first call sets retryCount to 1, and failures re-enter
                    // loadServers at 2, 3 and 4. The failure at 4 exceeds 3, so at most four
                    // requests are made before the toast.
                    if (retryCount > 3) {
                        AppUtils.showToast("Failed to load servers");
                        refreshImage.clearAnimation();
                        retryCount = 0;
                    } else {
                        loadServers();
                    }
                }
            });
        } else {
            // When offline no request is made, the counter is not raised and only a toast appears.
            AppUtils.showToast(getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.refresh:
                // Runs the same load again; on success it replaces both tabs' contents.
                loadServers();
                break;
        }
    }
}
