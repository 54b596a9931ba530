/*
 * Keeps the router list filtered while the user types into either of two fields. Index 0 feeds
 * searchQuery and any other index searchFilter; each change trims the text, stores it on the
 * activity and refilters with both stored values.
 */
package app.speedtest;

import android.text.Editable;
import android.text.TextWatcher;

import wifi.monitor.wifi.analyser.signal.strength.RouterPasswordActivity;

public final class RouterPasswordTextWatcher implements TextWatcher {
    public final int index;
    public final RouterPasswordActivity activity;

    public RouterPasswordTextWatcher(RouterPasswordActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Only onTextChanged acts; this and beforeTextChanged do nothing.
     */
    @Override
    public final void afterTextChanged(Editable text) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.index) {
            case 0:
                this.activity.searchQuery = text.toString().trim();
                // Both values go in on every change, so editing one field keeps the other's last
                // text in effect.
                this.activity.routerAdapter.filter(this.activity.searchQuery, this.activity.searchFilter);
                return;
            default:
                this.activity.searchFilter = text.toString().trim();
                this.activity.routerAdapter.filter(this.activity.searchQuery, this.activity.searchFilter);
                return;
        }
    }
}
