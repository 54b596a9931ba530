/*
 * Writes a fixed error line to the log when a native ad fails to load, without the error details.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadFailedListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("Unified Native:", "Failed to load native ad!");
    }
}
