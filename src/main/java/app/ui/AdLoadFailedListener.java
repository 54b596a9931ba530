package app.ui;

import android.util.Log;

/**
 * Only logs that a native ad failed to load. The error details are not logged and no retry is
 * made.
 */
public final class AdLoadFailedListener extends u2.c_2 {
    @Override
    public final void b(u2.l_2 error) {
        Log.e("Unified Native:", "Failed to load native ad!");
    }
}
