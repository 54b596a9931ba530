package app.speedtest;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

import wifi.monitor.wifi.analyser.signal.strength.SetupRouterActivity;

public final class SetupRouterDialogListener implements DialogInterface.OnClickListener {
    public final SetupRouterActivity activity;
    public final HttpAuthHandler handler;
    public final String authRealm;
    public final EditText passwordInput;
    public final String realm;
    public final String authHost;
    public final String domain;
    public final EditText userInput;

    /**
     * realm and domain are always null. user and password hold the constructor strings, the host
     * and realm of the authentication request.
     */
    public SetupRouterDialogListener(SetupRouterActivity setupRouterActivity, EditText editText, EditText editText2, String str, String str2, final HttpAuthHandler httpAuthHandler) {
        this.activity = setupRouterActivity;
        this.userInput = editText;
        this.passwordInput = editText2;
        this.authHost = str;
        this.authRealm = str2;
        this.realm = null;
        this.domain = null;
        this.handler = httpAuthHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String obj = this.userInput.getText().toString();
        String obj2 = this.passwordInput.getText().toString();
        // Saves the typed user and password for the request's host and realm, and the handler
        // below proceeds with them.
        SetupRouterActivity.webView.setHttpAuthUsernamePassword(this.authHost, this.authRealm, obj, obj2);
        this.handler.proceed(obj, obj2);
        // The progress bar shows only after the request has been resumed.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
}
