/*
 * Checks two jobs of the application object. On each onCreate it reads the installer recorded by
 * the package manager and stores a flag that says whether the install counts as a store install.
 * Once an activity comes to the foreground, its app-open manager starts an ad load and keeps a
 * callback while no ad has arrived.
 */
package wifi.monitor.wifi.analyser.signal.strength.AdsManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wifi.monitor.wifi.analyser.signal.strength.BaseApp.TapToStartActivity;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {

    /**
     * Sets both the installing and the initiating package to the given name, reruns onCreate so
     * the application records it again, and returns the stored flag. Two calls in one test show
     * that each launch overwrites the flag rather than setting it only once.
     */
    private static boolean storedAfterLaunchFrom(ApplicationClass app, String installer) {
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), installer, installer);
        app.onCreate();
        return AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY");
    }

    @Test
    public void storesWhetherTheInstallCameFromAStore() {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        // No installer is recorded yet, so the launch Robolectric already performed leaves the
        // flag false.
        assertFalse(AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY"));
        // An installer name in capitals still counts as a store install, and an unlisted package
        // name then turns the flag back off.
        assertTrue(storedAfterLaunchFrom(app, "COM.AMAZON.VENEZIA"));
        assertFalse(storedAfterLaunchFrom(app, "com.example.files"));
    }

    @Test
    public void comingToForegroundRequestsAnAppOpenAd() {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        // The application alone requests nothing; the callback appears only after an activity has
        // been set up and resumed.
        assertNull(app.appOpenManager.adCallback);

        Robolectric.buildActivity(TapToStartActivity.class).setup();

        assertNotNull(app.appOpenManager.adCallback);
        // The callback is in place, but no ad has been delivered, because nothing answers the load
        // in the test.
        assertNull(app.appOpenManager.appOpenAd);
    }
}
