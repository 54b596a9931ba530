/*
 * Fragment that shows the permission_fragment layout. Inflating with attachToRoot false leaves
 * adding the view to the container to the fragment system.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import wifi.monitor.wifi.analyser.signal.strength.R;

public class PermissionFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.permission_fragment, viewGroup, false);
    }
}
