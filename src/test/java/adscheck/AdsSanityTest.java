package adscheck;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.NetworkToolActivity;
import wifi.monitor.wifi.analyser.signal.strength.R;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.TapToStartActivity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;

// Throwaway check (ADS helper): app start and screens with ads run on the ads stand-ins.
@RunWith(RobolectricTestRunner.class)
public class AdsSanityTest {
    private void storeAndNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ApplicationClass);
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        app.onCreate();
    }

    @Test
    public void networkToolWithAds() {
        storeAndNetwork();
        ActivityController<NetworkToolActivity> c = Robolectric.buildActivity(NetworkToolActivity.class).setup();
        NetworkToolActivity a = c.get();
        RelativeLayout ad = a.findViewById(R.id.ad_layout);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ad.getChildAt(ad.getChildCount() - 1) instanceof u2.i_2);
        assertNull(a.interstitialAd);
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void tapToStartAndConsent() {
        storeAndNetwork();
        Robolectric.buildActivity(TapToStartActivity.class).setup();
        Robolectric.buildActivity(ChangeConsent_Activity.class).setup();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withoutStoreAdsHidden() {
        ActivityController<NetworkToolActivity> c = Robolectric.buildActivity(NetworkToolActivity.class).setup();
        RelativeLayout ad = c.get().findViewById(R.id.ad_layout);
        assertEquals(View.GONE, ad.getVisibility());
    }
}
