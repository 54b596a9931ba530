// Stand-in for AndroidX ViewPager: shows the current page's view (the pages next to it are made ready
// too, as in AndroidX), switches pages with setCurrentItem and tells its page listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    /** OnPageChangeListener elements. */
    public List mOnPageChangeListeners;
    private OnPageChangeListener onPageChangeListener;
    private PagerAdapter adapter;
    private final ArrayList<Object> items = new ArrayList<>();
    private int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        items.clear();
        currentItem = 0;
        if (adapter != null) {
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (mOnPageChangeListeners == null) {
            mOnPageChangeListeners = new ArrayList();
        }
        mOnPageChangeListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside 0 to getCount() - 1 is ignored here, unlike AndroidX, which clamps it to
     * the nearest page; the switch is also instant, with no scroll animation.
     */
    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == currentItem) {
            return;
        }
        currentItem = item;
        populate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(item);
        }
        if (mOnPageChangeListeners != null) {
            for (Object listener : new ArrayList<Object>(mOnPageChangeListeners)) {
                ((OnPageChangeListener) listener).onPageSelected(item);
            }
        }
    }

    public void setScrollState(int state) {
    }

    /** Makes the current page and its neighbours, then shows only the current one. */
    public void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        while (items.size() < count) {
            items.add(null);
        }
        adapter.startUpdate(this);
        // Pages left outside the current one and its neighbours are kept and never passed to
        // destroyItem, unlike AndroidX, which destroys pages beyond the offscreen limit.
        for (int position = Math.max(0, currentItem - 1); position <= Math.min(count - 1, currentItem + 1); position++) {
            if (items.get(position) == null) {
                items.set(position, adapter.instantiateItem(this, position));
            }
        }
        if (currentItem < count && items.get(currentItem) != null) {
            adapter.setPrimaryItem(items.get(currentItem));
        }
        adapter.finishUpdate();
        showCurrent();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrent();
    }

    private void showCurrent() {
        Object current = currentItem < items.size() ? items.get(currentItem) : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(current != null && adapter.isViewFromObject(child, current) ? View.VISIBLE : View.GONE);
        }
    }

    // Stand-in for ViewPager.OnPageChangeListener (only the members this app implements).
    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);

        void onPageScrolled(float offset, int position);
    }
}
