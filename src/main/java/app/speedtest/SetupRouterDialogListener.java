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
     * realm and domain are always null. authHost and authRealm hold the host and realm of the
     * authentication request.
     */
    public SetupRouterDialogListener(SetupRouterActivity activity, EditText userInput, EditText passwordInput, String authHost, String authRealm, final HttpAuthHandler handler) {
        this.activity = activity;
        this.userInput = userInput;
        this.passwordInput = passwordInput;
        this.authHost = authHost;
        this.authRealm = authRealm;
        this.realm = null;
        this.domain = null;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String username = this.userInput.getText().toString();
        String password = this.passwordInput.getText().toString();
        // Saves the typed user and password for the request's host and realm, and the handler
        // below proceeds with them.
        SetupRouterActivity.webView.setHttpAuthUsernamePassword(this.authHost, this.authRealm, username, password);
        this.handler.proceed(username, password);
        // The progress bar shows only after the request has been resumed.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
}
