// Stand-in for the Google Mobile Ads search-ad signal holder (used only by unreachable code).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class SearchAdSignals {
    public Signals signals;

    public static Uri addSignals(Uri uri, String signals) throws AdDataProcessingException {
        return uri;
    }

    public static class Signals {
        public String getSignals(Context context) {
            return null;
        }
    }
}
