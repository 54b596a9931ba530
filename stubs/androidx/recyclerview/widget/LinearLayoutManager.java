// Stand-in for AndroidX LinearLayoutManager: rows are laid out by the RecyclerView stand-in (a ListView).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
