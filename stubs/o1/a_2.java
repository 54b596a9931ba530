// Stand-in for AndroidX PagerAdapter (only the members this app calls and overrides).
package o1;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    /** destroyItem. */
    public void a(int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /** finishUpdate. */
    public void b() {
    }

    /** getCount. */
    public abstract int c();

    /** getPageTitle. */
    public CharSequence d(int position) {
        return null;
    }

    /** instantiateItem. */
    public Object e(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** isViewFromObject. */
    public abstract boolean f(View view, Object object);

    /** restoreState. */
    public void g(Parcelable state, ClassLoader loader) {
    }

    /** saveState. */
    public Parcelable h() {
        return null;
    }

    /** setPrimaryItem. */
    public void i(Object object) {
    }

    /** startUpdate. */
    public void k(ViewGroup container) {
    }
}
