// Stand-in for AppCompat AlertDialog.Builder (despite its package): params p, i() = create.
package com.google.android.gms.internal.ads;

import android.content.Context;

import compat.AlertDialog;
import compat.AlertParams;

public class eo0 {
    public final AlertParams p;

    public eo0(Context context) {
        this.p = new AlertParams(context);
    }

    /** create. */
    public AlertDialog i() {
        return new AlertDialog(p);
    }
}
