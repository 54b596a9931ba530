// Stand-in for AndroidX ContextCompat.getColor.
package y;

import android.content.Context;

public final class e_2 {
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
