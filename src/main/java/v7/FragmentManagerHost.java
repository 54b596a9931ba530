package v7;

import android.view.View;

/**
 * The scan button: each click starts a new scan on a background thread.
 */
public final class FragmentManagerHost implements View.OnClickListener {
    public final HostScanner scanner;

    public FragmentManagerHost(HostScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new ScanRunnable(this.scanner, 1)).start();
    }
}
