// Stand-in for the chart library's series renderer (only the fields this app sets).
package org.achartengine.renderer;

public final class XYSeriesRenderer {
    /** Line colour. */
    public int mColor = 0xFF0000FF;
    /** Fill points. */
    public boolean mFillPoints;
    /** Point size. */
    public int pointSize = 2;
    /** Point stroke width. */
    public float mPointStrokeWidth = 1;
    /** Line width. */
    public float mLineWidth = 1;
    /** Display values. */
    public boolean mDisplayChartValues;
    /** Values text size. */
    public float mChartValuesTextSize = 10;
}
