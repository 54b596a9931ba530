// Stand-in for the Google Mobile Ads AdListener wrapper.
package adclient;

public class AdListenerAdapter {
    public final u2.c_2 listener;

    public AdListenerAdapter(u2.c_2 listener) {
        this.listener = listener;
    }
}
