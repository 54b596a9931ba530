package app.speedtest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import traceroute.TraceHop;
import wifi.monitor.wifi.analyser.signal.strength.R;
import wifi.monitor.wifi.analyser.signal.strength.TraceRouteTestActivity;

/**
 * Reads the activity's traceList directly at each call. The count and row contents always
 * follow that list's current state.
 */
public final class TraceRouteAdapter extends BaseAdapter {
    public final Context context;
    public final TraceRouteTestActivity activity;

    public TraceRouteAdapter(TraceRouteTestActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public final int getCount() {
        return this.activity.traceList.size();
    }

    public final Object getItem(int i) {
        return (TraceHop) this.activity.traceList.get(i);
    }

    /**
     * The position doubles as the ID, so IDs shift whenever the list changes.
     */
    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        ResultViewHolder resultViewHolder;
        // A row is inflated only when no recycled view is passed in. A recycled row always carries
        // its ResultViewHolder in its tag.
        if (view == null) {
            // Inflated without a parent, so the root element's layout parameters are not applied.
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.item_list_trace, null);
            resultViewHolder = new ResultViewHolder();
            resultViewHolder.numberText = (TextView) view.findViewById(R.id.textViewNumber);
            resultViewHolder.ipText = (TextView) view.findViewById(R.id.textViewIp);
            resultViewHolder.timeText = (TextView) view.findViewById(R.id.textViewTime);
            resultViewHolder.statusImage = (ImageView) view.findViewById(R.id.imageViewStatusPing);
            view.setTag(resultViewHolder);
        } else {
            resultViewHolder = (ResultViewHolder) view.getTag();
        }
        TraceHop traceHop = (TraceHop) this.activity.traceList.get(i);
        // Rows alternate backgrounds: odd positions use table_odd_lines, and even positions,
        // starting at 0, use table_pair_lines.
        view.setBackgroundResource(i % 2 == 1 ? R.drawable.table_odd_lines : R.drawable.table_pair_lines);
        if (traceHop.successful) {
            resultViewHolder.statusImage.setImageResource(R.drawable.check);
        } else {
            resultViewHolder.statusImage.setImageResource(R.drawable.cross);
        }
        // Shows the zero-based list position, not a number taken from TraceHop.
        resultViewHolder.numberText.setText("" + i);
        resultViewHolder.ipText.setText(traceHop.hostName + " (" + traceHop.ipAddress + ")");
        resultViewHolder.timeText.setText(traceHop.elapsedTime + "ms");
        return view;
    }
}
