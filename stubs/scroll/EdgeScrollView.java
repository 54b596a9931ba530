// Stand-in for AndroidX AutoScrollHelper (used only by unreachable code).
package scroll;

import android.view.View;
import android.widget.ListView;

public class EdgeScrollView {
    public ScrollerDelegate scroller;
    public View target;
    public ListView scrollTarget;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public boolean shouldAnimate() {
        return false;
    }
}
