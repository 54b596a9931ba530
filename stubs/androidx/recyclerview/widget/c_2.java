// Stand-in for a merged library helper under a RecyclerView name (constructed only by unreachable code).
package androidx.recyclerview.widget;

public class c_2 {
    public c_2(int kind) {
    }
}
