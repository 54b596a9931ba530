/*
 * Watches the privacy page load in the fragment's WebView. The fragment's progress dialog closes
 * when loading finishes or fails, and a failure also fills and shows the alert it was given.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Closes the privacy page's progress dialog when the page has loaded; when it cannot load, closes
 * it and shows the given alert with the error.
 */
public final class PrivacyWebViewClient extends WebViewClient {
    public final PrivacyPolicyFragment fragment;
    public final AlertDialog alertDialog;

    public PrivacyWebViewClient(PrivacyPolicyFragment fragment, AlertDialog alertDialog) {
        this.fragment = fragment;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The spinner is closed first, so the alert does not appear over it.
        fragment.progressDialog.dismiss();
        alertDialog.setTitle("Error");
        alertDialog.setMessage(description);
        // A null listener means OK only closes the alert.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (DialogInterface.OnClickListener) null);
        alertDialog.show();
    }
}
