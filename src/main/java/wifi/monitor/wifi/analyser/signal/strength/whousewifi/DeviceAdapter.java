/*
 * Binds each DeviceInfo of a shared list to one item_device row. onCreateViewHolder inflates the
 * row and wraps it in a DeviceViewHolder, and onBindViewHolder fills that holder's three TextViews
 * from the entry at the given position. The list is only read here, so whoever changes it must
 * notify the adapter afterwards.
 */
package wifi.monitor.wifi.analyser.signal.strength.whousewifi;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import info.DeviceInfo;

import java.util.ArrayList;

import wifi.monitor.wifi.analyser.signal.strength.R;

/**
 * Device rows of the Who-uses-my-Wi-Fi list: IP, MAC and host name of each found host.
 */
public final class DeviceAdapter extends RecyclerView.Adapter {
    /**
     * Holds the same list object the caller passes in, not a copy, so entries added elsewhere show
     * up after the next change notification. Each element is cast to DeviceInfo when it is bound.
     */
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
        DeviceInfo device = (DeviceInfo) this.devices.get(position);
        row.ipText.setText(device.ip);
        // The MAC and host name go through format string resources, so the label text lives in
        // resources and the values are inserted as the DeviceInfo holds them.
        row.macText.setText(row.macText.getResources().getString(R.string.device_mac, device.mac));
        row.nameText.setText(row.nameText.getResources().getString(R.string.device_name, device.hostName));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout parameters apply.
        return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false));
    }
}
