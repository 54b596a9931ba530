/*
 * Checks FullScreenAdCallback, which is built from a number and a target (a screen or
 * AppOpenManager), against ads delivered through InterstitialLoadCallback. Robolectric builds the
 * screens without creating them, and each ad is stored by calling onAdLoaded directly. The test
 * then fires the full-screen callbacks by hand or through the ad's show. Showing must clear the
 * stored ad, dismissing the ConfirmationActivity ad must finish that screen, and dismissing for
 * the app-open manager must leave adCallback set.
 */
package app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.speedtest.InterstitialLoadCallback;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.AppOpenManager;
import wifi.monitor.wifi.analyser.signal.strength.ConfirmationActivity;
import wifi.monitor.wifi.analyser.signal.strength.SetupRouterActivity;
import wifi.monitor.wifi.analyser.signal.strength.SpeedTestActivity;
import wifi.monitor.wifi.analyser.signal.strength.SubNetCalculator;

import com.google.android.gms.ads.interstitial.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdCallbackTest {

    @Test
    public void shownInterstitialIsDroppedAndConfirmationScreenExits() {
        ConfirmationActivity screen = Robolectric.buildActivity(ConfirmationActivity.class).get();
        // Loading stores the ad in the screen's interstitialAd field, which the next assertion
        // checks before any full-screen callback runs.
        new InterstitialLoadCallback(screen, 0).onAdLoaded(new InterstitialAd());
        assertNotNull(screen.interstitialAd);

        FullScreenAdCallback callback = new FullScreenAdCallback(1, screen);
        callback.onAdShowedFullScreenContent();
        // The calls come in show-then-dismiss order, the same order the ad's show uses in the next
        // test.
        callback.onAdDismissedFullScreenContent();

        assertNull(screen.interstitialAd);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screensHoldingMInterstitialAdGetAndDropTheirAd() {
        SetupRouterActivity router = Robolectric.buildActivity(SetupRouterActivity.class).get();
        SpeedTestActivity speed = Robolectric.buildActivity(SpeedTestActivity.class).get();
        SubNetCalculator subnet = Robolectric.buildActivity(SubNetCalculator.class).get();
        // These three screens keep their ad in mInterstitialAd rather than interstitialAd. For
        // each screen, the load callback and the show callback are given different numbers.
        new InterstitialLoadCallback(router, 5).onAdLoaded(new InterstitialAd());
        new InterstitialLoadCallback(speed, 6).onAdLoaded(new InterstitialAd());
        new InterstitialLoadCallback(subnet, 7).onAdLoaded(new InterstitialAd());
        assertNotNull(router.mInterstitialAd);
        assertNotNull(speed.mInterstitialAd);
        assertNotNull(subnet.mInterstitialAd);

        // The interstitial's show runs onAdShowedFullScreenContent, then onAdDismissedFullScreenContent.
        subnet.mInterstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(8, subnet));
        subnet.mInterstitialAd.show(subnet);
        // The router and speed screens only get onAdShowedFullScreenContent, so clearing the ad
        // must not wait for dismissal. Only the subnet screen, whose show also dismisses, is
        // expected to finish.
        new FullScreenAdCallback(6, router).onAdShowedFullScreenContent();
        new FullScreenAdCallback(7, speed).onAdShowedFullScreenContent();

        assertNull(router.mInterstitialAd);
        assertNull(speed.mInterstitialAd);
        assertNull(subnet.mInterstitialAd);
        assertTrue(subnet.isFinishing());
    }

    @Test
    public void dismissedAppOpenAdRequestsTheNextOne() {
        AppOpenManager manager = new AppOpenManager();
        // Only dismissal is fired, with no show before it, and adCallback must then be non-null.
        new FullScreenAdCallback(0, manager).onAdDismissedFullScreenContent();
        assertNotNull(manager.adCallback);
    }
}
