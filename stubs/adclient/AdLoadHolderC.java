// Stand-in for a Google Mobile Ads internal ad-load holder (used only by unreachable code).
package adclient;

import com.google.android.gms.internal.ads.CompletionListener;

public class AdLoadHolderC {
    public CompletionListener listener;
}
