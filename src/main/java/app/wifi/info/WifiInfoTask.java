/*
 * Runs one of two background jobs through AsyncTask, picked by mode. With an AdWebLoader owner
 * (mode 0), it builds an ad URL off the main thread and then loads it into the loader's WebView.
 * With a WifiInfoActivity owner (mode 1), it fetches text with OkHttp, falls back to reading the
 * page body with Jsoup, stores the trimmed result on the activity, and then shows it in
 * txtExternalIp. The owner is kept as a plain Object and cast according to mode, so mode and owner
 * type must always match.
 */
package app.wifi.info;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.android.gms.internal.ads.SearchAdSignals;
import com.google.android.gms.internal.ads.AdDataProcessingException;
import com.google.android.gms.internal.ads.SearchAdFlags;

import logging.AdLog;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import http.RequestBuilder;
import http.HttpRequest;

import httputil.CharsetUtil;
import strings.StringUtil;

import wifi.monitor.wifi.analyser.signal.strength.WifiInfoActivity;

import kotlin.io.CloseableKt;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.http.RealResponseBody;

import okio.RealBufferedSource;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

public final class WifiInfoTask extends AsyncTask {
    /**
     * 0 pairs with an AdWebLoader owner and any other value with a WifiInfoActivity owner; a
     * mismatch makes the casts throw ClassCastException.
     */
    public int mode;
    public final Object owner;

    public WifiInfoTask(WifiInfoActivity owner) {
        super();
        this.mode = 1;
        this.owner = owner;
    }

    /**
     * The int argument is not used; this behaves exactly like the one-argument constructor.
     */
    public WifiInfoTask(WifiInfoActivity owner, int ignored) {
        this(owner);
    }

    public WifiInfoTask(AdWebLoader adWebLoader) {
        super();
        this.mode = 0;
        this.owner = adWebLoader;
    }

    private String buildAdUrl() {
        // Waits at most 1000 ms for the ad future. On interrupt, failure or timeout the error is
        // logged and adWebLoader.ad keeps its earlier value.
        try {
            ((AdWebLoader) this.owner).ad = (SearchAdSignals) ((AdWebLoader) this.owner).adFuture.get(1000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            AdLog.error("", e);
        }
        HttpRequest request;
        Map map;
        AdWebLoader adWebLoader = (AdWebLoader) this.owner;
        Uri.Builder uriBuilder = new Uri.Builder();
        // Only the encoded query of this URI reaches the returned string, so the scheme and path
        // do not appear in the result.
        uriBuilder.scheme("https://").appendEncodedPath((String) SearchAdFlags.urlPath.getValue());
        request = adWebLoader.request;
        uriBuilder.appendQueryParameter("query", (String) request.query);
        uriBuilder.appendQueryParameter("pubId", (String) request.pubId);
        uriBuilder.appendQueryParameter("mappver", (String) request.appVersion);
        map = (Map) request.extraParameters;
        // Extra parameters are appended after the three fixed ones, in the map's iteration order.
        // appendQueryParameter adds rather than replaces, so a key such as "query" would appear
        // twice. Keys and values that are not Strings throw ClassCastException.
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            uriBuilder.appendQueryParameter((String) key, (String) map.get(key));
        }
        Uri uri = uriBuilder.build();

        SearchAdSignals ad = adWebLoader.ad;
        // Signals are added only when an ad object exists. If processing fails, the unsigned URI
        // built above is kept.
        if (ad != null) {
            try {
                Context context = adWebLoader.context;
                uri = SearchAdSignals.addSignals(uri, ad.signals.getSignals(context));
            } catch (AdDataProcessingException processError) {
                AdLog.error("Unable to process ad data", processError);
            }
        }

        // The parameters go after '#', as a fragment. For example, base "B", query "wifi", pubId
        // "p" and version "1" give B#query=wifi&pubId=p&mappver=1.
        return StringUtil.concat(adWebLoader.getBaseUrl(), "#", uri.getEncodedQuery());
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Mode 0 returns the URL string for onPostExecute. The other path always returns null and
        // passes its text through activity.externalIpText instead.
        switch (this.mode) {
            case 0: {
                return this.buildAdUrl();
            }
            default: {
                try {
                    OkHttpClient client = new OkHttpClient();
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.prepare();
                    HttpRequest request = requestBuilder.build();
                    // execute() blocks, which is acceptable here because doInBackground runs on a
                    // worker thread.
                    Response response = new RealCall(client, request, false).execute();
                    WifiInfoActivity activity = (WifiInfoActivity) this.owner;
                    ResponseBody body = response.body;
                    RealBufferedSource source = ((RealResponseBody) body).source;
                    String result;
                    try {
                        // The charset is derived from the response's content type by CharsetUtil
                        // before the whole body is read as a string.
                        result = source.readString(CharsetUtil.readCharset(source, body.contentType()));
                    } catch (Throwable readError) {
                        // Close the source with the failure attached, then pass the failure on.
                        try {
                            throw readError;
                        } finally {
                            CloseableKt.closeFinally(source, readError);
                        }
                    }
                    CloseableKt.closeFinally(source, null);
                    // Trimming drops surrounding whitespace, such as a trailing newline, before
                    // the text is displayed.
                    activity.externalIpText = result.trim();
                    return null;
                } catch (Exception ignored) {
                    // Fall back to fetching the page body below.
                }

                // Reached after any Exception in the OkHttp attempt, including one raised while
                // closing the source.
                try {
                    Connection connection = Jsoup.connect();
                    // Without ignoreContentType, Jsoup rejects responses that are not HTML or XML,
                    // such as plain text.
                    connection.request.ignoreContentType = true;
                    Elements bodyElements = connection.get().select("body");
                    ((WifiInfoActivity) this.owner).externalIpText = bodyElements.text().trim();
                    return null;
                } catch (IOException e) {
                    ((WifiInfoActivity) this.owner).externalIpText = "";
                    e.printStackTrace();
                } catch (Throwable throwable) {
                    // Unlike the IOException path, which blanks the text, other throwables leave
                    // externalIpText with whatever value it already had.
                    throwable.printStackTrace();
                }

                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Runs on the main thread after doInBackground, so it is where the WebView and TextView
        // are touched.
        switch (this.mode) {
            case 0: {
                AdWebLoader adWebLoader = (AdWebLoader) owner;
                String adUrl = (String) result;
                // Skips loading if the loader has no WebView or no URL was produced.
                if (adWebLoader.webView != null &&
                        adUrl != null) {
                    adWebLoader.webView.loadUrl(adUrl);
                }

                break;
            }
            default: {
                // A failure while setting the text is printed and not rethrown, so it cannot crash
                // the main thread.
                try {
                    ((WifiInfoActivity) this.owner).txtExternalIp.setText(((WifiInfoActivity) this.owner).externalIpText);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onPreExecute() {
        // Case 1 falls through into default. Every mode ends up calling only the base
        // onPreExecute.
        switch (this.mode) {
            case 0: {
                super.onPreExecute();
                break;
            }
            case 1: {
            }
            default: {
                super.onPreExecute();
            }
        }
    }
}
