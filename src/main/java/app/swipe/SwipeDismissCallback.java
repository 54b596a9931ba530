/*
 * Drives horizontal swipe-to-dismiss of a view through ViewDragHelper, reading all tuning values
 * (swipe direction, alpha distances, drag threshold) from the shared SwipeDismissBehavior. A
 * capture records the pointer and the view's left edge, and later callbacks measure against that
 * edge. Movement fades the view and is clamped to the allowed side. A release either sends the
 * view one full width away or back to its start. When behavior.listener is set, drag state changes
 * pause the snackbar manager's timeout for the bar in listener.target while the view is dragged or
 * settling, and resume it once idle. activePointerId starts at -1, is set on capture and is reset
 * to -1 on release.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import app.ads.NativeAdBinder;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarManager;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {

    /**
     * -1 means no pointer holds the view; tryCaptureView uses the held id to refuse other
     * pointers.
     */
    public int activePointerId = -1;

    /**
     * Left edge of the child at capture time; it is the origin for fading, clamping, drag distance
     * and the settle target.
     */
    public int startLeft;

    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onViewCaptured(View child, int activePointerId) {
        this.activePointerId = activePointerId;
        startLeft = child.getLeft();
        ViewParent parent = child.getParent();
        if (parent != null) {
            // Keeps ancestors from intercepting the rest of this gesture, so a scrolling parent
            // cannot take over the horizontal drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        NativeAdBinder listener = behavior.listener;
        if (listener != null) {
            Object bar = listener.target;
            // ViewDragHelper states are 0 idle, 1 dragging and 2 settling, so the timeout resumes
            // only when motion has fully stopped.
            if (state == 0) {
                SnackbarManager manager = SnackbarManager.getInstance();
                // Assumes listener.target is a BaseTransientBottomBar; its managerCallback
                // identifies the bar to the manager.
                SnackbarManager.Callback callback = ((BaseTransientBottomBar) bar).managerCallback;
                // Checking and rescheduling under the manager's lock keeps the current record from
                // changing between the two steps.
                synchronized (manager.lock) {
                    if (manager.isCurrentSnackbarLocked(callback)) {
                        SnackbarManager.SnackbarRecord record = manager.currentSnackbar;
                        // Only a paused record is rescheduled; a running one keeps its existing
                        // timeout.
                        if (record.paused) {
                            record.paused = false;
                            manager.scheduleTimeoutLocked(record);
                        }
                    }
                }
            } else if (state == 1 || state == 2) {
                SnackbarManager manager = SnackbarManager.getInstance();
                // Pausing during drag and settle keeps the bar from timing out in the middle of a
                // gesture.
                manager.pauseTimeout(((BaseTransientBottomBar) bar).managerCallback);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        float start = startLeft;
        float width = child.getWidth();
        SwipeDismissBehavior behavior = this.behavior;
        // Example: startLeft 0, width 200, alpha distances 0.1 and 0.6 give alphaStart 20 and
        // alphaEnd 120; left 70 yields fraction 0.5 and alpha 0.5.
        float alphaStart = start + (behavior.alphaStartSwipeDistance * width);
        float alphaEnd = start + (behavior.alphaEndSwipeDistance * width);
        if (left <= alphaStart) {
            child.setAlpha(1.0f);
        } else if (left >= alphaEnd) {
            child.setAlpha(0.0f);
        } else {
            float fraction = (left - alphaStart) / (alphaEnd - alphaStart);
            // The clamp keeps alpha inside 0..1.
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - fraction), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        java.util.WeakHashMap weakHashMap;
        int targetLeft;
        boolean dismissed = true;
        // Released, so tryCaptureView will accept any pointer again.
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        int shouldDismiss = 0;
        SwipeDismissBehavior behavior = this.behavior;
        if (xvel != 0.0f) {
            // A fling dismisses only when it points along an allowed swipe direction
            weakHashMap = ViewCompat.keyedTags;
            // Layout direction 1 is right-to-left, which flips which fling sign counts as toward
            // the end.
            boolean isRtl = ViewCompat.getLayoutDirection(child) == 1;
            int direction = behavior.swipeDirection;
            // Direction 2 accepts a fling either way; a direction other than 0, 1 or 2 leaves
            // shouldDismiss at 0.
            if (direction == 2) {
                shouldDismiss = 1;
            } else if (direction == 0) {
                if (isRtl) {
                    shouldDismiss = xvel < 0.0f ? 1 : 0;
                } else {
                    shouldDismiss = xvel > 0.0f ? 1 : 0;
                }
            } else if (direction == 1) {
                if (isRtl) {
                    shouldDismiss = xvel > 0.0f ? 1 : 0;
                } else {
                    shouldDismiss = xvel < 0.0f ? 1 : 0;
                }
            }
        } else {
            // Without a fling the drag distance decides
            int dragDistance = child.getLeft() - startLeft;
            // Example: width 300 and dragDismissThreshold 0.5 give a threshold of 150, so a 160 px
            // drag either way dismisses and a 140 px drag does not.
            int threshold = Math.round(child.getWidth() * behavior.dragDismissThreshold);
            if (Math.abs(dragDistance) >= threshold) {
                shouldDismiss = 1;
            } else {
                shouldDismiss = 0;
            }
        }
        if (shouldDismiss != 0) {
            targetLeft = child.getLeft();
            int start = startLeft;
            // The target lies one full width past the start: leftward for a leftward fling or a
            // view already left of the start, otherwise rightward.
            targetLeft = xvel < 0.0f || targetLeft < start ? start - childWidth : start + childWidth;
        } else {
            // No dismissal, so the view springs back to where it was captured.
            targetLeft = startLeft;
            dismissed = false;
        }
        // settleCapturedViewAt returns true while the settle still needs frames; the posted
        // SettleRunnable then carries the dismissed flag into the animation steps.
        if (behavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            SwipeDismissBehavior.SettleRunnable runnable = new SwipeDismissBehavior.SettleRunnable(behavior, child, dismissed);
            weakHashMap = ViewCompat.keyedTags;
            ViewCompat.postOnAnimation(child, runnable);
        } else if (dismissed) {
            NativeAdBinder listener = behavior.listener;
            if (listener != null) {
                listener.hideView(child);
            }
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // While a pointer holds the view, no other pointer can capture it. The holding pointer, or
        // any pointer when none holds it, still has to pass behavior.canSwipeDismissView.
        int holdingPointerId = this.activePointerId;
        if (holdingPointerId != -1) {
            if (holdingPointerId != pointerId) {
                return false;
            }
            return behavior.canSwipeDismissView(child);
        }
        return behavior.canSwipeDismissView(child);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        int minLeft;
        int maxLeft;
        java.util.WeakHashMap weakHashMap = ViewCompat.keyedTags;
        boolean isRtl = ViewCompat.getLayoutDirection(child) == 1;
        // Example with startLeft 0 and width 200: direction 0 in left-to-right allows 0..200,
        // direction 1 allows -200..0, and any other value allows -200..200; right-to-left swaps
        // the one-sided ranges.
        int direction = behavior.swipeDirection;
        if (direction != 0) {
            if (direction == 1) {
                if (!isRtl) {
                    minLeft = startLeft - child.getWidth();
                    maxLeft = startLeft;
                } else {
                    minLeft = startLeft;
                    maxLeft = child.getWidth() + minLeft;
                }
            } else {
                minLeft = startLeft - child.getWidth();
                maxLeft = child.getWidth() + startLeft;
            }
        } else if (!isRtl) {
            minLeft = startLeft;
            maxLeft = child.getWidth() + minLeft;
        } else {
            minLeft = startLeft - child.getWidth();
            maxLeft = startLeft;
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top locks the view vertically.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // A positive range lets ViewDragHelper treat horizontal moves as drags; a view of width 0
        // reports 0.
        return child.getWidth();
    }
}
