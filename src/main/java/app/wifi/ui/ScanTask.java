/*
 * Timer task that, on each tick, passes a UiThreadRunnable to the activity's main thread, because
 * Timer tasks run on a background thread.
 */
package app.wifi.ui;

import java.util.TimerTask;

import app.ui.UiThreadRunnable;

public final class ScanTask extends TimerTask {
    public final NetworkStatusFragment fragment;

    public ScanTask(NetworkStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.getActivity().runOnUiThread(new UiThreadRunnable(28, this));
    }
}
