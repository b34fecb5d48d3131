// Stand-in for MPAndroidChart's AxisBase: grid and axis-line settings shared by both axes.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase {
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected int gridColor = Color.LTGRAY;
    protected float gridLineWidth = 1f;
    protected int axisLineColor = Color.GRAY;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public void setGridColor(int color) { gridColor = color; }

    /**
     * Stores the width as given, whereas MPAndroidChart converts it from dp to pixels.
     */
    public void setGridLineWidth(float width) { gridLineWidth = width; }

    public void setAxisLineColor(int color) { axisLineColor = color; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

    public int getGridColor() { return gridColor; }

    public float getGridLineWidth() { return gridLineWidth; }

    public int getAxisLineColor() { return axisLineColor; }
}
