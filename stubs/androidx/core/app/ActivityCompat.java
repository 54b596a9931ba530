// Stand-in for AndroidX ContextCompat/ActivityCompat permission calls.
package androidx.core.app;

import android.app.Activity;
import android.content.Context;

public final class ActivityCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Passes names on unchecked; AndroidX rejects null or empty ones.
        activity.requestPermissions(permissions, requestCode);
    }
}
