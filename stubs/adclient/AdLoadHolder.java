// Stand-in for a Google Mobile Ads internal ad-load holder (used only by unreachable code).
package adclient;

public class AdLoadHolder {
    public AdLoadClient client;
}
