/*
 * Groups the four views of one trace row so they are found once.
 */
package app.speedtest;

import android.widget.ImageView;
import android.widget.TextView;

public final class ResultViewHolder {
    public TextView ipText;
    public TextView numberText;
    public ImageView statusImage;
    public TextView timeText;
}
