/*
 * Privacy policy screen with two swipeable tabs and a toolbar menu. onCreate builds a ViewPager
 * from PrivacyPagerAdapter and links the TabLayout to it. onOptionsItemSelected then routes each
 * menu item: up goes back, consent and privacy open activities, and contact opens an email
 * chooser. Rate and share first check for a network connection and show a centred toast when there
 * is none.
 */
package wifi.monitor.wifi.analyser.signal.strength.BaseApp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.PrivacyPagerAdapter;
import app.util.AppUtils;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.R;

public class PrivacyPolicyActivity extends AppCompatActivity {

    public final CharSequence[] tabTitles = { "PRIVACY POLICY", "PERMISSION"};
    /**
     * Derived from tabTitles, so with the two titles above it is 2. The adapter receives it as the
     * page count.
     */
    public final int page_count = tabTitles.length;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.pp_color));
        setContentView(R.layout.privacy_policy_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showWithHome();
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        // mFragments.mHost.mFragmentManager reaches the activity's fragment manager through its
        // fragment host. The adapter receives it together with the titles and the page count.
        PrivacyPagerAdapter adapter = new PrivacyPagerAdapter(mFragments.mHost.mFragmentManager, this.tabTitles, this.page_count);
        this.viewPager.setAdapter(adapter);
        // Links tabs and pages both ways, so swiping changes the selected tab and tapping a tab
        // changes the page. The tabs are created from the adapter's page titles.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean canShare;
        boolean canRate;
        Intent intent;
        // Home, rate and share return true, while consent, contact and privacy return false after
        // acting. A false result lets menu processing continue to other handlers such as
        // fragments, and items matching no branch go to super.
        int itemId = item.getItemId();
        // The toolbar up button enabled in onCreate.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.change_consent) {
            intent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
            // If the target is already in the task, the
            // activities above it are closed instead of stacking a duplicate.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return false;
        } else if (itemId == R.id.contact) {
            Intent emailIntent = AppUtils.createIntent("android.intent.action.SEND", "message/rfc822");
            boolean adsAllowed = ApplicationClass.adsAllowed;
            String[] recipients = new String[1];
            recipients[0] = "support@mail.example";
            emailIntent.putExtra("android.intent.extra.EMAIL", recipients);
            emailIntent.putExtra("android.intent.extra.SUBJECT", "");
            emailIntent.putExtra("android.intent.extra.TEXT", "");
            // A null chooser title leaves the system's default title in place.
            startActivity(Intent.createChooser(emailIntent, null));
            return false;
        } else if (itemId == R.id.privacy) {
            // Reopens this same screen. FLAG_ACTIVITY_CLEAR_TOP closes anything stacked above an
            // existing instance instead of piling a copy on top.
            intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return false;
        } else if (itemId == R.id.rate) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, so both null and
            // a disconnected network count as offline. A network that is still connecting counts
            // as online.
            canRate = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
            if (canRate) {
                // The running package name is appended to the store listing address, so the link
                // always points at the installed app's own listing.
                Intent rateIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The link opens in its own task.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(rateIntent);
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            return true;
        } else if (itemId == R.id.share) {
            // Same connectivity test as the rate branch, repeated here.
            ConnectivityManager shareConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo shareNetworkInfo = shareConnectivityManager.getActiveNetworkInfo();
            canShare = shareNetworkInfo != null && shareNetworkInfo.isConnectedOrConnecting();
            if (canShare) {
                Intent sendIntent = AppUtils.createIntent("android.intent.action.SEND", "text/plain");
                // The shared text ends with the same store address built from the package name.
                sendIntent.putExtra("android.intent.extra.TEXT", "Hi! I'm using Open Wifi Connect. Check it out:http://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Intent.createChooser(sendIntent, "Share with Friends"));
            } else {
                // Shown centred with zero offsets, like the rate branch's toast.
                Toast shareToast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                shareToast.setGravity(Gravity.CENTER, 0, 0);
                shareToast.show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
