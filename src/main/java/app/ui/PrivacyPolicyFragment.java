/*
 * Fragment that shows a privacy policy page in a WebView with JavaScript enabled. A progress
 * dialog appears while the page loads. A PrivacyWebViewClient receives this fragment and an empty
 * AlertDialog built from the host activity.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import wifi.monitor.wifi.analyser.signal.strength.R;

public class PrivacyPolicyFragment extends Fragment {
    public ProgressDialog progressDialog;
    public WebView webView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.privacy_fragment, viewGroup, false);
        WebView webView = view.findViewById(R.id.privacy_webview);
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // The dialog is kept in a field, so code holding this fragment, such as the web view
        // client, can reach it.
        this.progressDialog = ProgressDialog.show(getActivity(), "Please Wait...", "Loading...");
        this.webView.setWebViewClient(new PrivacyWebViewClient(this, alertDialog));
        this.webView.loadUrl("https://privacy.example/policy.html");
        return view;
    }
}
