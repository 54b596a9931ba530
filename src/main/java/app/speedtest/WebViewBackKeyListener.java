package app.speedtest;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

public final class WebViewBackKeyListener implements View.OnKeyListener {
    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        WebView webView;
        // Action 0 is ACTION_DOWN and key 4 is KEYCODE_BACK. Key-up and other keys return false,
        // so normal handling continues.
        if (event.getAction() == 0) {
            webView = (WebView) view;
        } else {
            return false;
        }
        if (keyCode != 4 || !webView.canGoBack()) {
            return false;
        }
        // Back is consumed only when the page history can go back. Otherwise the activity handles
        // it.
        webView.goBack();
        return true;
    }
}
