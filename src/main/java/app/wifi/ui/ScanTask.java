package app.wifi.ui;

import java.util.TimerTask;

public final class ScanTask extends TimerTask {
    public final NetworkStatusFragment fragment;

    public ScanTask(NetworkStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Run is called on the Timer's own thread, so the callback is posted to the UI thread.
        fragment.getActivity().runOnUiThread(new androidx.activity.b_2(28, this));
    }
}
