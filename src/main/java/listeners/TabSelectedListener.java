/*
 * Keeps the analyzer's view pager in step with its TabLayout by moving the pager to the selected
 * tab's position. Only selection is handled in this listener.
 */
package listeners;

import com.google.android.material.tabs.TabLayout;

import wifi.monitor.wifi.analyser.signal.strength.wifianalyzer.WiFiAnalyzerMainActivity;

/**
 * Tab selection of the Wi-Fi analyzer: shows the page of the selected tab. kind is not read.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final WiFiAnalyzerMainActivity activity;
    public final int kind;

    public TabSelectedListener(WiFiAnalyzerMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The tab's position is used as the page index, so tabs and pages must be in the same
        // order.
        activity.viewPager.setCurrentItem(tab.position);
    }
}
