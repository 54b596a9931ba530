// Stand-in for Material TabLayout.ViewPagerOnTabSelectedListener: a selected tab shows that page.
package c5;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tabs.TabIconHolder;

public class j_2 implements TabLayout.OnTabSelectedListener {
    public final ViewPager viewPager;
    public final int kind;

    public j_2(ViewPager viewPager, int kind) {
        this.viewPager = viewPager;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabIconHolder tab) {
        viewPager.setCurrentItem(tab.position);
    }
}
