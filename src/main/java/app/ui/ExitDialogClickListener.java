/*
 * Handles the exit dialog buttons by kind. Kind 0 only closes the dialog. Any other kind opens the
 * app's Play Store page when a network is connected or connecting, or otherwise shows a short
 * centered toast. It closes the dialog in both cases.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ExitActivity;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ExitActivity activity;
    public final Dialog dialog;

    public ExitDialogClickListener(ExitActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                ExitActivity activity = this.activity;
                // getActiveNetworkInfo() returns null when no network is active, and the next
                // check treats that as offline.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                    // The store link ends with the package name of activity.activityInstance, so a
                    // package x.y gives a link ending in details?id=x.y.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.activityInstance.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NEW_TASK lets the store page start in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else {
                    Toast toast = Toast.makeText(activity.getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                dialog.dismiss();
                return;
        }
    }
}
