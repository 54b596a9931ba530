// Stand-in for the Google Mobile Ads AdListener wrapper.
package adclient;

import com.google.android.gms.ads.AdListener;

public class AdListenerAdapter {
    public final AdListener listener;

    public AdListenerAdapter(AdListener listener) {
        this.listener = listener;
    }
}
