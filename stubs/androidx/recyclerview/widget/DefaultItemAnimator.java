// Stand-in for AndroidX DefaultItemAnimator (no animations).
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
