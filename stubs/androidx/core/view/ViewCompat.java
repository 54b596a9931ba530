// Stand-in for AndroidX ViewCompat (used only by unreachable code).
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public class ViewCompat {
    public static WeakHashMap keyedTags;

    /**
     * Drops the action; AndroidX runs it on the next animation frame.
     */
    public static void postOnAnimation(View view, Runnable action) {
    }

    public static int getLayoutDirection(View view) {
        return 0;
    }
}
