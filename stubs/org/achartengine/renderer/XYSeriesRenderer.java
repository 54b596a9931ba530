// Stand-in for the chart library's series renderer (only the fields this app sets).
package org.achartengine.renderer;

public final class XYSeriesRenderer {
    /** Colour of the line and its points. */
    public int mColor = 0xFF0000FF;
    public boolean mFillPoints;
    /** Drawn as the point diameter, in dp. */
    public int pointSize = 2;
    public float mPointStrokeWidth = 1;
    public float mLineWidth = 1;
    public boolean mDisplayChartValues;
    public float mChartValuesTextSize = 10;
}
