// Stand-in for Material SwipeDismissBehavior (used only by unreachable code).
package com.google.android.material.behavior;

import android.view.View;

import app.ads.NativeAdBinder;

import drag.DragHelper;

public class SwipeDismissBehavior {
    public DragHelper a;
    public NativeAdBinder b;
    public int d;
    public float e;
    public float f;
    public float g;

    // canSwipeDismissView
    public boolean s(View view) {
        return false;
    }
}
