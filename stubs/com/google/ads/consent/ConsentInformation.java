// Stand-in for the Google Consent SDK ConsentInformation: the status is always unknown, so the app asks the user.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Answers at once with UNKNOWN; the Consent SDK fetches the status over the network.
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
    }
}
