// Stand-in for the Google Mobile Ads BaseAdView: a plain view that shows nothing and never loads.
package u2;

import android.content.Context;
import android.view.View;

public class k_2 extends View {
    public g_2 adSize;
    public String adUnitId;

    public k_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Shows nothing, so it takes no room from the screen's own views.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    // loadAd: no ad is ever loaded.
    public void a(f_2 request) {
    }
}
