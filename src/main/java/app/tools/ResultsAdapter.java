/*
 * Shows either saved passwords or speed test results in a RecyclerView, chosen once by the final
 * type field. Creating and binding switch on the same type, so a row's holder always matches its
 * list element type. Each bound row gets a DeleteOrLocationClickListener on its delete icon: mode
 * 3 for passwords, mode 4 for speed tests, each given this adapter and the holder. The list is the
 * caller's own reference, so the caller and this adapter share its changes.
 */
package app.tools;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SavedPassword;
import app.model.SpeedTestResult;
import app.model.DatabaseHelper;
import app.ui.DeleteOrLocationClickListener;

import java.util.ArrayList;
import java.util.List;

import wifi.monitor.wifi.analyser.signal.strength.R;

public final class ResultsAdapter extends RecyclerView.Adapter {

    /**
     * Elements must be SavedPassword when type is 0 and SpeedTestResult otherwise, or the casts
     * during binding throw.
     */
    public final List items;

    public final DatabaseHelper dbHelper;

    // 0 lists saved passwords, any other value lists speed test results
    public final int type;

    public ResultsAdapter(Context context, ArrayList items, int type) {

        this.type = type;
        // Both branches store the same values, so type 1 and every other type build identically
        // here.
        switch (type) {
            case 1:
                this.items = items;
                this.dbHelper = new DatabaseHelper(context, 1);
                break;

            default:
                this.items = items;
                this.dbHelper = new DatabaseHelper(context, 1);
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // Every type counts the same list, so both branches return its size.
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast matches what onCreateViewHolder() created, because both switch on the same
        // final type.
        switch (this.type) {
            case 0:
                SavedPasswordViewHolder passwordViewHolder = (SavedPasswordViewHolder) holder;
                List savedPasswords = this.items;
                String password = ((SavedPassword) savedPasswords.get(position)).password;
                passwordViewHolder.savedPasswordText.setText(password);
                String savedDateTime = ((SavedPassword) savedPasswords.get(position)).dateTime;
                passwordViewHolder.dateTimeText.setText(savedDateTime);
                // Mode 3 marks a saved-password delete; the listener also receives this adapter
                // and the holder.
                passwordViewHolder.deleteButton.setOnClickListener(new DeleteOrLocationClickListener(3, this, passwordViewHolder));
                return;
            default:
                SpeedTestViewHolder speedTestHolder = (SpeedTestViewHolder) holder;
                List speedTests = this.items;
                String networkName = ((SpeedTestResult) speedTests.get(position)).networkName;
                speedTestHolder.networkNameText.setText(networkName);
                String ping = ((SpeedTestResult) speedTests.get(position)).ping;
                speedTestHolder.pingText.setText(ping);
                String download = ((SpeedTestResult) speedTests.get(position)).download;
                speedTestHolder.downloadText.setText(download);
                String upload = ((SpeedTestResult) speedTests.get(position)).upload;
                speedTestHolder.uploadText.setText(upload);
                String hostName = ((SpeedTestResult) speedTests.get(position)).hostName;
                speedTestHolder.hostNameText.setText(hostName);
                String dateTime = ((SpeedTestResult) speedTests.get(position)).dateTime;
                speedTestHolder.dateTimeText.setText(dateTime);
                // Mode 4 marks a speed test delete.
                speedTestHolder.deleteButton.setOnClickListener(new DeleteOrLocationClickListener(4, this, speedTestHolder));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        switch (this.type) {
            case 0:
                // With a null parent, inflate does not apply the layout params of the XML root to
                // the row.
                return new SavedPasswordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_save_password, null, false));
            default:
                return new SpeedTestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speed_test, null, false));
        }
    }
}
