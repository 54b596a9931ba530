// Stand-in for Material SwipeDismissBehavior (used only by unreachable code).
package com.google.android.material.behavior;

import android.view.View;

import app.ads.NativeAdBinder;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    public ViewDragHelper viewDragHelper;
    public NativeAdBinder listener;
    public int swipeDirection;
    public float dragDismissThreshold;
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;

    public boolean canSwipeDismissView(View view) {
        // Always false here, whereas Material's default returns true for any view.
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
