/*
 * Exercises the splash screen's two start paths. With a network it shows the consent dialog,
 * stores the answer in pref_ads (0 for yes, 1 for no), shows the loading view and moves to the
 * tap-to-start screen after a short delay. Without a network it skips the dialog and moves on
 * after three seconds. Time only advances through the paused main looper, so each delay can be
 * checked exactly.
 */
package wifi.monitor.wifi.analyser.signal.strength.BaseApp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import wifi.monitor.wifi.analyser.signal.strength.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Returns the class name of the next started activity, or null if none has started yet;
     * reading it also removes that intent from the shadow's queue.
     */
    private static String nextScreen(SplashActivity splash) {
        android.content.Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static ActivityController<SplashActivity> launch() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs the work that setup posted to the main looper, so the consent dialog or the delayed
        // start is in place before the test looks.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    @Test
    public void withNetworkConsentAnswerIsStoredAndTapToStartOpens() {
        SplashActivity splash = launch().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.consent_no).performClick();

        assertEquals(1, splash.getSharedPreferences("pref_ads", 0).getInt("ads_const", -1));
        assertEquals(View.VISIBLE, splash.loadingView.getVisibility());
        // One second of looper time is enough for the hand-off after a consent answer.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(TapToStartActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkTapToStartOpensAfterThreeSeconds() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch().get();

        assertNull(ShadowDialog.getLatestDialog());
        // 2900 ms and then 100 ms bracket the delay: nothing has started just before three
        // seconds, and the next screen starts at exactly three.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextScreen(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(TapToStartActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void hiddenSplashWaitsUntilItIsInFrontAgain() {
        ActivityController<SplashActivity> controller = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.consent_yes).performClick();
        assertEquals(0, controller.get().getSharedPreferences("pref_ads", 0).getInt("ads_const", -1));

        // The screen is paused before the pending start fires, and even after two seconds no
        // activity starts, so the move is deferred rather than dropped.
        controller.pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(nextScreen(controller.get()));

        controller.resume();
        // After resume, running the queued work is enough for the deferred start, with no further
        // delay.
        shadowOf(getMainLooper()).idle();
        assertEquals(TapToStartActivity.class.getName(), nextScreen(controller.get()));
    }
}
