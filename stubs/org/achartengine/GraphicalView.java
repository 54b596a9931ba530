// Stand-in for the chart library's line chart view: draws each series of the dataset as a line
// over the renderer's axis ranges, with its x text labels, y labels and axis titles.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Takes the dataset and renderer itself and draws only a line chart, with no touch zoom or pan;
 * AChartEngine's GraphicalView is built around a chart object, as from
 * ChartFactory.getLineChartView, and can zoom and pan.
 */
public final class GraphicalView extends View {
    public final XYMultipleSeriesDataset dataset;
    public final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // Fixed margins in dp, not the renderer's margins that AChartEngine uses.
        float left = 40 * density, top = 10 * density;
        float right = getWidth() - 10 * density, bottom = getHeight() - 34 * density;
        if (right <= left || bottom <= top) {
            return;
        }
        canvas.drawColor(renderer.mMarginsColor);
        // The ranges are used as set on the renderer, whereas AChartEngine fills unset ones from
        // the data.
        double xRange = renderer.xMax - renderer.xMin, yRange = renderer.yMax - renderer.yMin;
        paint.setTextSize(10 * density);
        paint.setStrokeWidth(density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Object[] label : renderer.xTextLabels) {
            float x = left + (float) (((Double) label[0] - renderer.xMin) / xRange) * (right - left);
            canvas.drawText((String) label[1], x, bottom + 12 * density, paint);
        }
        if (renderer.mXLabels > 0) {
            for (int i = 0; i <= renderer.mXLabels; i++) {
                double value = renderer.xMin + xRange * i / renderer.mXLabels;
                canvas.drawText(String.valueOf((int) value), left + (right - left) * i / renderer.mXLabels, bottom + 12 * density, paint);
            }
        }
        canvas.drawText(renderer.mXTitle, (left + right) / 2, bottom + 28 * density, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= renderer.mYLabels; i++) {
            double value = renderer.yMin + yRange * i / Math.max(1, renderer.mYLabels);
            float y = bottom - (bottom - top) * i / Math.max(1, renderer.mYLabels);
            canvas.drawText(String.valueOf((int) value), left - 4 * density, y + 4 * density, paint);
        }
        canvas.save();
        canvas.rotate(-90, 10 * density, (top + bottom) / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(renderer.mYTitle[0] == null ? "" : renderer.mYTitle[0], 10 * density, (top + bottom) / 2, paint);
        canvas.restore();

        List series;
        synchronized (dataset) {
            series = new ArrayList(dataset.mSeries);
        }
        // No legend is drawn, unlike AChartEngine, which shows one by default.
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        for (int i = 0; i < series.size(); i++) {
            XYSeries xySeries = (XYSeries) series.get(i);
            XYSeriesRenderer style = i < renderer.mRenderers.size() ? (XYSeriesRenderer) renderer.mRenderers.get(i) : new XYSeriesRenderer();
            List<double[]> points;
            synchronized (xySeries) {
                points = new ArrayList<>(xySeries.points);
            }
            Path path = new Path();
            for (int p = 0; p < points.size(); p++) {
                float x = left + (float) ((points.get(p)[0] - renderer.xMin) / xRange) * (right - left);
                float y = bottom - (float) ((points.get(p)[1] - renderer.yMin) / yRange) * (bottom - top);
                if (p == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(style.mColor);
                canvas.drawCircle(x, y, style.pointSize * density / 2, paint);
                if (style.mDisplayChartValues) {
                    paint.setTextSize(style.mChartValuesTextSize * density / 1.5f);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf((int) points.get(p)[1]), x, y - 4 * density, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(style.mColor);
            paint.setStrokeWidth(style.mLineWidth * density);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
