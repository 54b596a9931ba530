/*
 * Looks up every widget of the connection-info layout once and keeps them in final fields, so
 * ConnectionInfoFragment can write to them on each refresh without repeated findViewById calls.
 * The view passed in must be the inflated connection_info_tab1 root, or contain the same ids.
 * findViewById returns null for a missing id, and the setMax call would then fail with a
 * NullPointerException.
 */
package app.wifi.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cardiomood.android.controls.gauge.SpeedometerGauge;

import wifi.monitor.wifi.analyser.signal.strength.R;

// klasa znajdująca odpowiednie elementy z .xml
public final class ConnectionInfoViews {
    /**
     * The fragment sets this gauge's scale, ticks and coloured ranges, not this class.
     */
    public final SpeedometerGauge speedometer;
    public final TextView connectedText;
    /**
     * A TextView despite its name; it receives the formatted RSSI text.
     */
    public final TextView strengthBar;
    public final TextView strengthPercentText;
    public final ProgressBar qualityBar;
    public final TextView ssidText;
    public final TextView bssidText;
    public final TextView macText;
    public final TextView speedText;
    public final TextView strengthText;
    public final TextView encryptionText;
    public final TextView channelText;
    public final TextView frequencyText;
    public final TextView ipText;
    public final TextView netmaskText;
    public final TextView gatewayText;
    public final TextView dhcpServerText;
    public final TextView dns1Text;
    public final TextView dns2Text;
    public final TextView leaseText;

    public ConnectionInfoViews(View view) {
        this.speedometer = (SpeedometerGauge) view.findViewById(R.id.speedometer);
        this.connectedText = (TextView) view.findViewById(R.id.cinf_connected_textview);
        this.strengthBar = (TextView) view.findViewById(R.id.cinf_strength_bar_view);
        this.strengthPercentText = (TextView) view.findViewById(R.id.cinf_strength_percent_progressbar_now_textView);
        this.qualityBar = (ProgressBar) view.findViewById(R.id.cinf_quality_progressbar_now);
        // A max of 100 lets the signal percentage go straight onto the bar as progress.
        this.qualityBar.setMax(100);
        this.ssidText = (TextView) view.findViewById(R.id.cinf_ssid_view);
        this.bssidText = (TextView) view.findViewById(R.id.cinf_bssid_view);
        this.macText = (TextView) view.findViewById(R.id.cinf_mac_view);
        this.speedText = (TextView) view.findViewById(R.id.cinf_speed_view);
        this.strengthText = (TextView) view.findViewById(R.id.cinf_strength_view);
        this.encryptionText = (TextView) view.findViewById(R.id.cinf_encryption_view);
        this.channelText = (TextView) view.findViewById(R.id.cinf_channel_view);
        this.frequencyText = (TextView) view.findViewById(R.id.cinf_frequency_view);
        this.ipText = (TextView) view.findViewById(R.id.cinf_ip_view);
        this.netmaskText = (TextView) view.findViewById(R.id.cinf_netmask_view);
        this.gatewayText = (TextView) view.findViewById(R.id.cinf_gateway_view);
        this.dhcpServerText = (TextView) view.findViewById(R.id.cinf_dhcp_view);
        this.dns1Text = (TextView) view.findViewById(R.id.cinf_dns1_view);
        this.dns2Text = (TextView) view.findViewById(R.id.cinf_dns2_view);
        // Receives the DHCP lease duration in seconds.
        this.leaseText = (TextView) view.findViewById(R.id.cinf_dhspl_view);
    }
}
