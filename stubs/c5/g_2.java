// Stand-in for Material TabLayout.TabLayoutOnPageChangeListener: a page change selects that tab.
package c5;

import com.google.android.material.tabs.TabLayout;

import pager.PageChangeListener;

public class g_2 implements PageChangeListener {
    public final TabLayout tabLayout;

    public g_2(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.selectTab(position);
    }

    @Override
    public void onPageScrolled(float offset, int position) {
    }
}
