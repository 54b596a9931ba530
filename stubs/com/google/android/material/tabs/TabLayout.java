// Stand-in for Material TabLayout: a row of clickable tabs (from its XML TabItem children, or from a
// ViewPager's adapter titles) that tells its tab-selected listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import tabs.TabIconHolder;

public class TabLayout extends LinearLayout {
    /** OnTabSelectedListener. */
    public interface OnTabSelectedListener {
        void onTabSelected(TabIconHolder tab);

        default void onTabUnselected(TabIconHolder tab) {
        }

        default void onTabReselected(TabIconHolder tab) {
        }
    }

    private final ArrayList<TabIconHolder> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ArrayList<TabItem> items = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TabItem) {
                items.add((TabItem) getChildAt(i));
            }
        }
        for (TabItem item : items) {
            removeView(item);
            addTab(item.text, item.icon);
        }
    }

    private void addTab(CharSequence text, Drawable icon) {
        final TabIconHolder tab = new TabIconHolder();
        tab.text = text;
        tab.position = tabs.size();
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> selectTab(tab.position));
        tab.view = view;
        if (icon != null) {
            tab.setIcon(icon);
        }
        tabs.add(tab);
        addView(view, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (selected < 0) {
            selected = 0;
        }
        showSelected();
    }

    public TabIconHolder getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** addOnTabSelectedListener. */
    public void a(OnTabSelectedListener listener) {
        addOnTabSelectedListener(listener);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Makes one tab per adapter page (titles from d(i)) and keeps the tabs and the pager in step. */
    public void setupWithViewPager(ViewPager viewPager) {
        for (TabIconHolder tab : tabs) {
            removeView(tab.view);
        }
        tabs.clear();
        selected = -1;
        o1.a_2 adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.c(); i++) {
                addTab(adapter.d(i), null);
            }
            selected = viewPager.getCurrentItem();
            showSelected();
        }
        viewPager.addOnPageChangeListener(new c5.g_2(this));
        addOnTabSelectedListener(new c5.j_2(viewPager, 0));
    }

    /** Selects the tab at position and tells the listeners. */
    public void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        ArrayList<OnTabSelectedListener> current = new ArrayList<>(listeners);
        if (position == selected) {
            for (OnTabSelectedListener listener : current) {
                listener.onTabReselected(tabs.get(position));
            }
            return;
        }
        int previous = selected;
        selected = position;
        showSelected();
        if (previous >= 0) {
            for (OnTabSelectedListener listener : current) {
                listener.onTabUnselected(tabs.get(previous));
            }
        }
        for (OnTabSelectedListener listener : current) {
            listener.onTabSelected(tabs.get(position));
        }
    }

    private void showSelected() {
        for (TabIconHolder tab : tabs) {
            tab.view.setSelected(tab.position == selected);
            tab.view.setAlpha(tab.position == selected ? 1f : 0.6f);
        }
    }
}
