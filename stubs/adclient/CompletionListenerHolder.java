// Stand-in for a Google Mobile Ads internal holder of a completion listener (used only by unreachable code).
package adclient;

import com.google.android.gms.internal.ads.CompletionListener;

public class CompletionListenerHolder {
    public CompletionListener listener;
}
