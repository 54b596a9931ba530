// Stand-in for AndroidX ListViewCompat (used only by unreachable code).
package androidx.core.widget;

import android.widget.ListView;

public class ListViewCompat {
    /**
     * Does nothing in this stub; AndroidX scrolls the list by y pixels.
     */
    public static void scrollListBy(ListView listView, int y) {
    }
}
