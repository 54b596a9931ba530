// Stand-in for the Google Mobile Ads AdSize (anchored adaptive banner size).
package u2;

import android.content.Context;

public class g_2 {
    public final int width;

    public g_2(int width) {
        this.width = width;
    }

    // getCurrentOrientationAnchoredAdaptiveBannerAdSize
    public static g_2 a(Context context, int widthDp) {
        return new g_2(widthDp);
    }
}
