/*
 * Covers the tap-to-start screen and the exit screen that its back action opens. The start and
 * privacy buttons open their screens, and back opens the exit screen instead of closing. The exit
 * screen's yes button finishes both itself and a tap-to-start screen that is already open, while
 * no finishes only itself. The exit screen also shows a rate dialog that opens the store page, or
 * shows a toast when offline. A native ad binder fills the ad area once an ad loads.
 */
package wifi.monitor.wifi.analyser.signal.strength.BaseApp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.RemoteNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.NativeAdBinder;
import wifi.monitor.wifi.analyser.signal.strength.MainActivity;
import wifi.monitor.wifi.analyser.signal.strength.R;

@RunWith(RobolectricTestRunner.class)
public class TapToStartActivityTest {

    /**
     * Removes the next started intent and returns its target class; if nothing was started the
     * call throws, which fails the test.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startPrivacyAndBackOpenTheirScreensAndNoAdShows() {
        TapToStartActivity screen = Robolectric.buildActivity(TapToStartActivity.class).setup().get();
        // With the default install source, the ad container is gone.
        assertEquals(View.GONE, screen.findViewById(R.id.ad_layout).getVisibility());

        screen.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(), next(screen));
        screen.findViewById(R.id.txt_privacy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), next(screen));
        // Back is intercepted: it starts the exit screen and leaves this screen running.
        screen.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(screen));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void exitYesClosesExitAndTapToStart() {
        TapToStartActivity start = Robolectric.buildActivity(TapToStartActivity.class).setup().get();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Back on the exit screen is ignored as well, so its buttons are the only way out.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.btnyes).performClick();
        // Runs the work queued on the main looper so that any posted finish takes effect before
        // the checks.
        shadowOf(getMainLooper()).idle();

        assertTrue(exit.isFinishing());
        // The tap-to-start screen was built separately, yet it finishes too, so the yes path
        // reaches other open screens and not only its own.
        assertTrue(start.isFinishing());
    }

    @Test
    public void exitNoLeavesTapToStartOpen() {
        TapToStartActivity start = Robolectric.buildActivity(TapToStartActivity.class).setup().get();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();

        exit.findViewById(R.id.btnno).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(exit.isFinishing());
        // No closes only the exit screen; the screen behind it keeps running.
        assertFalse(start.isFinishing());
    }

    @Test
    public void rateDialogOpensStorePageOrToastsWithoutNetwork() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // The rate dialog appears as soon as the exit screen is set up.
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.lin_rate_yes).performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        // With a network, the rate choice starts a view intent on this package's store page and
        // dismisses the dialog.
        assertEquals("http://play.google.com/store/apps/details?id=" + exit.getPackageName(), store.getDataString());
        assertFalse(rate.isShowing());

        ConnectivityManager cm = (ConnectivityManager) exit.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, the same choice only shows a toast; the dialog was already dismissed, but its
        // views still accept the click.
        shadowOf(cm).setActiveNetworkInfo(null);
        rate.findViewById(R.id.lin_rate_yes).performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadedNativeAdFillsTheAdArea() {
        TapToStartActivity screen = Robolectric.buildActivity(TapToStartActivity.class).setup().get();
        NativeAd nativeAd = new NativeAd();
        // The remote ad returns fixed fields and gives null for price and store, so the binder
        // runs with some optional fields absent.
        nativeAd.remoteAd = new RemoteNativeAd() {
            public String getHeadline() { return "Headline"; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Install"; }
            public String getPrice() { return null; }
            public String getStore() { return null; }
            public double getStarRating() { return 4.5; }
            public String getAdvertiser() { return "Advertiser"; }
        };

        // Calling the load callback directly inflates a native ad view and places it in the
        // screen's native ad area.
        new NativeAdBinder(19, screen).onNativeAdLoaded(nativeAd);

        FrameLayout area = screen.findViewById(R.id.native_ad_layout);
        // There is exactly one child, the bound ad view, and its headline is taken from the ad.
        assertEquals(1, area.getChildCount());
        NativeAdView adView = (NativeAdView) area.getChildAt(0);
        assertEquals("Headline", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
    }
}
