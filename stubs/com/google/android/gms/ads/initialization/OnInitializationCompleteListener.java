// Stand-in for the Google Mobile Ads OnInitializationCompleteListener the app passes at start.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public class OnInitializationCompleteListener {
    public void onInitializationComplete(Map<String, Object> status) {
    }
}
