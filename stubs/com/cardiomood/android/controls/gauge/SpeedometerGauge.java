// Stand-in for the cardiomood SpeedometerGauge widget (only the members this app calls): a half-dial
// with coloured ranges, ticks labelled by the label converter and a needle at getSpeed().
package com.cardiomood.android.controls.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a half-dial from 180 to 360 degrees, mapping 0..maxSpeed linearly onto it through angleOf
 * (half of maxSpeed gives 270, straight up), and each setter stores its value then invalidates so
 * onDraw repaints. setSpeed clamps to [0, maxSpeed], so 150 with maxSpeed 100 gives 100. onDraw
 * paints range arcs, then ticks every majorTickStep/minorTicks with labels on major ticks, then
 * the needle.
 */
public class SpeedometerGauge extends View {

    public interface LabelConverter {
        String getLabelFor(double progress, double maxProgress);
    }

    public double maxSpeed = 100;
    private double speed;
    private double majorTickStep = 20;
    private int minorTicks = 1;
    private int labelTextSize = 12;
    private LabelConverter labelConverter;
    private final List<double[]> ranges = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpeedometerGauge(Context context) {
        super(context);
    }

    public SpeedometerGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelConverter(LabelConverter converter) {
        labelConverter = converter;
        invalidate();
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    public void setMajorTickStep(double step) {
        majorTickStep = step;
        invalidate();
    }

    public void setMinorTicks(int ticks) {
        minorTicks = ticks;
        invalidate();
    }

    public void addColoredRange(double begin, double end, int color) {
        ranges.add(new double[]{begin, end, color});
        invalidate();
    }

    public void setLabelTextSize(int size) {
        labelTextSize = size;
        invalidate();
    }

    public void setSpeed(double value) {
        speed = Math.max(0, Math.min(maxSpeed, value));
        invalidate();
    }

    public double getSpeed() {
        return speed;
    }

    private float angleOf(double value) {
        return (float) (180 + 180 * value / maxSpeed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float w = getWidth();
        float h = getHeight();
        float radius = Math.min(w / 2, h) * 0.85f;
        float cx = w / 2;
        float cy = Math.min(h, cx + radius) * 0.95f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius * 0.12f);
        for (double[] range : ranges) {
            paint.setColor((int) range[2]);
            canvas.drawArc(oval, angleOf(range[0]), (float) (180 * (range[1] - range[0]) / maxSpeed), false, paint);
        }
        paint.setStrokeWidth(density);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(labelTextSize * density);
        paint.setTextAlign(Paint.Align.CENTER);
        double minorStep = majorTickStep / Math.max(1, minorTicks);
        for (double v = 0; v <= maxSpeed + 1e-6; v += minorStep) {
            double angle = Math.toRadians(angleOf(v));
            boolean major = Math.abs(v / majorTickStep - Math.round(v / majorTickStep)) < 1e-6;
            float inner = radius * (major ? 0.78f : 0.84f);
            float outer = radius * 0.9f;
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(cx + (float) Math.cos(angle) * inner, cy + (float) Math.sin(angle) * inner,
                    cx + (float) Math.cos(angle) * outer, cy + (float) Math.sin(angle) * outer, paint);
            if (major) {
                String label = labelConverter != null ? labelConverter.getLabelFor(v, maxSpeed) : String.valueOf((int) v);
                float labelRadius = radius * 0.64f;
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(label, cx + (float) Math.cos(angle) * labelRadius, cy + (float) Math.sin(angle) * labelRadius + paint.getTextSize() / 3, paint);
            }
        }
        double angle = Math.toRadians(angleOf(speed));
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(3 * density);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * radius * 0.75f, cy + (float) Math.sin(angle) * radius * 0.75f, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, 6 * density, paint);
    }
}
