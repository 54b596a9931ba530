// Stand-in for the Google Mobile Ads search-ad signal holder (used only by unreachable code).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class g9 {
    public Signals b;

    public static Uri c(Uri uri, String signals) throws h9 {
        return uri;
    }

    public static class Signals {
        public String e(Context context) {
            return null;
        }
    }
}
