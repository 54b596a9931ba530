package app.speedtest;

import android.text.Editable;
import android.text.TextWatcher;

import wifi.monitor.wifi.analyser.signal.strength.RouterPasswordActivity;

public final class RouterPasswordTextWatcher implements TextWatcher {
    /**
     * 0 watches the search query field. Any other value watches the filter field.
     */
    public final int index;
    public final RouterPasswordActivity activity;

    public RouterPasswordTextWatcher(RouterPasswordActivity routerPasswordActivity, int i) {
        this.index = i;
        this.activity = routerPasswordActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.index) {
            case 0:
                // Both fields are trimmed, so "  ab " is stored as "ab". Each change re-filters
                // with both current values, so the other field's last text is kept.
                this.activity.searchQuery = charSequence.toString().trim();
                this.activity.routerAdapter.filter(this.activity.searchQuery, this.activity.searchFilter);
                return;
            default:
                this.activity.searchFilter = charSequence.toString().trim();
                this.activity.routerAdapter.filter(this.activity.searchQuery, this.activity.searchFilter);
                return;
        }
    }
}
