// Stand-in for AndroidX ListViewCompat (used only by unreachable code).
package scroll;

import android.widget.ListView;

public class ScrollCompat {
    public static void scrollListBy(ListView listView, int y) {
    }
}
