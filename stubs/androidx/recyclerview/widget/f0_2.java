// Stand-in for AndroidX RecyclerView.Adapter (only the members this app calls and overrides).
package androidx.recyclerview.widget;

import android.database.DataSetObservable;

public abstract class f0_2 {
    /** The adapter's observers; b() = notifyDataSetChanged. */
    public static class AdapterObservable extends DataSetObservable {
        public final void b() {
            notifyChanged();
        }
    }

    public final AdapterObservable n = new AdapterObservable();

    /** getItemCount. */
    public abstract int c();

    /** onBindViewHolder. */
    public abstract void f(e1_2 holder, int position);

    /** onCreateViewHolder. */
    public abstract e1_2 g(RecyclerView parent);
}
