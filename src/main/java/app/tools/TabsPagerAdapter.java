package app.tools;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o0_2;
import androidx.fragment.app.r_2;

import app.subnet.MaskFragment;
import app.subnet.FragmentManagerHost;
import app.subnet.SubnetFragment;

public final class TabsPagerAdapter extends o0_2 {
    @Override
    public final int c() {
        return 3;
    }

    /**
     * Exactly three tabs, matching c(). Any position outside 0..2 yields null.
     */
    @Override
    public final r_2 l(int position) {
        if (position == 0) {
            return new SubnetFragment();
        }
        if (position == 1) {
            return new FragmentManagerHost();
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
