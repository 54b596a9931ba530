// Stand-in for Material TabLayout: a row of clickable tabs (from its XML TabItem children, or from a
// ViewPager's adapter titles) that tells its tab-selected listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * A plain row that never scrolls, unlike Material's TabLayout, which is a HorizontalScrollView;
 * every tab gets an equal share of the width.
 */
public class TabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        default void onTabUnselected(Tab tab) {
        }

        default void onTabReselected(Tab tab) {
        }
    }

    private final ArrayList<Tab> tabs = new ArrayList<>();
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
        final Tab tab = new Tab();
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
        // The first tab becomes selected without telling any listener, whereas Material's addTab
        // selects it through selectTab, so its listeners hear onTabSelected.
        if (selected < 0) {
            selected = 0;
        }
        showSelected();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Makes one tab per adapter page (titles from getPageTitle(i)) and keeps the tabs and the pager in step. */
    public void setupWithViewPager(ViewPager viewPager) {
        for (Tab tab : tabs) {
            removeView(tab.view);
        }
        tabs.clear();
        selected = -1;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(adapter.getPageTitle(i), null);
            }
            selected = viewPager.getCurrentItem();
            showSelected();
        }
        // Each call adds another pair of listeners, whereas Material first removes those from an
        // earlier setupWithViewPager call; Material also watches the adapter so the tabs follow
        // notifyDataSetChanged, which this stub does not.
        viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
        addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager, 0));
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
        for (Tab tab : tabs) {
            tab.view.setSelected(tab.position == selected);
            // The selected tab shows at full alpha and the rest at 0.6; no sliding indicator is
            // drawn, unlike Material.
            tab.view.setAlpha(tab.position == selected ? 1f : 0.6f);
        }
    }

    // Stand-in for Material TabLayout.Tab (only the members this app calls, plus the tab's position,
    // text and view for the TabLayout stand-in).
    public static class Tab {
        public Drawable icon;
        public CharSequence text;
        public int position;
        /** The tab's view, set by the TabLayout; shows the text with the icon above it. */
        public TextView view;

        public Tab setIcon(Drawable drawable) {
            icon = drawable;
            if (view != null) {
                view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
            return this;
        }
    }

    // Stand-in for Material TabLayout.TabLayoutOnPageChangeListener: a page change selects that tab.
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.selectTab(position);
        }

        @Override
        public void onPageScrolled(float offset, int position) {
        }
    }

    // Stand-in for Material TabLayout.ViewPagerOnTabSelectedListener: a selected tab shows that page.
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        public final ViewPager viewPager;
        public final int kind;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager, int kind) {
            this.viewPager = viewPager;
            this.kind = kind;
        }

        @Override
        public void onTabSelected(Tab tab) {
            viewPager.setCurrentItem(tab.position);
        }
    }
}
