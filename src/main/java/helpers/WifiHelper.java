/*
 * Gives router-info code a WifiManager and this device's Wi-Fi MAC address, both reached through
 * the held context. The MAC comes from the network interface list rather than from WifiManager,
 * found by scanning for the interface named wlan0, case-insensitively.
 */
package helpers;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Wi-Fi lookups for the router info screen: the WifiManager and this device's Wi-Fi MAC address.
 */
public class WifiHelper {
    public final Context context;

    public WifiHelper(Context context) {
        this.context = context;
    }

    public WifiManager getWifiManager() {
        // Using the application context keeps the service lookup independent of any single
        // activity's context.
        return (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Hardware address of wlan0 as uppercase hex pairs joined by colons, read the same way as
     * WifiInfoActivity does: "02:00:00:00:00:00" when there is no wlan0 or listing fails, and an
     * empty string when wlan0 reports no address.
     */
    public String getMacAddress() {
        try {
            // Any exception while listing or reading interfaces falls through to the fixed
            // fallback below.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        return "";
                    }
                    StringBuilder sb = new StringBuilder();
                    for (byte b : hardwareAddress) {
                        // %02X prints a byte as two uppercase hex digits of its unsigned value, so
                        // (byte) 0xAB gives "AB:".
                        sb.append(String.format("%02X:", b));
                    }
                    // Drops the trailing colon, so {0x02, 0xAB} gives "02:AB". The length check
                    // covers an empty address array, which returns "".
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            // falls back to the placeholder below
        }
        return "02:00:00:00:00:00";
    }
}
