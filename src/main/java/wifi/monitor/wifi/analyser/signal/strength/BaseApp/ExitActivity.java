/*
 * Exit confirmation screen that cannot be left with the back key. On creation it colours the
 * status bar and shows its own layout with yes and no buttons. It also opens a rate dialog whose
 * two buttons are handled by ExitDialogClickListener. Pressing yes broadcasts "ACTION_CLOSE",
 * which TapToStartActivity listens for, and then finishes; pressing no just finishes.
 */
package wifi.monitor.wifi.analyser.signal.strength.BaseApp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ui.ExitDialogClickListener;

import wifi.monitor.wifi.analyser.signal.strength.R;

import androidx.appcompat.app.AppCompatActivity;

public class ExitActivity extends AppCompatActivity implements View.OnClickListener {
    public ExitActivity activityInstance;
    public LinearLayout yesButton;
    public LinearLayout noButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // System bar backgrounds must be drawn for setStatusBarColor to apply; translucent status
        // is cleared so it does not override the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.start_color));
        setContentView(R.layout.adview_layout_exit1);
        getSharedPreferences("pref_ads", MODE_PRIVATE).getInt("ads_const", 0);
        this.activityInstance = this;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rate_dialog);
        // A colour of 0 is fully transparent, so only the dialog layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.adView);

        ((LinearLayout) dialog.findViewById(R.id.lin_rate_no)).setOnClickListener(new ExitDialogClickListener(this, dialog, 0));
        ((LinearLayout) dialog.findViewById(R.id.lin_rate_yes)).setOnClickListener(new ExitDialogClickListener(this, dialog, 1));

        // The dialog sits over this activity's own layout, so both pairs of yes/no buttons exist
        // at once.
        dialog.show();

        yesButton = (LinearLayout) findViewById(R.id.btnyes);
        noButton = (LinearLayout) findViewById(R.id.btnno);

        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }
    /**
     * Left empty so back does nothing, and the user must choose one of the buttons.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnno:
                finish();
                break;
            case R.id.btnyes:
                // An implicit broadcast with no target package, so any receiver registered for
                // this action gets it, including the one TapToStartActivity registers.
                Intent closeIntent = new Intent("ACTION_CLOSE");
                sendBroadcast(closeIntent);
                finish();
                break;
        }
    }

}
