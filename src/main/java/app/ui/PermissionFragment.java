package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.r_2;

import wifi.monitor.wifi.analyser.signal.strength.R;

/**
 * Page at position 1 of PrivacyPagerAdapter. It inflates its layout without attaching it to the
 * parent.
 */
public class PermissionFragment extends r_2 {
    @Override
    public final View w(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.permission_fragment, viewGroup, false);
    }
}
