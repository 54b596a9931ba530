// Stand-in for the chart library's multiple-series renderer (only the members this app calls).
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public final class XYMultipleSeriesRenderer {
    public int mMarginsColor;
    /** Pan and zoom enabled on the axes (not used by the stand-in). */
    public boolean mPanXEnabled = true, mPanYEnabled = true;
    /** Y label count. */
    public int mYLabels = 5;
    /** X label count. */
    public int mXLabels = 5;
    public String[] mYTitle = new String[]{""};
    public String mXTitle = "";
    /** Grid, labels and legend flags (not used by the stand-in). */
    public boolean mShowGridX, mShowGridY, mShowXLabels, mShowYLabels, mFitLegend, mShowCustomTextGridX, mShowCustomTextGridY, mShowLegend;
    /** Series renderers (XYSeriesRenderer), one per series in the dataset. */
    public final List mRenderers = new ArrayList();

    public double xMin = 0, xMax = 10, yMin = 0, yMax = 10;
    public final List<Object[]> xTextLabels = new ArrayList<>();

    /**
     * The scale argument is ignored in all four setters, so there is one x range and one y range;
     * AChartEngine keeps a range for each scale.
     */
    public void setYAxisMax(double max, int scale) {
        yMax = max;
    }

    public void setYAxisMin(double min, int scale) {
        yMin = min;
    }

    public void setXAxisMin(double min, int scale) {
        xMin = min;
    }

    public void setXAxisMax(double max, int scale) {
        xMax = max;
    }

    /** Adds a text label at x. */
    public void addXTextLabel(double x, String text) {
        xTextLabels.add(new Object[]{x, text});
    }
}
