package app.subnet;

import android.util.Log;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import app.util.IpUtils;
import wifi.monitor.wifi.analyser.signal.strength.R;

// SEEKBAR CHANGES MASK
public final class SliderListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Fragment fragment;

    /**
     * mode picks the type fragment is cast to: 0 is MaskFragment, 1 is SubnetFragment, anything
     * else is VlsmFragment. A mismatch throws ClassCastException.
     */
    public SliderListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int slashMask, boolean fromUser) {
        switch (mode) {
            case 0:
                MaskFragment maskFragment = (MaskFragment) fragment;
                // The spinner position equals the prefix length, because MaskFragment lists /0 to
                // /32 in order.
                maskFragment.maskSpinner.setSelection(slashMask);
                try {
                    int maskInt = 0;
                    String netSize = String.valueOf(IpUtils.networkSize(slashMask));
                    // Above /30 the network size is shown as NONE.
                    if (slashMask > 30) {
                        netSize = "NONE";
                    }
                    // SETTING MASK IN IP FORMAT INTO TEXTVIEWS AND NETWORK SIZE
                    String maskStr;
                    // /0 needs its own branch. Java uses only the low five bits of an int shift
                    // distance, so shifting by 32 would leave 0xFFFFFFFF, which is
                    // 255.255.255.255.
                    if (slashMask == 0) {
                        maskInt = 0b0; // 0.0.0.0
                    } else {
                        // For /24, 0xFFFFFFFF << 8 = 0xFFFFFF00, which is 255.255.255.0. Its
                        // complement gives the wildcard 0.0.0.255.
                        maskInt = 0xFFFFFFFF << (32 - slashMask); // MASK IN INT
                    } // SETTING MASK IN IP FORMAT INTO TEXTVIEWS AND NET SIZE
                    // CONVERT MASK TO IP-FORMAT AND STORE IN IP-STRING
                    maskStr = IpUtils.intToIp(maskInt);
                    maskFragment.maskText.setText(maskStr);
                    // Wildcard
                    maskFragment.wildcardText.setText(IpUtils.intToIp(~maskInt));
                    // cidr Mask string
                    maskFragment.cidrText.setText(maskFragment.getResources().getString(R.string.slash_mask, slashMask));
                    // net size
                    maskFragment.netSizeText.setText(netSize);
                    // binary mask
                    maskFragment.maskBinText.setText(IpUtils.toBinary(maskInt));
                    // wildcard binary mask
                    maskFragment.wildcardBinText.setText(IpUtils.toBinary(~maskInt));
                } catch (Exception e) {
                    // todo error
                    Log.e("Exception", Log.getStackTraceString(e));
                }
                break;
            case 1:
                SubnetFragment subnetFragment = (SubnetFragment) fragment;
                subnetFragment.maskEdit.setText(String.valueOf(slashMask));
                // The subnet tab recalculates at once; the VLSM tab only receives the text.
                SubnetFragment.calculate(subnetFragment);
                break;
            default:
                VlsmFragment vlsmFragment = (VlsmFragment) fragment;
                vlsmFragment.maskEdit.setText(String.valueOf(slashMask));
                break;
        }
    }
}
