/*
 * Drives the privacy screen, which puts a two-tab layout over a view pager. The first page is a
 * web view that loads the policy address, and the second is a permission page. The web view's
 * client owns a progress dialog on its fragment, which closes when the page finishes, and an alert
 * dialog that is shown on a load error.
 */
package wifi.monitor.wifi.analyser.signal.strength.BaseApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.PrivacyWebViewClient;
import wifi.monitor.wifi.analyser.signal.strength.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {
    /**
     * Must equal the address the screen loads, because the first test compares it with the web
     * view's last loaded URL.
     */
    private static final String POLICY_URL = "https://privacy.example/policy.html";

    @Test
    public void showsPolicyTabAndSwitchesToPermissionPage() {
        PrivacyPolicyActivity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals(2, screen.tabLayout.getTabCount());
        WebView web = screen.findViewById(R.id.privacy_webview);
        assertEquals(POLICY_URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.isShown());

        // Clicking the second tab's view moves the pager to page 1, which shows the permission
        // title and takes the web view off screen.
        screen.tabLayout.getChildAt(1).performClick();

        assertEquals(1, screen.viewPager.getCurrentItem());
        assertTrue(screen.findViewById(R.id.permission_title).isShown());
        assertFalse(web.isShown());
    }

    @Test
    public void progressClosesWhenPageLoadsAndErrorShowsAlert() {
        PrivacyPolicyActivity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = screen.findViewById(R.id.privacy_webview);
        PrivacyWebViewClient client = (PrivacyWebViewClient) shadowOf(web).getWebViewClient();
        // The progress dialog is already showing right after setup, before any page callback has
        // been delivered.
        assertTrue(client.fragment.progressDialog.isShowing());

        client.onPageFinished(web, POLICY_URL);
        assertFalse(client.fragment.progressDialog.isShowing());

        // Called with the platform's host-lookup error code and message; a received error must
        // leave the alert dialog showing.
        client.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", POLICY_URL);
        assertTrue(client.alertDialog.isShowing());
    }
}
