// Stand-in for a Google Mobile Ads flag holding the search-ad URL path.
package com.google.android.gms.internal.ads;

public final class SearchAdFlags {
    public static final AdFlag urlPath = new AdFlag("");
}
