// Stand-in for the chart library's multiple-series renderer (only the members this app calls).
package b7;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    /** Margins colour. */
    public int Y;
    /** Pan and zoom enabled on the axes (not used by the stand-in). */
    public boolean U = true, V = true;
    /** Y label count. */
    public int Q = 5;
    /** X label count. */
    public int P = 5;
    /** Y axis titles. */
    public String[] J = new String[]{""};
    /** X axis title. */
    public String I = "";
    /** Grid, labels, legend and antialias flags (not used by the stand-in). */
    public boolean z, A, r, s, y, B, C, w;
    /** Series renderers (e_2), one per series in the dataset. */
    public final List D = new ArrayList();

    public double xMin = 0, xMax = 10, yMin = 0, yMax = 10;
    public final List<Object[]> xTextLabels = new ArrayList<>();

    public void m(double max, int scale) {
        yMax = max;
    }

    public void n(double min, int scale) {
        yMin = min;
    }

    public void l(double min, int scale) {
        xMin = min;
    }

    public void k(double max, int scale) {
        xMax = max;
    }

    /** Adds a text label at x. */
    public void a(double x, String text) {
        xTextLabels.add(new Object[]{x, text});
    }
}
