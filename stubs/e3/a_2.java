// Stand-in for the Google Mobile Ads InterstitialAd: it never loads.
package e3;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    public c.b_2 callback;

    // load: no ad is ever delivered; the callback is told the load failed.
    public static void a(Context context, String adUnitId, u2.f_2 request, w2.a_2 loadCallback) {
        loadCallback.F(new u2.l_2());
    }

    // setFullScreenContentCallback
    public void b(c.b_2 callback) {
        this.callback = callback;
    }

    // show: the ad is "shown" and dismissed at once.
    public void c(Activity activity) {
        if (callback != null) {
            callback.j();
            callback.h();
        }
    }
}
