/*
 * Home screen: it shows the gateway address and the current network's name, wires twelve
 * navigation tiles to MainNavClickListener, and keeps location permission and location services in
 * place. onCreate asks for coarse and fine location under request code 112.
 * onRequestPermissionsResult either asks again after a toast or shows a settings dialog that it
 * keeps in permissionDialog, and onResume keeps re-asking under the same code until that dialog
 * exists. When permission is held, each resume checks that location services are on and shows a
 * dialog if they are not. Resume also shows or hides an adaptive banner by the REMOVE_ADS and
 * GOOGLE_PLAY_STORE_USER_ONLY flags and network state.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.speedtest.MainNavClickListener;
import app.ui.DeleteOrLocationClickListener;
import app.util.AppUtils;

import dialogs.DialogClickListener;

import compat.AlertParams;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public class MainActivity extends AppCompatActivity {
    /**
     * Set to this in the constructor; onResume passes it for its permission checks.
     */
    public final MainActivity activity;
    public LinearLayout adminLoginButton;
    public RelativeLayout adLayout;
    public AdRequest adRequest;
    public LinearLayout availableListButton;
    public LinearLayout ipCalculatorButton;
    /**
     * Coarse then fine location, set in the constructor and never null afterwards; onCreate checks
     * and requests exactly this array.
     */
    public final String[] locationPermissions;
    public LinearLayout networkToolButton;
    /**
     * Assigned only when the go-to-settings dialog is shown; once it is non-null, onResume stops
     * re-requesting permissions.
     */
    public AlertDialog permissionDialog;
    public LinearLayout passwordGeneratorButton;
    public String gatewayIp;
    public LinearLayout routerInfoButton;
    public LinearLayout routerPasswordButton;
    public LinearLayout speedTestButton;
    public LinearLayout wifiAnalyzerButton;
    public LinearLayout wifiInfoButton;
    public LinearLayout whoUsesWifiButton;

    public MainActivity() {
        this.locationPermissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        this.activity = this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showWithHome();
        getSharedPreferences("pref_ads", MODE_PRIVATE).getInt("ads_const", 0);
        // Same low-byte-first conversion as the confirmation screen: 0x0101A8C0 becomes
        // 192.168.1.1.
        this.gatewayIp = String.valueOf(Formatter.formatIpAddress(((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo().gateway));
        ((TextView) findViewById(R.id.tvGatwayIp)).setText("Getway Ip: " + this.gatewayIp);
        TextView networkNameTextView = (TextView) findViewById(R.id.tvNetname);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network's capabilities decide which name is shown. Wi-Fi is tested first, so
        // a network that reports both transports shows its SSID.
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Null capabilities, meaning no active network, make both false.
        boolean isWifi = networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        boolean isCell = networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        if (isWifi) {
            // getSSID returns the name wrapped in double quotes when it decodes as UTF-8, and the
            // label shows it as returned.
            networkNameTextView.setText("SSID: " + ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID());
        } else if (isCell) {
            // Reached only when the active network is cellular and not Wi-Fi.
            networkNameTextView.setText("Carrier: " + ((TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName());
        } else {
            networkNameTextView.setText("No Network");
        }
        this.adminLoginButton = (LinearLayout) findViewById(R.id.btnAdminLogin);
        this.routerPasswordButton = (LinearLayout) findViewById(R.id.btnRouterPassword);
        this.passwordGeneratorButton = (LinearLayout) findViewById(R.id.btnPasswordGenerator);
        this.speedTestButton = (LinearLayout) findViewById(R.id.btnSpeedTest);
        this.wifiInfoButton = (LinearLayout) findViewById(R.id.btnWifiInfo);
        this.networkToolButton = (LinearLayout) findViewById(R.id.btnNetworkTool);
        this.ipCalculatorButton = (LinearLayout) findViewById(R.id.btnIpCalculator);
        this.wifiAnalyzerButton = (LinearLayout) findViewById(R.id.lin_wifianalyzer);
        this.routerInfoButton = (LinearLayout) findViewById(R.id.lin_routerinfo);
        this.whoUsesWifiButton = (LinearLayout) findViewById(R.id.lin_whousemywifi);
        this.availableListButton = (LinearLayout) findViewById(R.id.linWiFAvailbleList);
        ((LinearLayout) findViewById(R.id.lin_wifisignalmeter)).setOnClickListener(new MainNavClickListener(this, 3));
        this.availableListButton.setOnClickListener(new MainNavClickListener(this, 4));
        this.whoUsesWifiButton.setOnClickListener(new MainNavClickListener(this, 5));
        this.routerInfoButton.setOnClickListener(new MainNavClickListener(this, 6));
        this.wifiAnalyzerButton.setOnClickListener(new MainNavClickListener(this, 7));
        this.adminLoginButton.setOnClickListener(new MainNavClickListener(this, 8));
        this.routerPasswordButton.setOnClickListener(new MainNavClickListener(this, 9));
        this.passwordGeneratorButton.setOnClickListener(new MainNavClickListener(this, 10));
        this.speedTestButton.setOnClickListener(new MainNavClickListener(this, 11));
        this.wifiInfoButton.setOnClickListener(new MainNavClickListener(this, 0));
        this.networkToolButton.setOnClickListener(new MainNavClickListener(this, 1));
        this.ipCalculatorButton.setOnClickListener(new MainNavClickListener(this, 2));
        // Below API 23 permissions come with the install, so the loop is skipped and
        // hasPermissions stays true. Otherwise the first permission not equal to 0,
        // PERMISSION_GRANTED, stops the loop.
        boolean hasPermissions = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.locationPermissions != null) {
            for (String perm : this.locationPermissions) {
                if (ActivityCompat.checkSelfPermission(this, perm) != 0) {
                    hasPermissions = false;
                    break;
                }
            }
        }
        if (!hasPermissions) {
            // The answer arrives later in onRequestPermissionsResult, which acts only on code 112.
            ActivityCompat.requestPermissions(this, this.locationPermissions, 112);
        }
    }

    /**
     * Acts only on request 112. An empty grantResults, as when the request is cancelled, leaves
     * the loop with nothing to do.
     */
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 112) {
            try {
                for (int i = 0; i < grantResults.length; i++) {
                    // -1 means denied. The first denied entry acts for the whole request.
                    if (grantResults[i] == -1) {
                        // The rationale flag is true after a plain denial and false after the user
                        // chose not to be asked again; below API 23 it is taken as false. True
                        // re-asks, false sends the user toward settings.
                        boolean showRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? shouldShowRequestPermissionRationale(permissions[i]) : false;
                        if (showRationale) {
                            Toast.makeText(MainActivity.this, "Location Permission denied.", Toast.LENGTH_SHORT).show();
                            // Re-asks with the same permissions and code, so this cycle repeats
                            // until a grant or a permanent denial.
                            ActivityCompat.requestPermissions(MainActivity.this, permissions, requestCode);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            AlertParams params = builder.P;
                            params.mMessage = "This application requires permission. Please ensure that this is enabled in settings, then press the back button to continue ";
                            // Back presses and outside taps do not dismiss it; the handling of OK
                            // is in DialogClickListener.
                            params.mCancelable = false;
                            DialogClickListener okListener = new DialogClickListener(4, MainActivity.this);
                            params.mPositiveButtonText = "OK";
                            params.mPositiveButtonListener = okListener;
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                            // Keeping the dialog makes onResume stop asking again.
                            permissionDialog = alertDialog;
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean locationPermissionGranted = true;
        // Counts as granted if either fine or coarse is held; only both missing clears the flag.
        if (ActivityCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") != 0 && ActivityCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            locationPermissionGranted = false;
        }
        if (locationPermissionGranted) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean isLocationEnabled = false;
            // LocationManager.isLocationEnabled exists from API 28. Below that the GPS or network
            // provider being on counts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                isLocationEnabled = locationManager.isLocationEnabled();
            } else {
                isLocationEnabled = locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network");
            }
            if (!isLocationEnabled) {
                // A new dialog is built on each resume while location is off, so coming back with
                // services still off shows it again.
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.location_dialog);
                // Color 0 is fully transparent, so only the dialog layout's own background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                ((RelativeLayout) dialog.findViewById(R.id.btnOk)).setOnClickListener(new DeleteOrLocationClickListener(5, this, dialog));
                dialog.show();
            }
        } else if (permissionDialog == null) {
            // Asked under 112, the code onRequestPermissionsResult handles. Once the settings
            // dialog has been shown, resumes ask no more.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 112);
        }
        // Same three-way choice as on the confirmation screen, but only a banner; no interstitial
        // is loaded here.
        if (AppUtils.getFlag("REMOVE_ADS") || !ApplicationClass.isNetworkAvailable(this)) {
            hideAd();
        } else if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            AdRequest.Builder builder = new AdRequest.Builder(9);
            this.adRequest = new AdRequest(builder);
            this.adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
            this.adLayout.setVisibility(View.VISIBLE);
            BaseAdView adView = new AdView(this);
            // screenWidthDp is already in dp, so it is passed as is: a screen 411 dp wide asks for
            // a 411 dp banner.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp));
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adView.loadAd(this.adRequest);
            // Each resume makes a new AdView, and clearing first keeps a single banner in the
            // container.
            this.adLayout.removeAllViews();
            this.adLayout.addView(adView);
        } else {
            hideAd();
        }
    }

    /**
     * Looks the container up itself, since it can run before the show branch of onResume has
     * assigned adLayout.
     */
    public final void hideAd() {
        this.adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        this.adLayout.setVisibility(View.GONE);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Finishes after the default back handling; no interstitial is shown from this screen.
        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Same menu handling as the confirmation screen. Only home differs in effect, because back
        // here finishes at once.
        int id = item.getItemId();
        // The toolbar's up button is handled like back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.change_consent) {
            Intent changeConsentIntent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
            // With CLEAR_TOP an existing instance is reused and
            // activities above it are cleared.
            changeConsentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(changeConsentIntent);
            return false;


        } else if (id == R.id.contact) {
            String[] recipients = new String[]{"support@app.example"};
            Intent emailIntent = AppUtils.createIntent("android.intent.action.SEND", "message/rfc822");
            boolean adsAllowed = ApplicationClass.adsAllowed;
            emailIntent.putExtra("android.intent.extra.EMAIL", recipients);
            emailIntent.putExtra("android.intent.extra.SUBJECT", "");
            emailIntent.putExtra("android.intent.extra.TEXT", "");
            startActivity(Intent.createChooser(emailIntent, null));
            return false;


        } else if (id == R.id.privacy) {
            Intent privacy = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            privacy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(privacy);
            return false;
        } else if (id == R.id.rate) {
            // A null NetworkInfo, meaning no active network, or one that is neither connected nor
            // connecting gets the toast instead of the store page.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                // The store link is built from getPackageName(), so it follows the installed
                // package id.
                Intent rate = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                rate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK opens the store page in its own task.
                rate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(rate);
            } else {
                Toast netToast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                netToast.setGravity(Gravity.CENTER, 0, 0);
                netToast.show();
            }
            return true;
        } else if (id != R.id.share) {
            return super.onOptionsItemSelected(item);
        } else {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                Intent sendIntent = AppUtils.createIntent("android.intent.action.SEND", "text/plain");
                // The shared text carries the same package-based store link that rate opens.
                sendIntent.putExtra("android.intent.extra.TEXT", "Hi! I'm using Open Wifi Connect. Check it out:http://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Intent.createChooser(sendIntent, "Share with Friends"));
            } else {
                Toast netToast2 = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                netToast2.setGravity(Gravity.CENTER, 0, 0);
                netToast2.show();
            }
            return true;
        }
    }
}
