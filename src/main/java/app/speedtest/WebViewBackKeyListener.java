/*
 * Lets the Back key step back through a WebView's history, consuming the key-down only when goBack
 * is possible.
 */
package app.speedtest;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

public final class WebViewBackKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        WebView webView;
        // Key-up and other keys return false, so normal handling continues.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // The cast requires this listener to be set only on a WebView.
            webView = (WebView) view;
        } else {
            return false;
        }
        // With no history left, Back is not consumed, so the screen's usual Back handling runs.
        if (keyCode != KeyEvent.KEYCODE_BACK || !webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }
}
