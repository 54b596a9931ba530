/*
 * Screen for changing ad consent. It shows the change_consent layout, opens an editor on the
 * "pref_ads" preferences and asks the consent SDK for updated consent information. The outcome
 * goes to a listener built with this activity.
 */
package wifi.monitor.wifi.analyser.signal.strength.BaseApp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;

import util.ChangeConsentListener;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.R;

import androidx.appcompat.app.AppCompatActivity;

public class ChangeConsent_Activity extends AppCompatActivity {
    public TextView consentTextView;

    /**
     * Only opened in onCreate. Changes written through a SharedPreferences.Editor persist only
     * once apply or commit is called on it.
     */
    public SharedPreferences.Editor prefsEditor;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_consent);
        // "pref_ads" is the same preferences file the other screens read.
        this.prefsEditor = getSharedPreferences("pref_ads", MODE_PRIVATE).edit();
        this.consentTextView = (TextView) findViewById(R.id.txtConcent);

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        boolean adsAllowed = ApplicationClass.adsAllowed;
        String[] publisherIds = {"YOUR_PUBLISHER_ID"};
        // The request returns asynchronously, and its result is delivered to
        // ChangeConsentListener, which holds this activity.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ChangeConsentListener(this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
