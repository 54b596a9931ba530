/*
 * Groups the speed-test screen with the views and number format one run needs. saveRun writes a
 * finished run as one row of the local database through DatabaseHelper. The network name is read
 * from networkText at save time, so whatever that label shows then is stored.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import wifi.monitor.wifi.analyser.signal.strength.SpeedTestActivity;

import app.model.DatabaseHelper;

/**
 * What one speed-test run works with: the screen, the start label the user reads (the screen's
 * testText), the network-name text and the readout format.
 */
public class SpeedTestHost {
    public final SpeedTestActivity activity;
    public final TextView startLabel;
    public final TextView networkText;
    public final DecimalFormat decimalFormat;

    public SpeedTestHost(SpeedTestActivity activity, TextView startLabel, TextView networkText, DecimalFormat decimalFormat) {
        this.activity = activity;
        this.startLabel = startLabel;
        this.networkText = networkText;
        this.decimalFormat = decimalFormat;
    }

    /**
     * Stores a finished run in tbl_SpeedTest: date and time, download, network type, ping, upload,
     * network name and server host.
     */
    public void saveRun(double ping, double download, double upload, String host) {
        // getActiveNetworkInfo returns null when no network is active. In that case the type is
        // stored as an empty string.
        NetworkInfo info = ((ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        String networkType = info == null ? "" : info.getTypeName();
        // Day, abbreviated month name, year and 12-hour time with an AM/PM marker, written in the
        // device's default locale and stored as text.
        String dateTime = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date());
        // A new helper is opened for each save and closed in the finally block, so the connection
        // is released even when the insert throws.
        DatabaseHelper db = new DatabaseHelper(this.activity, 1);
        try {
            // The column list and the values array are matched by position and must stay in the
            // same order. The three numbers are stored as decimalFormat strings, so their
            // precision follows that format. The bound parameters keep a network name or host
            // containing quotes from breaking the statement.
            db.getWritableDatabase().execSQL("insert into tbl_SpeedTest (date_time, download, network_type, ping, upload, network_name, host_name)"
                            + " values (?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{dateTime, this.decimalFormat.format(download), networkType, this.decimalFormat.format(ping),
                            this.decimalFormat.format(upload), this.networkText.getText().toString(), host});
        } finally {
            db.close();
        }
    }
}
