// Stand-in for the support library's ViewPager: shows the current page's fragment view.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.e;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Unlike the library's pager, this keeps only the current page, rebuilt on each call, and has
     * no swiping.
     */
    public void setCurrentItem(int position) {
        removeAllViews();
        e fragment = adapter.getItem(position);
        fragment.a(getContext());
        addView(fragment.a(LayoutInflater.from(getContext()), this));
    }
}
