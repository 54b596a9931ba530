/*
 * Scans for nearby Wi-Fi networks and turns the results into a signal chart, a per-channel
 * interference table and three recommended channels, covering channels 1 to 13. onCreate requests
 * a scan, and onCreateView builds the views holder and calls refreshChannels. refreshChannels
 * reads the latest scan results, draws one triangular series per network, scores every channel and
 * hands the rows to ChannelInterferenceAdapter. Colours chosen for each SSID persist in ssidColors
 * across refreshes. The scan receiver is registered in onResume and unregistered in onPause, so
 * the two must stay paired.
 */
package app.wifi.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import receiver.ScanResultReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import util.WifiUtils;
import views.ChannelInterferenceViews;
import wifi.monitor.wifi.analyser.signal.strength.R;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ChannelInterferenceFragment extends Fragment {
    public WifiManager wifiManager;
    public ScanResultReceiver scanReceiver;
    public ChannelInterferenceViews channelViews;
    /**
     * Maps an SSID to an ARGB colour int. Entries are never removed, so a network keeps its colour
     * for the fragment's lifetime, and networks sharing an SSID share a colour.
     */
    public final HashMap ssidColors = new HashMap(); // kolejne nazwy WiFi, dla nowych kolorowe są automatycznie losowane

    @Override
    public final void onCreate(Bundle bundle) {
        // utworzenie menadżera sieci i odbiornika oraz wstępne wyszukanie dostępnych sieci
        this.wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Created here but registered only in onResume.
        this.scanReceiver = new ScanResultReceiver(this);
        WifiUtils.checkWifiManager(this.wifiManager);
        // startScan only requests a scan; getScanResults later returns whatever results the system
        // last delivered, which may predate this request.
        this.wifiManager.startScan();
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.channel_interference_tab1, viewGroup, false);
        // channelViews must exist before refreshChannels runs, because it writes into these views.
        this.channelViews = new ChannelInterferenceViews(this, inflate);
        refreshChannels();
        return inflate;
    }

    public final void refreshChannels() {
        WifiUtils.checkWifiManager(this.wifiManager);
        this.wifiManager.startScan(); // wyszukanie wszystkich sieci
        List<ScanResult> scanResults = this.wifiManager.getScanResults();
        // A null list skips the whole refresh and leaves the previous chart and list untouched.
        if (scanResults != null) {
            WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
            HashMap connectionDetails = new HashMap();
            // "N/N" marks the unconnected state; it later decides what key 2 holds and whether the
            // valuation is shown.
            String connectedBssid = connectionInfo.getBSSID();
            if (connectedBssid == null) {
                connectedBssid = "N/N";
            }
            // If the connected BSSID is absent from the results, the frequency stays 0 and the
            // next loop counts results reporting frequency 0; if several results match, the last
            // one wins.
            int connectedFrequency = 0;
            for (int i = 0; i < scanResults.size(); i++) {
                if (connectedBssid.equals(scanResults.get(i).BSSID)) {
                    connectedFrequency = scanResults.get(i).frequency;
                }
            }
            int sameFrequencyCount = 0;
            for (int i = 0; i < scanResults.size(); i++) {
                if (connectedFrequency == scanResults.get(i).frequency) {
                    sameFrequencyCount++;
                }
            }
            // Key 0 holds the connected frequency, key 1 how many results share it, and key 2 the
            // SSID or "N/N", all as strings. Keys are boxed as Short, so every get must also pass
            // a short; an int key would not match.
            connectionDetails.put((short) 0, connectedFrequency + "");
            connectionDetails.put((short) 1, sameFrequencyCount + "");
            if (connectedBssid.equals("N/N")) {
                connectionDetails.put((short) 2, connectedBssid);
            } else {
                connectionDetails.put((short) 2, connectionInfo.getSSID());
            }
            String labelX = getString(R.string.ci_labelx);
            String labelY = getString(R.string.ci_labely);
            XYMultipleSeriesDataset graphData = new XYMultipleSeriesDataset(1);
            XYMultipleSeriesRenderer graphSettings = new XYMultipleSeriesRenderer();
            // The view returned here is discarded; the chart placed in the layout is created again
            // once every series has been added.
            WifiUtils.createChartView(getActivity(), graphData, graphSettings);
            graphSettings.mMarginsColor = Color.argb(0, 255, 0, 0);
            graphSettings.mPanXEnabled = false;
            graphSettings.mPanYEnabled = false;
            // The Y axis spans -100 to -40 dBm. The X axis spans -2 to 15, so the triangles for
            // channels 1 and 13, which reach two channels either side, fit fully.
            graphSettings.setYAxisMax(-40.0d, 0);
            graphSettings.setYAxisMin(-100.0d, 0);
            graphSettings.mYLabels = 6;
            graphSettings.mYTitle[0] = labelY;
            graphSettings.setXAxisMin(-2.0d, 0);
            int maxChannel = 13 + 2;
            graphSettings.setXAxisMax((double) maxChannel, 0);
            graphSettings.mXLabels = 0;
            graphSettings.mXTitle = labelX;
            graphSettings.mShowGridX = true;
            graphSettings.mShowGridY = true;
            graphSettings.mShowXLabels = true;
            graphSettings.mShowYLabels = true;
            graphSettings.mFitLegend = true;
            graphSettings.mShowCustomTextGridX = true;
            graphSettings.mShowCustomTextGridY = true;
            // With mXLabels at 0 only these custom labels show: the numbers 1 to 13, with empty
            // strings at -2 to 0 and at 14.
            for (int x = -2; x < maxChannel; x++) {
                String emptyLabel = "";
                if(x < 1 || x >= 13 + 1) {
                    graphSettings.addXTextLabel((double) x, emptyLabel);
                }
                else {
                    graphSettings.addXTextLabel((double) x, x + "");
                }
            }

            // Key 2 is always set above, so "tmp" is only a fallback.
            String ssid = "tmp";
            if (connectionDetails.get((short) 2) != null) {
                ssid = (String) connectionDetails.get((short) 2);
            }
            int ssidCount = 0;
            int seriesIndex = 0;
            // Walks the scan results one per pass. Once ssidCount passes the last result, the else
            // branch builds the chart, table and summary and returns, which is the loop's only
            // exit.
            while (true) {
                if (ssidCount < scanResults.size()) {
                    XYSeriesRenderer seriesStyle = new XYSeriesRenderer();
                    HashMap colors = this.ssidColors;
                    String networkSsid = scanResults.get(ssidCount).SSID;
                    if (!colors.containsKey(networkSsid)) {
                        // A first-seen SSID gets random RGB components in 0..254, converted to HSV
                        // and back to a colour int.
                        Random rnd = new Random();
                        float[] hsv = new float[3];
                        Color.RGBToHSV(rnd.nextInt(255), rnd.nextInt(255), rnd.nextInt(255), hsv);
                        colors.put(networkSsid, Color.HSVToColor(hsv));
                    }
                    seriesStyle.mColor = (Integer) colors.get(networkSsid);
                    seriesStyle.mFillPoints = true;
                    // WifiInfo.getSSID returns the name in double quotes when it decodes as UTF-8,
                    // so the quotes are stripped before comparing it with the bare scan SSID.
                    // Every result with that SSID gets the thick line and value labels.
                    if (scanResults.get(ssidCount).SSID.equals(ssid.replace("\"", ""))) {
                        seriesStyle.mLineWidth = 5.0f;
                        seriesStyle.pointSize = 5;
                        seriesStyle.mDisplayChartValues = true;
                        seriesStyle.mChartValuesTextSize = 15.0f;
                        seriesStyle.mPointStrokeWidth = 10.0f;
                    } else {
                        seriesStyle.mLineWidth = 2.0f;
                        seriesStyle.pointSize = 2;
                        seriesStyle.mPointStrokeWidth = 3.0f;
                    }
                    XYSeries series = new XYSeries(scanResults.get(ssidCount).SSID);
                    int channel = WifiUtils.frequencyToChannel(scanResults.get(ssidCount).frequency); // kanał
                    // Results outside channels 1..13 get no series. seriesIndex advances only when
                    // a series is added, keeping each series at the same index as its renderer,
                    // since the chart pairs them by position.
                    if (channel >= 1 && channel <= 13) {
                        // For example, a network on channel 6 at -55 dBm draws (4,-100), (6,-55)
                        // and (8,-100).
                        series.add((double) (channel - 2), -100.0d);
                        series.add((double) channel, (double) scanResults.get(ssidCount).level);
                        series.add((double) (channel + 2), -100.0d);
                        synchronized (graphData) {
                            graphData.mSeries.add(seriesIndex, series);
                        }
                        graphSettings.mRenderers.add(seriesIndex, seriesStyle);
                        seriesIndex++;
                    }
                    ssidCount++;
                } else {
                    // Inserts the finished chart at position 0 of graphLayout on each refresh.
                    this.channelViews.graphLayout.addView(WifiUtils.createChartView(getActivity(), graphData, graphSettings), 0);
                    ArrayList arrayList = new ArrayList(); // wiersze listy
                    int[] nets_on_channels = new int[13]; // ile sieci na danym kanale
                    for (int i = 0; i < nets_on_channels.length; i++) {
                        nets_on_channels[i] = 0;
                    }
                    for (int i = 0; i < scanResults.size(); i++) {
                        // Channel 1 maps to index 0; anything outside 1..13 is not counted.
                        int index = WifiUtils.frequencyToChannel(scanResults.get(i).frequency) - 1;
                        if (index >= 0 && index <= 12) {
                            nets_on_channels[index] = nets_on_channels[index] + 1;
                        }
                    }
                    // Scores use 17 slots with channel c at index c+1, so the two-channel spread
                    // of channels 1 and 13 reaches indices 0 and 16 without going out of bounds.
                    // Every slot starts at 500.
                    final int[] channel_assesment = new int[17];
                    for (int i = 0; i < channel_assesment.length; i++) {
                        channel_assesment[i] = 500;
                    }
                    for (int k = 0; k < scanResults.size(); k++) {
                        int f = WifiUtils.frequencyToChannel(scanResults.get(k).frequency);
                        if (f >= 1 && f <= 13) {
                            int lev = (scanResults.get(k).level);
                            // Each network lowers its own channel by 0.2*adjustedLevel(level,
                            // 0)+80, the channels one away by 0.2*adjustedLevel(level, 20)+72, and
                            // those two away by 0.2*adjustedLevel(level, 40)+64; each cast
                            // truncates toward zero. For example, if adjustedLevel gave 0, one
                            // network on channel 6 would take index 7 from 500 to 420, indices 6
                            // and 8 to 428, and indices 5 and 9 to 436.
                            channel_assesment[f + 1] = (int) ((float) channel_assesment[f + 1] - ((0.2f * WifiUtils.adjustedLevel(lev, 0)) + 80.0f));
                            channel_assesment[f] = (int) ((float) channel_assesment[f] - ((0.2f * WifiUtils.adjustedLevel(lev, 20)) + 72.0f));
                            channel_assesment[f - 1] = (int) ((float) channel_assesment[f - 1] - ((0.2f * WifiUtils.adjustedLevel(lev, 40)) + 64.0f));
                            channel_assesment[f + 2] = (int) ((float) channel_assesment[f + 2] - ((0.2f * WifiUtils.adjustedLevel(lev, 20)) + 72.0f));
                            channel_assesment[f + 3] = (int) ((float) channel_assesment[f + 3] - ((0.2f * WifiUtils.adjustedLevel(lev, 40)) + 64.0f));
                        }
                    }
                    for (int i = 0; i < channel_assesment.length; i++) {
                        // Dividing by 5 turns the starting 500 into 100, so an untouched channel
                        // scores 100, and 420 becomes 84. Integer division truncates toward zero,
                        // so -3 becomes 0 even before the clamp.
                        channel_assesment[i] = channel_assesment[i] / 5;
                        if (channel_assesment[i] < 0) {
                            channel_assesment[i] = 0;
                        }
                    }
                    // Repeats the same scoring but skips the connected access point, so it does
                    // not count against its own channel. When not connected, "tmp" is compared,
                    // which no MAC-format BSSID equals.
                    int[] channel_assesment2 = new int[17];
                    for (int i = 0; i < channel_assesment2.length; i++) {
                        channel_assesment2[i] = 500;
                    }
                    String bssid = wifiManager.getConnectionInfo().getBSSID();
                    String bssidNotNull = bssid == null ? "tmp" : bssid;
                    for (int nr = 0; nr < scanResults.size(); nr++) {
                        if (!scanResults.get(nr).BSSID.equals(bssidNotNull)) {
                            int freq = WifiUtils.frequencyToChannel(scanResults.get(nr).frequency);
                            int lev = (scanResults.get(nr).level);
                            if (freq >= 1 && freq <= 13) {
                                channel_assesment2[freq + 1] = (int) ((float) channel_assesment2[freq + 1] - ((0.2f * WifiUtils.adjustedLevel(lev, 0)) + 80.0f));
                                channel_assesment2[freq] = (int) ((float) channel_assesment2[freq] - ((0.2f * WifiUtils.adjustedLevel(lev, 20)) + 72.0f));
                                channel_assesment2[freq - 1] = (int) ((float) channel_assesment2[freq - 1] - ((0.2f * WifiUtils.adjustedLevel(lev, 40)) + 64.0f));
                                channel_assesment2[freq + 2] = (int) ((float) channel_assesment2[freq + 2] - ((0.2f * WifiUtils.adjustedLevel(lev, 20)) + 72.0f));
                                channel_assesment2[freq + 3] = (int) ((float) channel_assesment2[freq + 3] - ((0.2f * WifiUtils.adjustedLevel(lev, 40)) + 64.0f));
                            }
                        }
                    }
                    for (int i = 0; i < channel_assesment2.length; i++) {
                        channel_assesment2[i] = channel_assesment2[i] / 5;
                        if (channel_assesment2[i] < 0) {
                            channel_assesment2[i] = 0;
                        }
                    }
                    int[] channel_assesment_average = new int[13];
                    // For channel j+1 the average covers indices j to j+4, that is, the channel
                    // and two either side. Channel 1, for example, uses indices 0..4, and the
                    // outer slots stay at 100 unless a network spills into them.
                    for (int i = 2; i < channel_assesment_average.length + 2; i++) {
                        channel_assesment_average[i - 2] = ((((channel_assesment2[i - 2] + channel_assesment2[i - 1]) + channel_assesment2[i]) + channel_assesment2[i + 1]) + channel_assesment2[i + 2]) / 5;
                    }
                    for (int id = 0; id < 13; id++) {
                        // Row layout read by ChannelInterferenceAdapter: the channel, its own
                        // score with the connected access point counted, its network count, and
                        // the neighbourhood average without that access point.
                        arrayList.add(new String[]{String.valueOf(id + 1), channel_assesment[id + 2] + "", nets_on_channels[id] + "", channel_assesment_average[id] + ""});
                    }

                    // OBLICZANIE NAJLEPSZYCH KANAŁÓW WG ŚREDNIEJ OCEN
                    // znalezienie 3 najlepszych kanałów i wypisanie ich
                    int chvalue1 = 0;
                    int id16_1 = 0, id16_2 = 0, id16_3 = 0, chvalue = 0, chvalue2 = 0, chvalue3 = 0;
                    // A single pass keeps the three highest averages in descending order, shifting
                    // lower slots down on each insert. Comparisons are strict, so ties keep the
                    // earlier channel. For example, averages 90, 95 and 80 for channels 1 to 3 end
                    // as channels 2, 1, 3. Slots start at 0, so if fewer than three channels score
                    // above 0, the unfilled slots keep index 0 and show channel 1.
                    for (int id16 = 0; id16 < 13; id16++) {
                        chvalue = channel_assesment_average[id16];
                        if (chvalue1 < chvalue) {
                            chvalue3 = chvalue2;
                            id16_3 = id16_2;
                            chvalue2 = chvalue1;
                            id16_2 = id16_1;
                            chvalue1 = chvalue;
                            id16_1 = id16;
                        } else if (chvalue2 < chvalue) {
                            chvalue3 = chvalue2;
                            id16_3 = id16_2;
                            chvalue2 = chvalue;
                            id16_2 = id16;
                        } else if (chvalue3 < chvalue) {
                            id16_3 = id16;
                            chvalue3 = chvalue;
                        }
                    }
                    int[] ChannelIdTab = new int[3];
                    ChannelIdTab[0] = id16_1 + 1;
                    ChannelIdTab[1] = id16_2 + 1;
                    ChannelIdTab[2] = id16_3 + 1;
                    this.channelViews.recommendedText.setText(String.format(getResources().getString(R.string.ci_recommended_bar), ChannelIdTab[0],ChannelIdTab[1],ChannelIdTab[2]));
                    // ustalenie adaptera listy;
                    ListView channelList = this.channelViews.channelList;
                    channelList.setAdapter(new ChannelInterferenceAdapter(this, getActivity(), arrayList));

                    // Shown only while connected. The stored frequency string is turned back into
                    // a channel index; an index outside 0..12 leaves the valuation views
                    // unchanged.
                    if (!((String) connectionDetails.get((short) 2)).equals("N/N")) {
                        int channelIndex = WifiUtils.frequencyToChannel(Integer.valueOf(Integer.parseInt((String) connectionDetails.get((short) 0)))) - 1;
                        Log.d("tak", "updateValuationList: " + channelIndex + " / 13");
                        if (channelIndex < 13 && channelIndex >= 0) {
                            // The text shows the average divided by 10, a 0..10 figure by integer
                            // division (84 shows as 8); the bar gets the raw 0..100 average.
                            this.channelViews.valuationText.setText(String.format(getResources().getString(R.string.valuation), (channel_assesment_average[channelIndex] / 10)));
                            this.channelViews.valuationBar.setProgress(channel_assesment_average[WifiUtils.frequencyToChannel(Integer.valueOf(Integer.parseInt((String) connectionDetails.get((short) 0)))) - 1]);
                        }
                    }
                    String currentBssid = connectionInfo.getBSSID();
                    if (currentBssid != null) {
                        final Integer numberOfNetworks = Integer.valueOf(Integer.parseInt((String) connectionDetails.get((short) 1)));
                        // channelNumber holds the frequency from key 0, and frequencyToChannel
                        // converts it to the channel shown below.
                        final Integer channelNumber = Integer.parseInt((String) connectionDetails.get((short) 0));
                        final String connectedNetworkName = (String) connectionDetails.get((short) 2);

                        Resources res = getResources();
                        this.channelViews.connectedText.setText(String.format(res.getString(R.string.connected_bar), connectedNetworkName));
                        int channel_nr = WifiUtils.frequencyToChannel(channelNumber);
                        this.channelViews.channelText.setText(String.format(res.getString(R.string.ci_channel_bar), channel_nr));
                        this.channelViews.networksOnChannelText.setText(String.format(res.getString(R.string.ci_number_of_networks_on_this_channel_bar), numberOfNetworks));
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void onResume() {
        // Registering here and unregistering in onPause keeps one registration while resumed;
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        getActivity().registerReceiver(this.scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Sets the flag the fragment framework checks to confirm the base callback ran, since
        // super.onResume() is not called.
        super.mCalled = true;
    }

    @Override
    public final void onPause() {
        getActivity().unregisterReceiver(this.scanReceiver);
        super.mCalled = true;
    }

}
