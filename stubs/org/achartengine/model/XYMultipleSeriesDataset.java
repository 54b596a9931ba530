// Stand-in for the chart library's multiple-series dataset (only the members this app calls).
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public final class XYMultipleSeriesDataset {
    /** The series (XYSeries), drawn in this order. */
    public final List mSeries = new ArrayList();

    /**
     * The kind argument is ignored; AChartEngine's constructor takes none.
     */
    public XYMultipleSeriesDataset(int kind) {
    }
}
