/*
 * Launch screen that drives its start-up through the main-thread handler. onCreate posts
 * SplashRunnable job 0, continueStartup posts job 1 a second later, and onResume posts job 2 when
 * start-up already moved on while the screen was hidden. canOpenNext follows onResume and onPause.
 * openNextScreen clears it, starts TapToStartActivity and finishes this screen.
 */
package wifi.monitor.wifi.analyser.signal.strength.BaseApp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ui.SplashRunnable;

import wifi.monitor.wifi.analyser.signal.strength.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: shows a loading view and asks for ads consent through SplashRunnable; after the
 * choice, or after 3 s without a network, it opens TapToStartActivity and finishes.
 */
public class SplashActivity extends AppCompatActivity {
    public SharedPreferences.Editor prefsEditor;
    public View loadingView;
    // True only while this screen is in front; the next screen opens only then.
    public boolean canOpenNext;
    /**
     * Set by continueStartup and never cleared, so every later resume posts job 2.
     */
    public boolean startupContinued;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Editor on the private pref_ads preferences, kept in a public field for the runnables.
        this.prefsEditor = getSharedPreferences("pref_ads", MODE_PRIVATE).edit();
        this.loadingView = findViewById(R.id.splash_loading);
        handler.post(new SplashRunnable(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        canOpenNext = true;
        // The user came back after start-up went on while the screen was hidden.
        if (startupContinued) {
            handler.post(new SplashRunnable(this, 2));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        canOpenNext = false;
    }

    /**
     * Called once the consent question is settled; the next screen opens after a short pause.
     */
    public void continueStartup() {
        startupContinued = true;
        // Waits 1000 ms before job 1 runs.
        handler.postDelayed(new SplashRunnable(this, 1), 1000L);
    }

    public void openNextScreen() {
        // Cleared first so that another queued runnable cannot open the next screen a second time.
        canOpenNext = false;
        startActivity(new Intent(this, TapToStartActivity.class));
        finish();
    }
}
