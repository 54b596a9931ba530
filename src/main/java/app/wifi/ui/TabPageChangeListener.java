/*
 * Keeps the tab icon colours in step with the pager. When page 0, 1 or 2 is selected, it moves the
 * pager there, tints that tab's icon with the selected colour and tints the other two with the
 * unselected colour. Positions outside 0 to 2 return with no change, and the scroll callbacks do
 * nothing.
 */
package app.wifi.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import wifi.monitor.wifi.analyser.signal.strength.R;
import wifi.monitor.wifi.analyser.signal.strength.wifianalyzer.WiFiAnalyzerMainActivity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final WiFiAnalyzerMainActivity activity;

    public TabPageChangeListener(WiFiAnalyzerMainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Each branch stores here the last unselected tab, and the shared code after the branches
        // tints it. For example, position 2 sets it to tab 0.
        final TabLayout.Tab iconTabUnselected3;
        if (position == 0) {
            activity.viewPager.setCurrentItem(0);
            TabLayout.Tab iconTabSelected =activity.tabLayout.getTabAt(0);
            // getTabAt returns null for a missing tab, so requireNonNull fails at once with a
            // NullPointerException if fewer than three tabs exist or a tab has no icon.
            Objects.requireNonNull(iconTabSelected);
            Drawable iconSelected = iconTabSelected.icon;
            Objects.requireNonNull(iconSelected);
            // SRC_IN keeps the icon's shape from its alpha and replaces its colours with the given
            // one.
            iconSelected.setColorFilter(activity.getResources().getColor(R.color.selected_bg_color_tab),
                    PorterDuff.Mode.SRC_IN);
            TabLayout.Tab iconTabUnselected1 = activity.tabLayout.getTabAt(1);
            Objects.requireNonNull(iconTabUnselected1);
            Drawable iconUnselected = iconTabUnselected1.icon;
            Objects.requireNonNull(iconUnselected);
            iconUnselected.setColorFilter(activity.getResources().getColor(R.color.unselected_bg_color_bg_tab),
                    PorterDuff.Mode.SRC_IN);
            iconTabUnselected3 = activity.tabLayout.getTabAt(2);
            Objects.requireNonNull(iconTabUnselected3);
        } else if (position == 1) {
            activity.viewPager.setCurrentItem(1);
            TabLayout.Tab iconTabSelected2 =activity.tabLayout.getTabAt(1);
            Objects.requireNonNull(iconTabSelected2);
            Drawable iconSelected2 = iconTabSelected2.icon;
            Objects.requireNonNull(iconSelected2);
            iconSelected2.setColorFilter(activity.getResources().getColor(R.color.selected_bg_color_tab),
                    PorterDuff.Mode.SRC_IN);
            TabLayout.Tab iconTabUnselected2 = activity.tabLayout.getTabAt(0);
            Objects.requireNonNull(iconTabUnselected2);
            Drawable iconUnselected2 = iconTabUnselected2.icon;
            Objects.requireNonNull(iconUnselected2);
            iconUnselected2.setColorFilter(activity.getResources().getColor(R.color.unselected_bg_color_bg_tab),
                    PorterDuff.Mode.SRC_IN);
            iconTabUnselected3 = activity.tabLayout.getTabAt(2);
            Objects.requireNonNull(iconTabUnselected3);
        } else if (position == 2) {
            activity.viewPager.setCurrentItem(2);
            TabLayout.Tab iconTabSelected3 = activity.tabLayout.getTabAt(2);
            Objects.requireNonNull(iconTabSelected3);
            Drawable iconSelected3 = iconTabSelected3.icon;
            Objects.requireNonNull(iconSelected3);
            iconSelected3.setColorFilter(activity.getResources().getColor(R.color.selected_bg_color_tab),
                    PorterDuff.Mode.SRC_IN);
            TabLayout.Tab iconTabUnselected2 = activity.tabLayout.getTabAt(1);
            Objects.requireNonNull(iconTabUnselected2);
            Drawable iconUnselected2 = iconTabUnselected2.icon;
            Objects.requireNonNull(iconUnselected2);
            iconUnselected2.setColorFilter(activity.getResources().getColor(R.color.unselected_bg_color_bg_tab),
                    PorterDuff.Mode.SRC_IN);
            iconTabUnselected3 = activity.tabLayout.getTabAt(0);
            Objects.requireNonNull(iconTabUnselected3);
        } else {
            // Returning here is needed because the final local would otherwise be unassigned when
            // the shared tinting code below reads it.
            return;
        }
        // Shared last step for positions 0 to 2: tints the remaining unselected tab chosen in the
        // branch.
        Drawable iconUnselected3 = iconTabUnselected3.icon;
        Objects.requireNonNull(iconUnselected3);
        iconUnselected3.setColorFilter(activity.getResources().getColor(R.color.unselected_bg_color_bg_tab),
                PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void onPageScrolled(float offset, int position) {
    }
}
