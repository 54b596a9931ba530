// Stand-in for AndroidX AppCompat Toolbar: a framework Toolbar that the activity sets as its action bar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * AndroidX Toolbar extends ViewGroup, not the framework Toolbar as this one does.
 */
public class Toolbar extends android.widget.Toolbar {
    public ActionMenuView mMenuView;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
