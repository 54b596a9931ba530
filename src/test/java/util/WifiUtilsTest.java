/*
 * Checks the WifiUtils helpers used by the Wi-Fi screens: channel from frequency, signal percent
 * from dBm, a short security label from capability flags, and adjustedLevel, which weakens a level
 * by channel distance for the interference rating.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WifiUtilsTest {

    @Test
    public void frequencyToChannel() {
        // 2.4 GHz channels 1 to 13 lie 5 MHz apart from 2412, so 2437 gives (2437 - 2407) / 5 = 6.
        // 2484 is the separate channel 14. 5 GHz channels follow (f - 5000) / 5, so 5180 gives 36.
        assertEquals(1, WifiUtils.frequencyToChannel(2412));
        assertEquals(6, WifiUtils.frequencyToChannel(2437));
        assertEquals(13, WifiUtils.frequencyToChannel(2472));
        assertEquals(14, WifiUtils.frequencyToChannel(2484));
        assertEquals(36, WifiUtils.frequencyToChannel(5180));
        assertEquals(165, WifiUtils.frequencyToChannel(5825));
    }

    @Test
    public void signalPercentAndSecurity() {
        // The tested points fit 2 × (dBm + 100), held to the range 0 to 100: -75 gives 50, and -30
        // gives 140, capped at 100.
        assertEquals(0, WifiUtils.signalPercent(-100));
        assertEquals(50, WifiUtils.signalPercent(-75));
        assertEquals(100, WifiUtils.signalPercent(-50));
        assertEquals(100, WifiUtils.signalPercent(-30));
        // With both WPA and WPA2 flags, WPA2 is reported. An EAP entry gives WPA-EAP whatever its
        // version. A WEP flag gives WEP, and a list with none of these gives Open.
        assertEquals("WPA2", WifiUtils.encryptionName("[WPA-PSK-TKIP][WPA2-PSK-CCMP][ESS]"));
        assertEquals("WPA-EAP", WifiUtils.encryptionName("[WPA2-EAP-CCMP][WPA-EAP-TKIP]"));
        assertEquals("WEP", WifiUtils.encryptionName("[WEP][ESS]"));
        assertEquals("Open", WifiUtils.encryptionName("[ESS]"));
    }

    @Test
    public void strongerAndNearerNetworksLowerTheRatingMore() {
        // The fragment deducts 0.2 * adjustedLevel + 80/72/64 at offsets 0/20/40 from 500
        assertTrue(WifiUtils.adjustedLevel(-50, 0) > WifiUtils.adjustedLevel(-80, 0));
        assertTrue(WifiUtils.adjustedLevel(-50, 0) > WifiUtils.adjustedLevel(-50, 20));
        // -50 at offset 40 becomes -90, the level behind the channel test's 0.2 * -90 + 64 = 46
        // for channels two steps away.
        assertEquals(-90, WifiUtils.adjustedLevel(-50, 40));
    }
}
