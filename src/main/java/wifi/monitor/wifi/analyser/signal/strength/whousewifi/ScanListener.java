/*
 * Connects HostScanner to the screen. The constructor creates the adapter over the activity's own
 * device list and attaches it to the RecyclerView. After that, each callback posts its list change
 * and a full redraw to the UI thread, in the order the scanner calls them.
 */
package wifi.monitor.wifi.analyser.signal.strength.whousewifi;

import android.app.ProgressDialog;

import info.DeviceInfo;

/**
 * Shows a host scan on the Who-uses-my-Wi-Fi screen: the progress dialog while it runs, and the
 * found devices in the activity's mDeviceList and rv_device_list. The scanner calls it from its own
 * thread, so every change is posted to the UI thread.
 */
public final class ScanListener {
    public final WhoUseWiFiMainActivity activity;
    public final ProgressDialog progressDialog;
    public final DeviceAdapter adapter;

    public ScanListener(WhoUseWiFiMainActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        // The adapter shares mDeviceList rather than copying it, so it sees each add or clear
        // directly; every change still needs a notification, as each callback here sends.
        this.adapter = new DeviceAdapter(activity.mDeviceList);
        activity.mRecyclerView.setAdapter(this.adapter);
    }

    /** A new scan starts from an empty list. */
    public void onScanStarted() {
        // Posted tasks run in call order on the main thread, so this clear always runs before the
        // adds of the same scan.
        this.activity.runOnUiThread(() -> {
            this.activity.mDeviceList.clear();
            this.adapter.mObservable.notifyChanged();
            if (!this.activity.isFinishing()) {
                this.progressDialog.show();
            }
        });
    }

    public void onHostFound(DeviceInfo device) {
        this.activity.runOnUiThread(() -> {
            this.activity.mDeviceList.add(device);
            this.adapter.mObservable.notifyChanged();
        });
    }

    public void onScanFinished() {
        // Reached through scan's finally block, so the dialog closes even when a scan fails part
        // way.
        this.activity.runOnUiThread(this.progressDialog::dismiss);
    }
}
