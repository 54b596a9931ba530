// Stand-in for Material TabLayout.Tab (only the members this app calls, plus the tab's position,
// text and view for the TabLayout stand-in).
package tabs;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class TabIconHolder {
    public Drawable icon;
    public CharSequence text;
    public int position;
    /** The tab's view, set by the TabLayout; shows the text with the icon above it. */
    public TextView view;

    public TabIconHolder setIcon(Drawable drawable) {
        icon = drawable;
        if (view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
        return this;
    }
}
