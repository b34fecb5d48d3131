// Stand-in for MPAndroidChart's LineDataSet: a line's entries, label and drawing settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private int highLightColor = Color.BLACK;
    private int color = Color.BLUE;
    private int circleColor = Color.BLUE;
    private boolean drawValues = true;
    private float valueTextSize = 9f;
    private ValueFormatter valueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setLineWidth(float width) { lineWidth = width; }

    public void setCircleRadius(float radius) { circleRadius = radius; }

    /**
     * The colour is only stored, and nothing reads it; MPAndroidChart uses it for the highlight
     * lines of a tapped value.
     */
    public void setHighLightColor(int color) { highLightColor = color; }

    public void setColor(int color) { this.color = color; }

    public void setCircleColor(int color) { circleColor = color; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public void setValueTextSize(float size) { valueTextSize = size; }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    @Override public String getLabel() { return label; }

    @Override public int getEntryCount() { return entries.size(); }

    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }

    @Override public int getColor() { return color; }

    @Override public int getCircleColor() { return circleColor; }

    @Override public float getLineWidth() { return lineWidth; }

    @Override public float getCircleRadius() { return circleRadius; }

    @Override public boolean isDrawValuesEnabled() { return drawValues; }

    @Override public float getValueTextSize() { return valueTextSize; }

    @Override public ValueFormatter getValueFormatter() { return valueFormatter; }
}
