/*
 * Starts a scan off the UI thread on each click by running the shared HostScanner in a new Thread;
 * clicks made during a scan wait on scan's lock.
 */
package wifi.monitor.wifi.analyser.signal.strength.whousewifi;

import android.view.View;

/**
 * The scan button: each click starts a new scan on a background thread.
 */
public final class ScanButtonClickListener implements View.OnClickListener {
    public final HostScanner scanner;

    public ScanButtonClickListener(HostScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new ScanRunnable(this.scanner, 1)).start();
    }
}
