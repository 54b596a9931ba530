/*
 * Connects the router page's WebView to the setup screen. A finished page load hides the screen's
 * progress bar. An HTTP authentication challenge opens a dialog inflated from dialog_router_login.
 * OK passes the two input fields, host, realm and handler to SetupRouterDialogListener, and Cancel
 * cancels the request. Because the dialog is not cancelable, Back and outside touches cannot close
 * it, so every challenge ends through one of the two buttons.
 */
package info;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import app.speedtest.SetupRouterDialogListener;

import wifi.monitor.wifi.analyser.signal.strength.R;
import wifi.monitor.wifi.analyser.signal.strength.SetupRouterActivity;

/**
 * The router page's WebViewClient: hides the progress bar when a page has loaded and asks the
 * user for the router's login when the page wants HTTP authentication.
 */
public final class RouterWebViewClient extends WebViewClient {
    public final SetupRouterActivity activity;

    public RouterWebViewClient(SetupRouterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, String host, String realm) {
        // Loading waits on the user's answer to the challenge, so the bar is hidden before the
        // dialog appears.
        activity.progressBar.setVisibility(View.GONE);
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_router_login, null);
        EditText userField = (EditText) layout.findViewById(R.id.routerUser);
        EditText passwordField = (EditText) layout.findViewById(R.id.routerPassword);
        // The dialog title shows the realm, or the host when the server sent no realm.
        new AlertDialog.Builder(activity)
                .setTitle(realm != null ? realm : host)
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        new SetupRouterDialogListener(activity, userField, passwordField, host, realm, handler))
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling tells the WebView to stop the request instead of sending
                        // credentials.
                        handler.cancel();
                    }
                })
                .show();
    }
}
