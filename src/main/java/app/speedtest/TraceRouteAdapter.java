/*
 * Supplies trace route hops to a list view, one row per hop. Each row's views are found once, when
 * the row is inflated, and kept in a ResultViewHolder stored as the view's tag, so recycled rows
 * skip the lookups.
 */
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

    public final Object getItem(int position) {
        return this.activity.traceList.get(position);
    }

    /**
     * The position serves as the id, so a hop's id shifts if entries are inserted or removed
     * before it.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        ResultViewHolder holder;
        // A null view means no recycled row is available, so a new one is inflated and its holder
        // is cached in the tag for later reuse.
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_list_trace, null);
            holder = new ResultViewHolder();
            holder.numberText = (TextView) view.findViewById(R.id.textViewNumber);
            holder.ipText = (TextView) view.findViewById(R.id.textViewIp);
            holder.timeText = (TextView) view.findViewById(R.id.textViewTime);
            holder.statusImage = (ImageView) view.findViewById(R.id.imageViewStatusPing);
            view.setTag(holder);
        } else {
            // Recycled rows come from this adapter, so their tag holds the holder set when they
            // were inflated.
            holder = (ResultViewHolder) view.getTag();
        }
        TraceHop traceHop = (TraceHop) this.activity.traceList.get(position);
        // Alternates row backgrounds: position 3 gets the odd-line drawable and position 4 the
        // pair-line one.
        view.setBackgroundResource(position % 2 == 1 ? R.drawable.table_odd_lines : R.drawable.table_pair_lines);
        if (traceHop.successful) {
            holder.statusImage.setImageResource(R.drawable.check);
        } else {
            holder.statusImage.setImageResource(R.drawable.cross);
        }
        // Numbering is zero-based, so the first hop shows 0.
        holder.numberText.setText("" + position);
        holder.ipText.setText(traceHop.hostName + " (" + traceHop.ipAddress + ")");
        holder.timeText.setText(traceHop.elapsedTime + "ms");
        return view;
    }
}
