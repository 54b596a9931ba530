// Stand-in for the chart library's XY series (only the members this app calls).
package a7;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public final String title;
    public final List<double[]> points = new ArrayList<>();

    public c_2(String title) {
        this.title = title;
    }

    /** Adds the point (x, y). */
    public synchronized void a(double x, double y) {
        points.add(new double[]{x, y});
    }
}
