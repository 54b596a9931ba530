/*
 * Shows a subnet mask chosen by prefix length, from /0 to /32, through a spinner and a seek bar.
 * Seek bar changes go to SliderListener, which moves the spinner to the same position and fills
 * the mask, wildcard, CIDR, size and binary text views. Spinner picks are reported to a
 * MaskSpinnerListener.
 */
package app.subnet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.util.IpUtils;
import wifi.monitor.wifi.analyser.signal.strength.R;

/**
 * A simple {@link Fragment} subclass.
 */

public class MaskFragment extends Fragment {

    public Spinner maskSpinner;
    public SeekBar maskSeekBar;
    public TextView maskText;
    public TextView wildcardText;
    public TextView cidrText;
    public TextView netSizeText;
    public TextView maskBinText;
    public TextView wildcardBinText;

    public MaskFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // CREATING VIEW
        View v = inflater.inflate(R.layout.fragment_mask, container, false);

        // SETTING UP SPINNER
        maskSpinner = (Spinner) v.findViewById(R.id.maskSpinner);
        // SETTING UP SEEKBAR
        maskSeekBar = (SeekBar) v.findViewById(R.id.maskSeekBar);
        // FINDING TEXTVIEWS
        maskText = (TextView) v.findViewById(R.id.resMaskTextView);
        wildcardText = (TextView) v.findViewById(R.id.resWildcardMaskTextView);
        cidrText = (TextView) v.findViewById(R.id.resMaskCIDRTextView);
        netSizeText = (TextView) v.findViewById(R.id.resNetSizeTextView);
        maskBinText = (TextView) v.findViewById(R.id.resMaskBinTextView);
        wildcardBinText = (TextView) v.findViewById(R.id.resWildcardMaskBinTextView);

        // CIDR list item, String entries for spinner
        List<String> masks = new ArrayList<>();

        // Position i in the list is the /i mask, so spinner positions match seek bar progress; i =
        // 24 shifts 0xFFFFFFFF left by 8, leaving the top 24 bits set.
        for (int i = 0; i < 33; ++i){
            // i = 0 is special-cased because Java masks int shift counts to five bits, so a shift
            // by 32 would leave all ones instead of 0.
            masks.add(IpUtils.intToIp((i == 0) ? 0 : 0xFFFFFFFF << (32 - i)));
        }
        Context cont = getContext();
        // Without an attached context, no adapter or listeners are set, and the view is returned
        // with its result views unfilled.
        if (cont != null) {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(cont, android.R.layout.simple_spinner_item, masks);
            maskSpinner.setAdapter(arrayAdapter);
            maskSpinner.setOnItemSelectedListener(new MaskSpinnerListener(2, this));

            maskSeekBar.setOnSeekBarChangeListener(new SliderListener(0, this));

            // Set after the listener is attached, so the change from 0 to 24 fires it and fills
            // the results for /24 at once.
            maskSeekBar.setProgress(24);
        }
        return v;
    }
}
