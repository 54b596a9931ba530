/*
 * Looks up the IP, MAC and name TextViews of one inflated item_device row once, so binding a
 * reused row needs no further searches; a missing id would leave its field null.
 */
package wifi.monitor.wifi.analyser.signal.strength.whousewifi;

import android.view.View;
import android.widget.TextView;

import wifi.monitor.wifi.analyser.signal.strength.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of item_device.
 */
public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final TextView ipText;
    public final TextView macText;
    public final TextView nameText;

    public DeviceViewHolder(View view) {
        super(view);
        this.ipText = (TextView) view.findViewById(R.id.tvDeviceIp);
        this.macText = (TextView) view.findViewById(R.id.tvDeviceMac);
        this.nameText = (TextView) view.findViewById(R.id.tvDeviceName);
    }
}
