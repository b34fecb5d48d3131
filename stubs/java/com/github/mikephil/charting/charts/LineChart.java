// Stand-in for MPAndroidChart's LineChart: keeps the data, axis settings and formatters it is given and draws
// grid, axes, labels and each data set as a simple polyline with circles and value texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A plain View with no touch handling, so none of MPAndroidChart's dragging, zooming or tapping to
 * highlight a value is possible here.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description = "";
    private boolean drawGridBackground = true;
    private int animationMillis;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) { this.description = description; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * The duration is only stored and a redraw requested; MPAndroidChart draws the lines in over
     * that time, but nothing is animated here.
     */
    public void animateX(int durationMillis) {
        animationMillis = durationMillis;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float textSize = 10 * d;
        RectF r = new RectF(36 * d, 12 * d, getWidth() - 12 * d, getHeight() - 20 * d);
        viewPortHandler.setContentRect(r.left, r.top, r.right, r.bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, paint);
        }
        if (data == null || r.width() <= 0 || r.height() <= 0) {
            paint.setColor(Color.GRAY);
            canvas.drawText(description, r.left, r.bottom, paint);
            return;
        }
        float[] range = yRange();
        float min = range[0], max = range[1];
        int xCount = Math.max(data.getXVals().size(), 2);

        // y labels and horizontal grid lines
        int labels = Math.max(axisLeft.getLabelCount(), 2);
        for (int i = 0; i < labels; i++) {
            float value = min + (max - min) * i / (labels - 1);
            float y = yPos(value, min, max, r);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                paint.setStrokeWidth(axisLeft.getGridLineWidth() * d);
                canvas.drawLine(r.left, y, r.right, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            String label = axisLeft.getValueFormatter() != null
                    ? axisLeft.getValueFormatter().getFormattedValue(value, axisLeft) : String.valueOf((int) value);
            canvas.drawText(label, 2 * d, y + textSize / 3, paint);
        }
        // x labels and vertical grid lines
        for (int i = 0; i < data.getXVals().size(); i++) {
            float x = r.left + r.width() * i / (xCount - 1);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                paint.setStrokeWidth(d);
                canvas.drawLine(x, r.top, x, r.bottom, paint);
            }
            paint.setColor(Color.DKGRAY);
            String label = data.getXVals().get(i);
            float labelX = Math.max(0, Math.min(x - paint.measureText(label) / 2, getWidth() - paint.measureText(label)));
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? r.bottom + textSize + 4 * d : r.top - 2 * d;
            canvas.drawText(label, labelX, labelY, paint);
        }
        // axis lines
        paint.setStrokeWidth(d);
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? r.bottom : r.top;
            canvas.drawLine(r.left, y, r.right, y, paint);
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(r.left, r.top, r.left, r.bottom, paint);
        }
        // Only the right axis line is drawn from axisRight; MPAndroidChart also draws the right
        // axis labels by default.
        if (axisRight.isDrawAxisLineEnabled()) {
            paint.setColor(axisRight.getAxisLineColor());
            canvas.drawLine(r.right, r.top, r.right, r.bottom, paint);
        }
        // the lines
        for (int s = 0; s < data.getDataSets().size(); s++) {
            ILineDataSet set = data.getDataSets().get(s);
            float prevX = 0, prevY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = r.left + r.width() * e.getXIndex() / (xCount - 1);
                float y = yPos(e.getVal(), min, max, r);
                paint.setColor(set.getColor());
                paint.setStrokeWidth(set.getLineWidth() * d);
                if (i > 0) canvas.drawLine(prevX, prevY, x, y, paint);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * d, paint);
                if (set.isDrawValuesEnabled()) {
                    String text = set.getValueFormatter() != null
                            ? set.getValueFormatter().getFormattedValue(e.getVal(), e, s, viewPortHandler)
                            : String.valueOf(e.getVal());
                    paint.setTextSize(set.getValueTextSize() * d);
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(text, x - paint.measureText(text) / 2, y - set.getCircleRadius() * d - 2 * d, paint);
                    paint.setTextSize(textSize);
                }
                prevX = x;
                prevY = y;
            }
        }
        paint.setColor(Color.GRAY);
        canvas.drawText(description, r.right - paint.measureText(description), r.bottom - 4 * d, paint);
    }

    private float[] yRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getVal());
                max = Math.max(max, set.getEntryForIndex(i).getVal());
            }
        }
        // The range is the exact data minimum and maximum; MPAndroidChart adds space above and
        // below, 10 percent each by default.
        if (axisLeft.getAxisMin() != null) min = axisLeft.getAxisMin();
        if (axisLeft.getAxisMax() != null) max = axisLeft.getAxisMax();
        if (min > max) { min = 0; max = 1; }
        if (min == max) { min -= 1; max += 1; }
        return new float[]{min, max};
    }

    private static float yPos(float value, float min, float max, RectF r) {
        return r.bottom - (value - min) / (max - min) * r.height();
    }
}
