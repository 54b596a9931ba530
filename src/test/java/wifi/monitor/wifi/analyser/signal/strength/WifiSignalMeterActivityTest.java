/*
 * Drives the signal meter screen under Robolectric with a Wi-Fi connection at -60 dBm set on the
 * shadow WifiManager. It checks that the background thread named "signal-meter" fills in the level
 * text, the percentage, the quality label and the circular progress bar. It then checks that this
 * thread stops once the activity has been paused, stopped and destroyed.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.ProgressBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiSignalMeterActivityTest {

    @Test
    public void aTickShowsTheLevelAndTheThreadEndsWithTheScreen() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(-60);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);

        ActivityController<WifiSignalMeterActivity> controller = Robolectric.buildActivity(WifiSignalMeterActivity.class).setup();
        WifiSignalMeterActivity screen = controller.get();
        Thread refresher = null;
        // The refresher is found by name after setup(). If no thread has that name, refresher
        // stays null and the join below throws NullPointerException. If several do, the last one
        // listed is kept.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("signal-meter")) {
                refresher = thread;
            }
        }
        // The sleep gives the background thread real time to read the RSSI and post its update.
        // idleFor then runs the main-looper work due within 500 ms of Robolectric's clock. Both
        // steps must happen before the views are read.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals("Level: -60 dBm", screen.signalStrengthDbmText.getText().toString());
        assertEquals("66", screen.signalStrengthText.getText().toString());
        assertEquals("Quality: High Quality", screen.signalStrengthDbmMeaningText.getText().toString());
        // At -60 dBm the screen shows 66, and the bar's progress is expected to be that value
        // times 60, which is 3960.
        assertEquals(66 * 60, ((ProgressBar) screen.findViewById(R.id.circularProgressbar)).getProgress());

        controller.pause().stop().destroy();
        // join waits at most 3 s and does not throw on timeout, so it is isAlive that shows the
        // thread really ended after destroy().
        refresher.join(3000);
        assertFalse(refresher.isAlive());
    }
}
