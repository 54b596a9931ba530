// Stand-in for AndroidX ViewPager: shows the current page's view (the pages next to it are made ready
// too, as in AndroidX), switches pages with setCurrentItem and tells its page listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import pager.PageChangeListener;

public class ViewPager extends FrameLayout {
    /** mOnPageChangeListeners (PageChangeListener elements). */
    public List h0;
    private PageChangeListener onPageChangeListener;
    private o1.a_2 adapter;
    private final ArrayList<Object> items = new ArrayList<>();
    private int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(o1.a_2 adapter) {
        this.adapter = adapter;
        items.clear();
        currentItem = 0;
        if (adapter != null) {
            p();
        }
    }

    public o1.a_2 getAdapter() {
        return adapter;
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public void addOnPageChangeListener(PageChangeListener listener) {
        if (h0 == null) {
            h0 = new ArrayList();
        }
        h0.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.c() || item == currentItem) {
            return;
        }
        currentItem = item;
        p();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(item);
        }
        if (h0 != null) {
            for (Object listener : new ArrayList<Object>(h0)) {
                ((PageChangeListener) listener).onPageSelected(item);
            }
        }
    }

    public void setScrollState(int state) {
    }

    /** populate: makes the current page and its neighbours, then shows only the current one. */
    public void p() {
        if (adapter == null) {
            return;
        }
        int count = adapter.c();
        while (items.size() < count) {
            items.add(null);
        }
        adapter.k(this);
        for (int position = Math.max(0, currentItem - 1); position <= Math.min(count - 1, currentItem + 1); position++) {
            if (items.get(position) == null) {
                items.set(position, adapter.e(this, position));
            }
        }
        if (currentItem < count && items.get(currentItem) != null) {
            adapter.i(items.get(currentItem));
        }
        adapter.b();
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
            child.setVisibility(current != null && adapter.f(child, current) ? View.VISIBLE : View.GONE);
        }
    }
}
