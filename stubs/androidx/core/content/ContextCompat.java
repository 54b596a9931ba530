// Stand-in for AndroidX ContextCompat.getColor.
package androidx.core.content;

import android.content.Context;

/**
 * Calls Context.getColor on every API level, unlike AndroidX, which falls back to
 * Resources.getColor below API 23.
 */
public final class ContextCompat {
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
