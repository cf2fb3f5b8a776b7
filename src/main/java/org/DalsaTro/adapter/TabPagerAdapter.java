/*
 * Holds titles and pages in two parallel lists that addFragment fills together, so the same
 * position indexes both. The pager asks for the count, the page and its title by that position.
 */
package org.DalsaTro.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.e;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per added fragment, titled with the given title, in the order they were added.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<e> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Appending to both lists in one call keeps them the same length. Additions made after the
     * pager has read the count need notifyDataSetChanged.
     */
    public void addFragment(String title, e fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    @Override
    public e getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
