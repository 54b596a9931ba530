/*
 * Immutable row data for WifiAdapter, with every field final and set once by the constructor.
 * frequency and channel stay as text and are shown as given. level and percent are numbers, so
 * items can be ordered by level and the row's bar can take percent.
 */
package wifi.monitor.wifi.analyser.signal.strength.wifiList;

/**
 * One access point of the available Wi-Fi list: "SSID [BSSID]", frequency in MHz, channel,
 * security label, level in dBm and signal percent.
 */
public final class WifiItem {
    public final String name;
    public final String frequency;
    public final String channel;
    public final String security;
    public final int level;
    public final int percent;

    public WifiItem(String name, String frequency, String channel, String security, int level, int percent) {
        this.name = name;
        this.frequency = frequency;
        this.channel = channel;
        this.security = security;
        this.level = level;
        this.percent = percent;
    }
}
