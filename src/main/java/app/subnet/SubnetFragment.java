/*
 * Runs the single-network subnet calculator. Four octet fields and a prefix field, with a seek bar
 * that writes the prefix, produce the network address, mask, wildcard, host range, broadcast
 * address and network size. onCreateView looks up the views, clears the inputs and hides the
 * result table. It then wires listeners that validate octets, move focus, react to prefix changes
 * and handle the clear button. calculate is the shared entry point that several of those listeners
 * call: it reads the fields, then fills and shows the result table, or hides it while the input is
 * invalid.
 */
package app.subnet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.util.IpUtils;
import app.ui.ScreenButtonClickListener;
import wifi.monitor.wifi.analyser.signal.strength.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class SubnetFragment extends Fragment {

    /**
     * Holds the four octet fields in address order; the listeners use positions in it to choose
     * the next field.
     */
    public EditText[] ipParts;
    public EditText maskEdit;
    public SeekBar maskSeekBar;
    public TableLayout resultTable;
    public TextView networkText;
    public TextView maskText;
    public TextView wildcardText;
    public TextView hostsRangeText;
    public TextView broadcastText;
    public TextView netSizeText;

    public SubnetFragment() {
        // Required empty public constructor
    }

    /**
     * Static so listeners holding only the fragment can trigger a recalculation. It must run after
     * onCreateView has filled the view fields.
     */
    public static void calculate(SubnetFragment subnetFragment) {
        try
        {
            // FORMING NETWORK STRING AS: IP/MASK
            String netAddressCompleted = subnetFragment.ipParts[0].getText().toString() + "." +
                    subnetFragment.ipParts[1].getText().toString() + "." +
                    subnetFragment.ipParts[2].getText().toString() + "." +
                    subnetFragment.ipParts[3].getText().toString() + "/" +
                    subnetFragment.maskEdit.getText().toString();
            // A rejected address hides the table through the IllegalArgumentException branch
            // below. Parse failures take the same branch, since NumberFormatException is a
            // subclass.
            if(!IpUtils.isValidNetwork(netAddressCompleted)) throw new IllegalArgumentException("netAddress not valid");

            int networkInt = IpUtils.networkAddress(netAddressCompleted); // NETWORK ADDRESS IN INT
            // RESULT VARIABLES TO SHOW
            String networkStr = IpUtils.intToIp(networkInt);
            int networkSizeInt = IpUtils.networkSize(Integer.parseInt(netAddressCompleted.split("/")[1]));
            // Prefix 0 is special-cased because Java masks shift counts to five bits, so -1 << 32
            // would stay all ones. /26 gives -1 << 6, with the top 26 bits set.
            int maskInt = (Integer.parseInt(netAddressCompleted.split("/")[1]) != 0
                    ? 0xFFFFFFFF << (32 - Integer.parseInt(netAddressCompleted.split("/")[1])) : 0);
            // Broadcast is placed networkSizeInt + 1 past the network address, so the host range
            // below spans the networkSizeInt addresses between them.
            int broadcast = (networkSizeInt + 1) + networkInt;
            String maskStr = IpUtils.intToIp(maskInt);
            String broadcastStr = IpUtils.intToIp(broadcast);
            String hostsRangeStr = IpUtils.intToIp(networkInt + 1) + " - " + IpUtils.intToIp(broadcast - 1);
            String wildcardStr = "";
            String networkSizeStr = String.valueOf(networkSizeInt);

            // SUBNET CALCULATION
            int maskIP = Integer.valueOf(subnetFragment.maskEdit.getText().toString());
            // The wildcard is the bitwise complement of the mask: /24 leaves the low 8 bits set.
            // The prefix is parsed again here from maskEdit rather than from the split string.
            wildcardStr = IpUtils.intToIp(~(maskIP != 0 ? 0xFFFFFFFF << (32 - maskIP) : 0));
            // /0 replaces the computed values with fixed text covering the whole address space.
            // Prefixes above 30 leave no room for separate network, host and broadcast addresses,
            // so those rows read NONE.
            if (maskIP == 0) {
                networkStr = "0.0.0.0";
                hostsRangeStr = "0.0.0.1 - 255.255.255.254";
                broadcastStr = "255.255.255.255";
            } else if (maskIP > 30) {
                broadcastStr = "NONE";
                networkSizeStr = "NONE";
                hostsRangeStr = "NONE";
            }
            // SHOW RESULT
            subnetFragment.networkText.setText(networkStr);
            subnetFragment.maskText.setText(maskStr);
            subnetFragment.wildcardText.setText(wildcardStr);
            subnetFragment.hostsRangeText.setText(hostsRangeStr);
            subnetFragment.broadcastText.setText(broadcastStr);
            subnetFragment.netSizeText.setText(networkSizeStr);

            // The table is shown only after every result view has been filled.
            subnetFragment.resultTable.setVisibility(View.VISIBLE);
        } catch (IllegalArgumentException invalid) {
            // NETWORK IS NOT VALID
            subnetFragment.resultTable.setVisibility(View.INVISIBLE);
        } catch (Exception e)
        { // Todo Error message
            // Any other failure surfaces as a toast with the exception message.
            Toast.makeText(subnetFragment.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // CREATING VIEW
        View v = inflater.inflate(R.layout.fragment_subnet, container, false);

        // FINDING IP-PARTS INPUT AND STORING IT INTO EDITTEXT-ARRAY
        this.ipParts = new EditText[4];
        this.ipParts[0] = (EditText) v.findViewById(R.id.ipPartAEditText);
        this.ipParts[1] = (EditText) v.findViewById(R.id.ipPartBEditText);
        this.ipParts[2] = (EditText) v.findViewById(R.id.ipPartCEditText);
        this.ipParts[3] = (EditText) v.findViewById(R.id.ipPartDEditText);
        // MASK INPUT EDITTEXT
        this.maskEdit = (EditText) v.findViewById(R.id.ipMaskEditText);
        // MASK SEEKBAR
        this.maskSeekBar = (SeekBar) v.findViewById(R.id.ipMaskSeekBar);
        // RESULT TABLE AND OUTPUT TEXTVIEWS
        resultTable = (TableLayout) v.findViewById(R.id.resultTableLayout);
        networkText = (TextView) v.findViewById(R.id.resNetworkTextView);
        maskText = (TextView) v.findViewById(R.id.resMaskTextView);
        wildcardText = (TextView) v.findViewById(R.id.resWildcardMaskTextView);
        hostsRangeText = (TextView) v.findViewById(R.id.resHostsRangeTextView);
        broadcastText = (TextView) v.findViewById(R.id.resBroadcastTextView);
        netSizeText = (TextView) v.findViewById(R.id.resNetSizeTextView);

        // SETTING RESULT TEXTVIEWS INVISIBLE (RESET)
        resultTable.setVisibility(View.INVISIBLE);
        // The text watchers are attached only after this reset, so clearing the fields triggers no
        // validation or calculation.
        for (EditText ip : ipParts) {
            ip.setText("");
        }
        maskEdit.setText("");
        // LISTENER FOR IPPART-CHANGES
        for (int i = 0; i < ipParts.length; ++i) {
            // VALID INPUT CHECKING AND SET FOCUS TO NEXT TEXTVIEW
            ipParts[i].addTextChangedListener(new AddressWatcher(this, i, 0));
            // KEY LISTENER -- MOVES FOCUS ON NUMPAD DOT
            ipParts[i].setOnKeyListener(new KeyAdvanceListener(0, this));
        }
        // LISTENER FOR MASK-CHANGE
        maskEdit.addTextChangedListener(new PrefixWatcher(3, this));
        // LISTENER FOR MASK-CHANGE AND CALCULATE
        maskSeekBar.setOnSeekBarChangeListener(new SliderListener(1, this));
        // CLEAR ACTION BUTTON LISTENER
        ImageButton imageButton = (ImageButton) v.findViewById(R.id.clearImageButton);
        imageButton.setOnClickListener(new ScreenButtonClickListener(10, this));
        return v;
    }
}
