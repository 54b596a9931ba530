/*
 * Runs the VLSM tab. onCreateView wires its fields, seek bar and buttons to listeners. Calculating
 * stores the major network in netAddress and opens NetworkConfigDialog, which passes subnet names
 * and host counts to showSubnets(). That method calls allocate(), pure arithmetic on an unsigned
 * 32-bit address, then lists the result, or hides the list and shows the too-small message.
 */
package app.subnet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.model.SubnetResult;
import app.util.IpUtils;
import wifi.monitor.wifi.analyser.signal.strength.R;

import com.google.android.material.snackbar.Snackbar;

/**
 * The VLSM tab: a major network (four octets and a prefix); its calculate button asks for the
 * subnets in NetworkConfigDialog, which hands them back here to be allocated and listed.
 */
public class VlsmFragment extends Fragment {

    public EditText[] ipParts;
    public EditText maskEdit;
    public SeekBar maskSeekBar;
    public ListView resultView;
    /** "a.b.c.d/p" of the major network, set by VlsmClickListener. */
    public String netAddress;

    public VlsmFragment() {
    }

    /**
     * VLSM: the subnets, largest first, each get the smallest block that holds its hosts plus the
     * network and broadcast addresses, one after the other from the network address. Returns null
     * when they do not fit in the network or a subnet asks for no host.
     */
    public static List<SubnetResult> allocate(int network, int prefix, List<String> names, List<Integer> hosts) {
        // Sorting indexes rather than the lists keeps each name paired with its host count.
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < hosts.size(); i++) {
            order.add(i);
        }
        // Stable sort: equal sizes keep the order they were given in.
        order.sort((a, b) -> Integer.compare(hosts.get(b), hosts.get(a)));
        long next = network & 0xFFFFFFFFL;
        long end = next + (1L << (32 - prefix));
        List<SubnetResult> results = new ArrayList<>();
        for (int i : order) {
            int needed = hosts.get(i);
            if (needed < 1) {
                // One count below 1 rejects the whole list, even if the subnets before it were
                // placed.
                return null;
            }
            // Grows the block until its usable addresses cover the need: for 50 hosts the usable
            // counts go 2, 6, 14, 30, 62, stopping at bits 6, a 64-address /26.
            int bits = 2;
            while ((1L << bits) - 2 < needed) {
                bits++;
            }
            long size = 1L << bits;
            // Blocks are packed with no gaps, so the first one that runs past end fails
            // everything: in a /24, 200 hosts take all 256 addresses and 10 more do not fit.
            if (next + size > end) {
                return null;
            }
            SubnetResult result = new SubnetResult();
            result.name = names.get(i);
            result.network = IpUtils.intToIp((int) next);
            result.mask = 32 - bits;
            result.hostsRange = IpUtils.intToIp((int) (next + 1)) + " - " + IpUtils.intToIp((int) (next + size - 2));
            result.broadcast = IpUtils.intToIp((int) (next + size - 1));
            result.sizeRequired = needed;
            result.sizeAllocated = size - 2;
            results.add(result);
            next += size;
        }
        // Results come in allocation order, largest first, not input order; an empty host list
        // gives an empty list.
        return results;
    }

    /**
     * Called by NetworkConfigDialog with the subnets the user gave: allocates them in netAddress and
     * lists them, or says the network is too small.
     */
    public void showSubnets(List<String> names, List<Integer> hosts) {
        // netAddress must already be set by the calculate button; its part after "/" is taken as
        // the prefix.
        List<SubnetResult> results = allocate(IpUtils.networkAddress(this.netAddress),
                Integer.parseInt(this.netAddress.split("/")[1]), names, hosts);
        if (results == null) {
            this.resultView.setVisibility(View.INVISIBLE);
            Snackbar message = Snackbar.make(this.resultView, getString(R.string.vlsm_too_small));
            message.setAction();
            message.show();
            return;
        }
        this.resultView.setAdapter(new ResultAdapter(this, getContext(), results));
        this.resultView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_vlsm, container, false);
        this.ipParts = new EditText[4];
        this.ipParts[0] = (EditText) v.findViewById(R.id.vlsmPartAEditText);
        this.ipParts[1] = (EditText) v.findViewById(R.id.vlsmPartBEditText);
        this.ipParts[2] = (EditText) v.findViewById(R.id.vlsmPartCEditText);
        this.ipParts[3] = (EditText) v.findViewById(R.id.vlsmPartDEditText);
        this.maskEdit = (EditText) v.findViewById(R.id.vlsmMaskEditText);
        this.maskSeekBar = (SeekBar) v.findViewById(R.id.vlsmMaskSeekBar);
        this.resultView = (ListView) v.findViewById(R.id.vlsmResultListView);
        for (int i = 0; i < this.ipParts.length; ++i) {
            this.ipParts[i].addTextChangedListener(new AddressWatcher(this, i, 1));
            this.ipParts[i].setOnKeyListener(new KeyAdvanceListener(1, this));
        }
        this.maskEdit.addTextChangedListener(new PrefixWatcher(4, this));
        this.maskSeekBar.setOnSeekBarChangeListener(new SliderListener(2, this));
        // Mode 1 makes this the calculate button; the clear button below uses mode 0.
        v.findViewById(R.id.vlsmCalculateButton).setOnClickListener(new VlsmClickListener(this, 1));
        ((ImageButton) v.findViewById(R.id.vlsmClearImageButton)).setOnClickListener(new VlsmClickListener(this, 0));
        return v;
    }
}
