// Stand-in for AndroidX FragmentPagerAdapter: each page is the fragment l(position), added to the
// pager's container through its FragmentManager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class o0_2 extends o1.a_2 {
    public final FragmentManager fragmentManager;
    private BackStackRecord curTransaction;
    private r_2 currentPrimary;

    public o0_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** getItem. */
    public abstract r_2 l(int position);

    @Override
    public void k(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object e(ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = new BackStackRecord(fragmentManager);
        }
        r_2 fragment = l(position);
        fragment.O(false);
        fragment.P(false);
        curTransaction.e(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + position, 1);
        return fragment;
    }

    @Override
    public void a(int position, Object object) {
        if (curTransaction == null) {
            curTransaction = new BackStackRecord(fragmentManager);
        }
        curTransaction.i((r_2) object);
        if (object == currentPrimary) {
            currentPrimary = null;
        }
    }

    @Override
    public void i(Object object) {
        r_2 fragment = (r_2) object;
        if (fragment != currentPrimary) {
            if (currentPrimary != null) {
                currentPrimary.O(false);
                currentPrimary.P(false);
            }
            fragment.O(true);
            fragment.P(true);
            currentPrimary = fragment;
        }
    }

    @Override
    public void b() {
        if (curTransaction != null) {
            fragmentManager.execNow(curTransaction);
            curTransaction = null;
        }
    }

    @Override
    public boolean f(View view, Object object) {
        return ((r_2) object).S == view;
    }
}
