// Stand-in for the Google Mobile Ads search-ad web loader that WifiInfoTask's mode 0 serves (never created).
package app.wifi.info;

import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.widget.w_2;

import com.google.android.gms.internal.ads.g9;

import java.util.concurrent.Future;

public class AdWebLoader {
    public g9 ad;
    public Future adFuture;
    public w_2 request;
    public Context context;
    public WebView webView;

    public String getBaseUrl() {
        return null;
    }
}
