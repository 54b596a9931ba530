/*
 * Sorts WifiItems by level in decreasing dBm, so -40 comes before -70: comparing a -40 item with a
 * -70 item returns Integer.compare(-70, -40), which is negative. Equal levels compare as 0.
 */
package wifi.monitor.wifi.analyser.signal.strength.wifiList;

import java.util.Comparator;

/**
 * Orders the available Wi-Fi list, strongest signal first.
 */
public final class WifiComparator implements Comparator<WifiItem> {
    public final int kind;
    public final WifiListActivity activity;

    public WifiComparator(int kind, WifiListActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final int compare(WifiItem first, WifiItem second) {
        return Integer.compare(second.level, first.level);
    }
}
