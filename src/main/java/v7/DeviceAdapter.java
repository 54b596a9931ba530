package v7;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import info.InfoEntry;

import java.util.ArrayList;

import wifi.monitor.wifi.analyser.signal.strength.R;

/**
 * Device rows of the Who-uses-my-Wi-Fi list: IP, MAC and host name of each found host
 * (InfoEntry first, second, third).
 */
public final class DeviceAdapter extends RecyclerView.Adapter {
    public final ArrayList devices;

    public DeviceAdapter(ArrayList devices) {
        this.devices = devices;
    }

    @Override
    public final int getItemCount() {
        return this.devices.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder row = (DeviceViewHolder) holder;
        InfoEntry device = (InfoEntry) this.devices.get(position);
        row.ipText.setText(device.first);
        row.macText.setText(row.macText.getResources().getString(R.string.device_mac, device.second));
        row.nameText.setText(row.nameText.getResources().getString(R.string.device_name, device.third));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false));
    }
}
