package app.speedtest;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

import wifi.monitor.wifi.analyser.signal.strength.SetupRouterActivity;

public final class SetupRouterDialogListener implements DialogInterface.OnClickListener {
    public final SetupRouterActivity activity;
    public final HttpAuthHandler handler;
    public final String password;
    public final EditText passwordInput;
    public final String realm;
    public final String user;
    public final String domain;
    public final EditText userInput;

    /**
     * realm and domain are always null. user and password are the constructor strings, kept apart
     * from what the dialog fields will hold.
     */
    public SetupRouterDialogListener(SetupRouterActivity setupRouterActivity, EditText editText, EditText editText2, String str, String str2, final HttpAuthHandler httpAuthHandler) {
        this.activity = setupRouterActivity;
        this.userInput = editText;
        this.passwordInput = editText2;
        this.user = str;
        this.password = str2;
        this.realm = null;
        this.domain = null;
        this.handler = httpAuthHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String obj = this.userInput.getText().toString();
        String obj2 = this.passwordInput.getText().toString();
        // Saves the constructor's user and password, while the handler below proceeds with the
        // typed text. The two need not match.
        SetupRouterActivity.webView.setHttpAuthUsernamePassword(this.user, this.password, this.realm, this.domain);
        this.handler.proceed(obj, obj2);
        // The progress bar shows only after the request has been resumed.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
}
