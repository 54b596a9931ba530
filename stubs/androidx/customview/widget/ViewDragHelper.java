// Stand-in for AndroidX ViewDragHelper (used only by unreachable code).
package androidx.customview.widget;

import android.view.View;

public class ViewDragHelper {
    public void setDragState(int state) {
    }

    /**
     * Always false in this stub, so settling never goes on; in AndroidX it returns true while the
     * captured view is still moving.
     */
    public boolean continueSettling() {
        return false;
    }

    public boolean settleCapturedViewAt(int left, int top) {
        return false;
    }

    // Stand-in for AndroidX ViewDragHelper.Callback (used only by unreachable code).
    public static abstract class Callback {
        public void onViewCaptured(View child, int activePointerId) {
        }

        public void onViewDragStateChanged(int state) {
        }

        public void onViewPositionChanged(View child, int left, int top) {
        }

        public void onViewReleased(View child, float xvel, float yvel) {
        }

        public abstract boolean tryCaptureView(View child, int pointerId);

        public int clampViewPositionHorizontal(View child, int left) {
            return 0;
        }

        public int clampViewPositionVertical(View child, int top) {
            return 0;
        }

        public int getViewHorizontalDragRange(View child) {
            return 0;
        }
    }
}
