/*
 * Supplies three subnet-tool pages to a ViewPager: SubnetFragment, VlsmFragment and MaskFragment,
 * in that order. FragmentPagerAdapter calls getItem only for pages its fragment manager does not
 * already hold, and each call builds a new fragment.
 */
package app.tools;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import app.subnet.MaskFragment;
import app.subnet.VlsmFragment;
import app.subnet.SubnetFragment;

public final class TabsPagerAdapter extends FragmentPagerAdapter {
    @Override
    public final int getCount() {
        return 3;
    }

    /**
     * Exactly three tabs, matching getCount(). Any position outside 0..2 yields null.
     */
    @Override
    public final Fragment getItem(int position) {
        if (position == 0) {
            return new SubnetFragment();
        }
        if (position == 1) {
            return new VlsmFragment();
        }
        if (position != 2) {
            return null;
        }
        return new MaskFragment();
    }

    public TabsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
