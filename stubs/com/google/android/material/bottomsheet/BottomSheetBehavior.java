// Stand-in for Material BottomSheetBehavior (used only by unreachable code).
package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

public class BottomSheetBehavior {
    public ViewDragHelper viewDragHelper;
    public int state;

    /**
     * Does nothing here, whereas Material stores the state and tells its callbacks.
     */
    public void setStateInternal(int state) {
    }

    // Stand-in for Material BottomSheetBehavior.StateSettlingTracker (used only by unreachable code).
    public static class StateSettlingTracker {
        public boolean isContinueSettlingRunnablePosted;
        public Object behavior;
        public int targetState;

        public void continueSettlingToState(int state) {
        }
    }
}
