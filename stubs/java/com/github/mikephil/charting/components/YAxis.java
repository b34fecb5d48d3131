// Stand-in for MPAndroidChart's YAxis: value range, label count and label formatter of a y axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    private YAxisValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean forceLabels;
    private Float axisMax;
    private Float axisMin;

    public void setValueFormatter(YAxisValueFormatter formatter) { valueFormatter = formatter; }

    public YAxisValueFormatter getValueFormatter() { return valueFormatter; }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() { return labelCount; }

    public void setAxisMaxValue(float max) { axisMax = max; }

    public void setAxisMinValue(float min) { axisMin = min; }

    /** The set maximum, or null when the data decides. */
    public Float getAxisMax() { return axisMax; }

    public Float getAxisMin() { return axisMin; }
}
