/*
 * Caches six text views and the delete icon of an item_speed_test row, each found by id once at
 * construction. ResultsAdapter fills network name, ping, download, upload, host name and date-time
 * from a SpeedTestResult and sets its delete listener on deleteButton.
 */
package app.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import wifi.monitor.wifi.analyser.signal.strength.R;

import androidx.recyclerview.widget.RecyclerView;

public final class SpeedTestViewHolder extends RecyclerView.ViewHolder {

    public final TextView uploadText;

    public final TextView dateTimeText;

    public final TextView pingText;

    public final TextView networkNameText;

    public final TextView hostNameText;

    public final ImageView deleteButton;

    public final TextView downloadText;

    public SpeedTestViewHolder(View view) {
        super(view);
        this.networkNameText = (TextView) view.findViewById(R.id.tvNetworkName);
        this.pingText = (TextView) view.findViewById(R.id.tvPing);
        this.downloadText = (TextView) view.findViewById(R.id.tvDownload);
        this.uploadText = (TextView) view.findViewById(R.id.tvUpload);
        this.hostNameText = (TextView) view.findViewById(R.id.hostName);
        // tvDateTime is also the id name used in the saved-password row; each holder searches only
        // its own row.
        this.dateTimeText = (TextView) view.findViewById(R.id.tvDateTime);
        this.deleteButton = (ImageView) view.findViewById(R.id.btnDelete);
    }
}
