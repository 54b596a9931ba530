// Stand-in for AndroidX PagerAdapter (only the members this app calls and overrides).
package androidx.viewpager.widget;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /** destroyItem. */
    public void destroyItem(int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /** finishUpdate. */
    public void finishUpdate() {
    }

    /** getCount. */
    public abstract int getCount();

    /** getPageTitle. */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** instantiateItem. */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** isViewFromObject. */
    public abstract boolean isViewFromObject(View view, Object object);

    /** restoreState. */
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /** saveState. */
    public Parcelable saveState() {
        return null;
    }

    /** setPrimaryItem. */
    public void setPrimaryItem(Object object) {
    }

    /** startUpdate. */
    public void startUpdate(ViewGroup container) {
    }
}
