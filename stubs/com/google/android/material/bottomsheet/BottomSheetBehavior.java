// Stand-in for Material BottomSheetBehavior (used only by unreachable code).
package com.google.android.material.bottomsheet;

import drag.DragHelper;

public class BottomSheetBehavior {
    public DragHelper K;
    public int J;

    // setStateInternal
    public void D(int state) {
    }
}
