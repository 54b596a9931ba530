/*
 * Shows nearby Wi-Fi networks and details of the current connection, refreshed on a timer.
 * onCreate gets the WifiManager and builds the scan receiver, onCreateView binds the views,
 * onResume registers the receiver and starts a Timer that runs a ScanTask every mScanInterval
 * milliseconds, and onPause undoes both. refreshNetworks starts a new scan, turns the latest
 * results into six-field string rows for ScanResultAdapter, and fills the summary texts. It reads
 * viewBinding, so it must not run before onCreateView.
 */
package app.wifi.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import network.ScanResultAdapter;

import network.ScanResultReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import binding.NetworkStatusViews;

import util.WifiUtils;

import wifi.monitor.wifi.analyser.signal.strength.R;

public class NetworkStatusFragment extends Fragment {

    public NetworkStatusViews viewBinding;
    public WifiManager wifiManager;
    public ScanResultReceiver scanReceiver;
    public Timer scanTimer;
    /**
     * Only shown in the interval text; the timer reads mScanInterval instead. 2000 ms matches the
     * 2 seconds shown, so change both together.
     */
    public int mNSRefreshRateSeconds = 2;
    public int mScanInterval = 2000;

    @Override
    public final void onPause() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onResume having registered it first.
        getActivity().unregisterReceiver(scanReceiver);
        // A cancelled Timer cannot be scheduled again, so the field is cleared and the next
        // onResume builds a new one.
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer.purge();
            scanTimer = null;
        }
        mCalled = true;
    }

    @Override
    public final void onResume() {
        // Paired with onPause: each call registers the receiver once and creates a fresh Timer.
        startScanning();
        mCalled = true;
    }

    public final void startScanning() {
        getActivity().registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // A zero or negative interval skips the timer, because scheduleAtFixedRate rejects a
        // period that is not positive; only the receiver is registered then.
        if (mScanInterval > 0) {
            scanTimer = new Timer();
            // A delay of 0 runs the first task at once, then every mScanInterval milliseconds.
            scanTimer.scheduleAtFixedRate(new ScanTask(this), 0, mScanInterval);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Takes the system service from the application context rather than from the activity.
        wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        scanReceiver = new ScanResultReceiver(this);
        WifiUtils.checkWifiManager(wifiManager);
        // Asks for a first scan at creation, before the timer first fires.
        wifiManager.startScan();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View rootView = inflater.inflate(R.layout.network_status_tab1, container, false);
        viewBinding = new NetworkStatusViews(this, rootView);
        return rootView;
    }

    public final void refreshNetworks() {
        WifiUtils.checkWifiManager(wifiManager);
        wifiManager.startScan();
        // getScanResults returns the last completed scan, not the one just requested. If it is
        // null, the whole update is skipped and the views keep their old contents.
        final List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults != null) {
            final List<String[]> availableNetworks = new ArrayList<>();
            // Null (not connected) becomes empty so equals can be called below.
            String connectedBSSID = wifiManager.getConnectionInfo().getBSSID();
            if (connectedBSSID == null) {
                connectedBSSID = "";
            }
            for (int i = 0; i < scanResults.size(); i++) {

                int j = 0;
                // Row layout: 0 BSSID, 1 SSID, 2 capabilities, 3 frequency in MHz, 4 level in dBm,
                // 5 connected flag. The pre-increment moves j before each store, so the fifth
                // store writes index 4.
                final String[] details = new String[6];
                details[j] = scanResults.get(i).BSSID;
                details[++j] = scanResults.get(i).SSID;
                details[++j] = scanResults.get(i).capabilities;
                details[++j] = String.valueOf(scanResults.get(i).frequency);
                details[++j] = String.valueOf(scanResults.get(i).level);
                if (connectedBSSID.equals(scanResults.get(i).BSSID)) {
                    details[++j] = "1"; // Connected
                } else {
                    details[++j] = "0";
                }
                availableNetworks.add(details);
            }
            ListView lvAvailableNetwork = viewBinding.networkList;
            // A new adapter on each refresh replaces the whole list.
            lvAvailableNetwork.setAdapter(new ScanResultAdapter(getActivity(), availableNetworks));
            // This is the raw result count, so one SSID seen from two BSSIDs counts twice.
            int networkCount = scanResults.size();
            Resources resources = getResources();
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();

            String nsInterval = resources.getString(R.string.ns_interval);
            String nsNumberOfAvailableNetwork = resources.getString(R.string.ns_number_of_available_network);
            String connectedNS = resources.getString(R.string.connected_bar);
            String nsIP = resources.getString(R.string.ns_ip);
            String nsSpeed = resources.getString(R.string.ns_speed);

            viewBinding.intervalText.setText(String.format(nsInterval, mNSRefreshRateSeconds)); // set interval

            viewBinding.networkCountText.setText(String.format(nsNumberOfAvailableNetwork, networkCount)); // number of available network

            // Connection texts are updated only while a BSSID is known; when disconnected, the
            // texts keep their earlier values.
            if (connectionInfo.getBSSID() != null) {
                viewBinding.connectedText.setText(String.format(connectedNS, connectionInfo.getSSID())); // connected

                // formatIpAddress turns the int address from WifiInfo into dotted-quad form; the
                // link speed is in Mbps.
                viewBinding.ipText.setText(String.format(nsIP, Formatter.formatIpAddress(connectionInfo.getIpAddress()))); // ip address

                viewBinding.speedText.setText(String.format(nsSpeed, connectionInfo.getLinkSpeed())); // speed
            }
        }
    }
}
