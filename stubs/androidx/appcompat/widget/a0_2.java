// Stand-in for a merged library class: Room SimpleSQLiteQuery (String) and a GMA helper (int); used only by unreachable code.
package androidx.appcompat.widget;

public class a0_2 {
    public a0_2(String query) {
    }

    public a0_2(int kind) {
    }
}
