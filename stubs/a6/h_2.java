// Stand-in for the chart library's multiple-series dataset (only the members this app calls).
package a6;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    /** The series (a7.c_2), drawn in this order. */
    public final List o = new ArrayList();

    public h_2(int kind) {
    }
}
