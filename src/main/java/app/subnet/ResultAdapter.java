/*
 * Adapts a list of SubnetResult records to rows on the VLSM screen, one network per row. Each row
 * is inflated fresh. It is filled with the network's name, address and mask, host range, broadcast
 * address, required size, and allocated size with the percentage used. Formatted strings come from
 * the fragment's resources and are rendered as HTML.
 */
package app.subnet;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.model.SubnetResult;
import wifi.monitor.wifi.analyser.signal.strength.R;

final public class ResultAdapter extends ArrayAdapter {

    public final Context rContext;
    public final int rLayoutResource;
    /**
     * The same list is handed to the superclass; getItem and getCount read it directly, and
     * getItem casts each element to SubnetResult.
     */
    public final List rData;
    public final VlsmFragment vlsmFragment;

    public ResultAdapter(VlsmFragment fragment,Context context, List list){
        super(context, R.layout.subnet_result_layout, list);
        this.vlsmFragment = fragment;
        this.rContext = context;
        this.rLayoutResource = R.layout.subnet_result_layout;
        this.rData = list;
    }

    public SubnetResult getItem(int position){
        return (SubnetResult)this.rData.get(position);
    }

    public int getCount(){
        return this.rData.size();
    }

    public View getView(int position, View convertView, ViewGroup parent){
        Fragment fragment = this.vlsmFragment;
        // INFLATE ROW VIEW
        View row = LayoutInflater.from(rContext).inflate(rLayoutResource, parent, false);

        try{
            // NAME OF NETWORK
            TextView resNetworkIDTextView = (TextView) row.findViewById(R.id.resNetworkNameTextView);
            resNetworkIDTextView.setText(getItem(position).name);
            // MAIN NETWORK RESULT
            TextView resNetworkTextView = (TextView) row.findViewById(R.id.resNetworkTextView);
            // The resource string takes network and mask as its two format arguments, and the
            // result is parsed as HTML.
            resNetworkTextView.setText(Html.fromHtml(fragment.getResources().getString(R.string.res_network, getItem(position).network, getItem(position).mask)));
            // HOSTS RANGE
            TextView resHostsRangeTextView = (TextView) row.findViewById(R.id.resHostsRangeTextView);
            resHostsRangeTextView.setText(getItem(position).hostsRange);
            // BROADCAST
            TextView resBroadcastTextView = (TextView) row.findViewById(R.id.resBroadcastTextView);
            resBroadcastTextView.setText(getItem(position).broadcast);
            // NETWORK SIZE REQUIRED
            TextView resNetSizeReqTextView = (TextView) row.findViewById(R.id.resNetSizeRequiredTextView);
            resNetSizeReqTextView.setText(Html.fromHtml(fragment.getResources().getString(R.string.res_net_size_req, getItem(position).sizeRequired)));
            // NETWORK SIZE ALLOCATED
            TextView resNetSizeAllocTextView = (TextView) row.findViewById(R.id.resNetSizeAllocatedTextView);
            resNetSizeAllocTextView.setText(Html.fromHtml(fragment.getResources().getString(R.string.res_net_size_alloc,
                    getItem(position).sizeAllocated,
                    (int)(((float)getItem(position).sizeRequired / (float)getItem(position).sizeAllocated) * 100))));

        } catch (NullPointerException e) {
            // Any failure while filling fields is caught, so the row is still returned, possibly
            // half filled; null pointers are only logged, and other errors are shown as a toast.
            Log.e("Exception", Log.getStackTraceString(e));
        } catch (Exception e) {
            Toast.makeText( getContext() , e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return row;
    }
}
