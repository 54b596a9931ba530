// Stand-in for the Google Play services ObjectWrapper.
package com.google.android.gms.dynamic;

import android.app.Activity;

public class ObjectWrapper {
    public final Activity activity;

    public ObjectWrapper(Activity activity) {
        this.activity = activity;
    }
}
