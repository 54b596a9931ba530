// Stand-in for AndroidX AutoScrollHelper (used only by unreachable code).
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public class AutoScrollHelper {
    public ClampedScroller mScroller;
    public View mTarget;
    public ListView scrollTarget;
    public boolean mAnimating;
    public boolean mNeedsReset;
    public boolean mNeedsCancel;

    /**
     * Always false; AndroidX decides from the scroller's direction and whether the target can
     * scroll.
     */
    public boolean shouldAnimate() {
        return false;
    }

    // Stand-in for AndroidX AutoScrollHelper.ClampedScroller (used only by unreachable code).
    public static class ClampedScroller {
        public long mStartTime;
        public long mStopTime;
        public long mDeltaTime;
        public float mStopValue;
        public int mEffectiveRampDown;
        public float mTargetVelocityY;

        public float getValueAt(long time) {
            return 0f;
        }
    }
}
