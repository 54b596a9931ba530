/*
 * Supplies the three pages of the main view pager. Each position from 0 to 2 maps to one fixed
 * fragment and to a title string from the activity's resources, shown in capitals. Positions
 * outside that range get a null title and a null fragment.
 */
package app.wifi.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import java.util.Locale;

import wifi.monitor.wifi.analyser.signal.strength.R;
import wifi.monitor.wifi.analyser.signal.strength.wifianalyzer.WiFiAnalyzerMainActivity;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only to look up the page title strings.
     */
    public final WiFiAnalyzerMainActivity activity;

    public MainPagerAdapter(WiFiAnalyzerMainActivity mainActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        activity = mainActivity;
    }

    // Number of pages
    @Override
    public final int getCount() {
        // Must match the positions handled in getPageTitle and getItem and the tabs recoloured by
        // TabPageChangeListener.
        return 3;
    }

    // Page title
    @Override
    public final CharSequence getPageTitle(int position) {
        // The default locale sets the capitalisation rules, so the title depends on the device
        // language; for example, position 1 gives the section-2 string in upper case.
        Locale locale = Locale.getDefault();
        int stringKey;
        if (position == 0) {
            stringKey = R.string.title_section1;
        } else if (position == 1) {
            stringKey = R.string.title_section2;
        } else if (position == 2) {
            stringKey = R.string.title_section3;
        }else {
            return null;
        }
        return activity.getString(stringKey).toUpperCase(locale);
    }

    // Fragment for the page
    @Override
    public final Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment yet for the position, so
        // each call builds a new instance.
        if (position == 0) {
            return new ConnectionInfoFragment();
        } else if (position == 1) {
            return new NetworkStatusFragment();
        } else if (position == 2) {
            return new ChannelInterferenceFragment();
        }
        return null;
    }
}
