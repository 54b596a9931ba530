/*
 * Stateless static helpers with a private constructor, so the class is never instantiated.
 */
package util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Wi-Fi helpers shared by the analyzer tabs: signal percent, security label, channel number,
 * the level used by the channel rating, and the chart view factory.
 */
public final class WifiUtils {

    private WifiUtils() {
    }

    // Throws NullPointerException when there is no WifiManager, before startScan is called on it
    public static void checkWifiManager(WifiManager wifiManager) {
        if (wifiManager == null) {
            throw new NullPointerException("WifiManager is null");
        }
    }

    // Maps -100..-50 dBm onto 0..100 %
    public static int signalPercent(int rssi) {
        if (rssi <= -100) {
            return 0;
        } else if (rssi >= -50) {
            return 100;
        }
        // Example: -75 dBm gives 25 * 100 / 50 = 50 %, and -60 dBm gives 80 %.
        return (int) ((rssi + 100) * 100 / 50.0f);
    }

    // The last listed type the capabilities contain, so WPA2 wins over WPA; "Open" when none
    public static String encryptionName(String capabilities) {
        String[] securityTypes = {"WEP", "WPA", "WPA2", "WPA-EAP", "IEEE8021X"};
        // Scans from the end of the list. For "[WPA2-PSK-CCMP]", which contains both "WPA2" and
        // "WPA", index 2 is reached first. A null capabilities string throws.
        for (int index = 4; index >= 0; index--) {
            if (capabilities.contains(securityTypes[index])) {
                return securityTypes[index];
            }
        }
        return "Open";
    }

    // 2412 MHz -> 1 ... 2472 MHz -> 13, 2484 MHz -> 14, 5 GHz: 5180 MHz -> 36
    public static int frequencyToChannel(int frequency) {
        // 2484 MHz lies 12 MHz above channel 13, off the 5 MHz grid, so the formula below would
        // give 15.
        if (frequency == 2484) {
            return 14;
        } else if (frequency < 2484) {
            // 2437 MHz: (2437 - 2407) / 5 = 6.
            return (frequency - 2407) / 5;
        }
        // 5 GHz: 5180 / 5 = 1036, minus 1000 = 36; 5745 gives 149.
        return (frequency / 5) - 1000;
    }

    // The level a network has offset dB away from its own channel: weaker farther off
    public static int adjustedLevel(int level, int offset) {
        // One dB off per unit of offset, e.g. -60 with offset 2 becomes -62.
        return level - offset;
    }

    public static View createChartView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        // Wraps the dataset and renderer in a chart view that the caller adds to a layout.
        return new GraphicalView(context, dataset, renderer);
    }
}
