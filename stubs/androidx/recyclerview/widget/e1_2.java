// Stand-in for AndroidX RecyclerView.ViewHolder: a row view and its current position.
package androidx.recyclerview.widget;

import android.view.View;

public class e1_2 {
    public final View itemView;
    int position = -1;

    public e1_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    /** getAdapterPosition: the position last bound to this holder. */
    public final int getAdapterPosition() {
        return position;
    }
}
