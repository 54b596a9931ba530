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

    // Stand-in for Material SwipeDismissBehavior.SettleRunnable (used only by unreachable code).
    public static class SettleRunnable implements Runnable {
        public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        }

        @Override
        public void run() {
        }
    }
}
