// Stand-in for AndroidX FragmentPagerAdapter: each page is the fragment getItem(position), added to the
// pager's container through its FragmentManager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    private BackStackRecord curTransaction;
    private Fragment currentPrimary;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = new BackStackRecord(fragmentManager);
        }
        // Always asks getItem for a new page; AndroidX first reuses a fragment already found under
        // this page's tag and attaches it again.
        Fragment fragment = getItem(position);
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        curTransaction.doAddOp(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + position, 1);
        return fragment;
    }

    @Override
    public void destroyItem(int position, Object object) {
        if (curTransaction == null) {
            curTransaction = new BackStackRecord(fragmentManager);
        }
        // Removes the page outright; AndroidX only detaches it and keeps it in the
        // FragmentManager.
        curTransaction.remove((Fragment) object);
        if (object == currentPrimary) {
            currentPrimary = null;
        }
    }

    @Override
    public void setPrimaryItem(Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimary) {
            if (currentPrimary != null) {
                currentPrimary.setMenuVisibility(false);
                currentPrimary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentPrimary = fragment;
        }
    }

    @Override
    public void finishUpdate() {
        if (curTransaction != null) {
            fragmentManager.execNow(curTransaction);
            curTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).mView == view;
    }
}
