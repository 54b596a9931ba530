// Stand-in for the chart library's line chart view: draws each series of the dataset as a line
// over the renderer's axis ranges, with its x text labels, y labels and axis titles.
package b7;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class LineChartView extends View {
    public final a6.h_2 dataset;
    public final c_2 renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartView(Context context, a6.h_2 dataset, c_2 renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float left = 40 * density, top = 10 * density;
        float right = getWidth() - 10 * density, bottom = getHeight() - 34 * density;
        if (right <= left || bottom <= top) {
            return;
        }
        canvas.drawColor(renderer.Y);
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
        if (renderer.P > 0) {
            for (int i = 0; i <= renderer.P; i++) {
                double value = renderer.xMin + xRange * i / renderer.P;
                canvas.drawText(String.valueOf((int) value), left + (right - left) * i / renderer.P, bottom + 12 * density, paint);
            }
        }
        canvas.drawText(renderer.I, (left + right) / 2, bottom + 28 * density, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= renderer.Q; i++) {
            double value = renderer.yMin + yRange * i / Math.max(1, renderer.Q);
            float y = bottom - (bottom - top) * i / Math.max(1, renderer.Q);
            canvas.drawText(String.valueOf((int) value), left - 4 * density, y + 4 * density, paint);
        }
        canvas.save();
        canvas.rotate(-90, 10 * density, (top + bottom) / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(renderer.J[0] == null ? "" : renderer.J[0], 10 * density, (top + bottom) / 2, paint);
        canvas.restore();

        List series;
        synchronized (dataset) {
            series = new ArrayList(dataset.o);
        }
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        for (int i = 0; i < series.size(); i++) {
            a7.c_2 one = (a7.c_2) series.get(i);
            e_2 style = i < renderer.D.size() ? (e_2) renderer.D.get(i) : new e_2();
            List<double[]> points;
            synchronized (one) {
                points = new ArrayList<>(one.points);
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
                paint.setColor(style.n);
                canvas.drawCircle(x, y, style.q * density / 2, paint);
                if (style.t) {
                    paint.setTextSize(style.v * density / 1.5f);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf((int) points.get(p)[1]), x, y - 4 * density, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(style.n);
            paint.setStrokeWidth(style.s * density);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
