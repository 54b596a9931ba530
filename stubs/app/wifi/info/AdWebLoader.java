// Stand-in for the Google Mobile Ads search-ad web loader that WifiInfoTask's mode 0 serves (never created).
package app.wifi.info;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.SearchAdSignals;

import java.util.concurrent.Future;

import http.HttpRequest;

public class AdWebLoader {
    public SearchAdSignals ad;
    public Future adFuture;
    public HttpRequest request;
    public Context context;
    public WebView webView;

    public String getBaseUrl() {
        return null;
    }
}
