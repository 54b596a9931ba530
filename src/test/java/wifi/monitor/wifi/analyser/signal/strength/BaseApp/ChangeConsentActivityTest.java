/*
 * Opens the consent-changing screen with a stored choice of 0 and checks that it shows the consent
 * dialog at once. Pressing the negative button stores 1 under ads_const in the pref_ads
 * preferences, and then both the dialog and the screen close.
 */
package wifi.monitor.wifi.analyser.signal.strength.BaseApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import wifi.monitor.wifi.analyser.signal.strength.R;

@RunWith(RobolectricTestRunner.class)
public class ChangeConsentActivityTest {

    @Test
    public void storesTheOtherChoiceAndCloses() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref_ads", 0);
        // commit writes synchronously, so the starting choice 0 is in place before the screen is
        // built; the test then proves that the stored value flips to the other choice.
        prefs.edit().putInt("ads_const", 0).commit();
        ChangeConsent_Activity screen = Robolectric.buildActivity(ChangeConsent_Activity.class).setup().get();

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.consent_no).performClick();

        // The default of -1 makes a missing write fail the check instead of matching by chance.
        assertEquals(1, prefs.getInt("ads_const", -1));
        assertFalse(consent.isShowing());
        assertTrue(screen.isFinishing());
    }
}
