/*
 * Shows details of the current Wi-Fi connection: an animated gauge and bars for signal strength, a
 * signal-over-time chart, and link, IP and DHCP fields. refreshConnectionInfo reads WifiInfo,
 * appends the current RSSI to the single series kept in signalHistory and rebuilds the chart
 * settings. Only when a BSSID exists does it animate the gauge and fill the text views through
 * ConnectionInfoViews. The history and its time origin lastResetTimeNanosec are reset in onResume,
 * in onPause and after 300 seconds, so x values stay within the chart's 0 to 300 second axis.
 */
package app.wifi.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cardiomood.android.controls.gauge.SpeedometerGauge;
import com.cardiomood.android.controls.gauge.SpeedEvaluator;
import com.cardiomood.android.controls.gauge.SpeedUpdateListener;

import gauge.SpeedometerLabelConverter;
import receiver.ScanResultReceiver;

import java.util.HashMap;
import java.util.List;

import util.WifiUtils;
import wifi.monitor.wifi.analyser.signal.strength.R;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ConnectionInfoFragment extends Fragment {
    public WifiManager wifiManager;
    public ScanResultReceiver scanResultReceiver;
    public ConnectionInfoViews infoViews;
    /**
     * Holds at most one series, under the key "KEY", carrying every sample since the last reset.
     */
    public final HashMap<Object, XYSeries> signalHistory = new HashMap<Object, XYSeries>();
    /**
     * The System.nanoTime origin from which the chart's x values are counted in seconds.
     */
    public long lastResetTimeNanosec = 0L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        wifiManager = (WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        scanResultReceiver = new ScanResultReceiver(this);
        WifiUtils.checkWifiManager(wifiManager);
        wifiManager.startScan();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Wczytywanie layoutu z pliku xml:
        View layoutView = inflater.inflate(R.layout.connection_info_tab1, container, false);
        infoViews = new ConnectionInfoViews(layoutView);

        // A 0..100 scale matches the gauge value used below, RSSI plus 100.
        SpeedometerLabelConverter converter = new SpeedometerLabelConverter(20, this);
        infoViews.speedometer.setLabelConverter(converter);
        infoViews.speedometer.setMaxSpeed(100);
        infoViews.speedometer.setMajorTickStep(10);
        infoViews.speedometer.setMinorTicks(5);
        // Add color ranges to speedometer depending on speed
        infoViews.speedometer.addColoredRange(0, 25, Color.RED);
        infoViews.speedometer.addColoredRange(25, 50, Color.YELLOW);
        infoViews.speedometer.addColoredRange(50, 100, Color.GREEN);
        infoViews.speedometer.setLabelTextSize(15);
        infoViews.speedometer.setSpeed(0);

        refreshConnectionInfo();
        return layoutView;
    }

    public final void refreshConnectionInfo() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        // Without a BSSID the series title becomes "EXAMPLE".
        if (wifiInfo.getBSSID() == null) {
            ssid = "EXAMPLE";
        }

        // Uaktualnienie wykresu natężenia sygnału w czasie:
        double rssi_now = (double) wifiInfo.getRssi();
        // The -100 floor keeps samples on the chart's lower edge and the gauge value at 0 or
        // above.
        if (rssi_now < -100) {
            rssi_now = -100;
        }
        String label_x = getString(R.string.sg_labelx);
        String label_y = getString(R.string.sg_labely);

        XYMultipleSeriesDataset graphData = new XYMultipleSeriesDataset(1);

        XYMultipleSeriesRenderer graphSettings = new XYMultipleSeriesRenderer();
        WifiUtils.createChartView(getActivity(), graphData, graphSettings);

        graphSettings.mMarginsColor = Color.argb(0, 255, 0, 0);
        graphSettings.mPanXEnabled = false;
        graphSettings.mPanYEnabled = false;

        graphSettings.setYAxisMax(-40.0d, 0);
        graphSettings.setYAxisMin(-100.0d, 0);
        graphSettings.mYLabels = 3;
        graphSettings.mYTitle[0] = label_y;
        graphSettings.setXAxisMin(0.0d, 0);
        graphSettings.setXAxisMax(300, 0);
        graphSettings.mXLabels = 15;
        graphSettings.mXTitle = label_x;

        graphSettings.mShowGridX = true;
        graphSettings.mShowGridY = true;
        graphSettings.mShowXLabels = true;
        graphSettings.mShowYLabels = true;
        graphSettings.mShowLegend = false;
        graphSettings.mShowCustomTextGridX = true;
        graphSettings.mShowCustomTextGridY = true;

        // Whole seconds since the last reset, truncated; 12.7 s becomes 12.
        long time = (System.nanoTime() - lastResetTimeNanosec) / 1000000000;
        int rssi = (int) rssi_now;

        // historia jest czyszczona po 300 sekundach
        if (time > 300) {
            // Past 300 s the history restarts at x = 0, so the plot never runs off the 0 to 300
            // axis.
            lastResetTimeNanosec = System.nanoTime();
            signalHistory.clear();
            time = 0;
        }

        XYSeriesRenderer seriesStyle = new XYSeriesRenderer();
        seriesStyle.mColor = Color.BLUE;
        seriesStyle.mFillPoints = true;
        seriesStyle.mLineWidth = 1;
        seriesStyle.pointSize = 2;
        seriesStyle.mPointStrokeWidth = 1;

        XYSeries series;
        // An existing series just gets the new point. Otherwise a new series is titled with the
        // current SSID, so the title changes only after a reset.
        if (signalHistory.containsKey("KEY")) {
            series = signalHistory.get("KEY");
            series.add(time, rssi);
            signalHistory.remove("KEY");
            signalHistory.put("KEY", series);
        } else {
            series = new XYSeries(ssid);
            series.add(time, rssi);
            signalHistory.put("KEY", series);
        }
        // Dataset and renderer lists are paired by index, so both get their entry at position 0.
        synchronized (graphData){
            graphData.mSeries.add(0,series);
        }
        graphSettings.mRenderers.add(0,seriesStyle);

        // Aktualizacja danych o połączeniu:
        if (wifiInfo.getBSSID() != null) {

            // Aktualizacja animowanego wskaźnika siły sygnału:
            SpeedometerGauge speedometer = infoViews.speedometer;
            // The gauge value is RSSI + 100, so -65 dBm gives 35, inside the yellow band; anything
            // above maxSpeed is capped.
            double speed = rssi_now + 100.0f;
            if (speed < 0.0f) {
                throw new IllegalArgumentException("Negative value specified as a speed.");
            }
            if (speed > speedometer.maxSpeed) {
                speed = speedometer.maxSpeed;
            }
            // Animates from the gauge's current value to the new one over one second.
            ValueAnimator speedChangeAnim
                    = ValueAnimator.ofObject(new SpeedEvaluator(speedometer),
                    speedometer.getSpeed(), speed);
            speedChangeAnim.setDuration(1000L);
            speedChangeAnim.setStartDelay(0L);
            speedChangeAnim.addUpdateListener(new SpeedUpdateListener(1, speedometer));
            speedChangeAnim.start();


            // Aktualizacja przykładowych informacji dla połączenia:

            infoViews.strengthBar.setText(String.format(getResources().getString(R.string.cinf_strength_bar_view), wifiInfo.getRssi()));
            infoViews.strengthPercentText.setText(String.format(getResources().getString(R.string.percent_textView), String.valueOf(WifiUtils.signalPercent(wifiInfo.getRssi()))));
            infoViews.qualityBar.setProgress(WifiUtils.signalPercent(wifiInfo.getRssi()));
            infoViews.connectedText.setText(String.format(getString(R.string.connected_bar), wifiInfo.getSSID()));

            // Pobranie informacji o połączeniu:
            List<ScanResult> scanResultList = wifiManager.getScanResults();
            if (scanResultList != null) {
                // If the connected BSSID is absent from the results, the encryption is derived
                // from an empty string and the frequency shows as 1.
                String caps = "";
                int frequency = 1;

                for (int i = 0; i < scanResultList.size(); i++) {
                    if (scanResultList.get(i).BSSID.equals(wifiInfo.getBSSID())) {
                        caps = scanResultList.get(i).capabilities;
                        frequency = scanResultList.get(i).frequency;
                    }
                }

                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                infoViews.ssidText.setText(wifiInfo.getSSID());
                infoViews.bssidText.setText(wifiInfo.getBSSID());
                infoViews.macText.setText(wifiInfo.getMacAddress());
                infoViews.speedText.setText(String.format(getString(R.string.Mbps_textView), wifiInfo.getLinkSpeed()));
                infoViews.strengthText.setText(String.format(getString(R.string.dBm_textView), wifiInfo.getRssi()));
                infoViews.encryptionText.setText(WifiUtils.encryptionName(caps));
                infoViews.channelText.setText(String.valueOf(WifiUtils.frequencyToChannel(frequency)));
                infoViews.frequencyText.setText(String.valueOf(frequency));

                // Formatter.formatIpAddress reads the int as four bytes in little-endian order,
                // the order WifiInfo and DhcpInfo use for IPv4 addresses.
                infoViews.ipText.setText(Formatter.formatIpAddress(wifiInfo.getIpAddress()));
                infoViews.netmaskText.setText(Formatter.formatIpAddress(dhcpInfo.netmask));
                infoViews.gatewayText.setText(Formatter.formatIpAddress(dhcpInfo.gateway));
                infoViews.dhcpServerText.setText(Formatter.formatIpAddress(dhcpInfo.serverAddress));
                infoViews.dns1Text.setText(Formatter.formatIpAddress(dhcpInfo.dns1));
                infoViews.dns2Text.setText(Formatter.formatIpAddress(dhcpInfo.dns2));
                // DhcpInfo.leaseDuration is in seconds and is shown unconverted.
                infoViews.leaseText.setText(String.valueOf(dhcpInfo.leaseDuration));
            }
        }
    }

    @Override
    public final void onPause() {
        // Pairs with the registration in onResume; unregistering twice would throw
        // IllegalArgumentException.
        requireContext().unregisterReceiver(scanResultReceiver);
        // Resetting here and in onResume starts each visit with a fresh graph at x = 0.
        lastResetTimeNanosec = System.nanoTime();
        signalHistory.clear();
        super.mCalled = true;
    }

    @Override
    public final void onResume() {
        requireContext().registerReceiver(scanResultReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        lastResetTimeNanosec = System.nanoTime();
        signalHistory.clear();
        super.mCalled = true;
    }
}
