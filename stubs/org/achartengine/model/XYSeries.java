// Stand-in for the chart library's XY series (only the members this app calls).
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public final class XYSeries {
    public final String title;
    public final List<double[]> points = new ArrayList<>();

    public XYSeries(String title) {
        this.title = title;
    }

    /**
     * Only the pair is stored; AChartEngine's XYSeries also tracks the minimum and maximum x and
     * y.
     */
    public synchronized void add(double x, double y) {
        points.add(new double[]{x, y});
    }
}
