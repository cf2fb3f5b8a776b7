// Stand-in for the support library's FragmentPagerAdapter: a fragment and a title per page.
package android.support.v4.app;

public abstract class FragmentPagerAdapter {
    public FragmentPagerAdapter(FragmentManager fragmentManager) {
    }

    public abstract e getItem(int position);

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);
}
