// Stand-in for MPAndroidChart's LargeValueFormatter: writes values with k/m/b/t suffixes (1500 -> "1.5k"),
// for data values and y-axis labels.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class LargeValueFormatter implements ValueFormatter, YAxisValueFormatter {
    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("###.#");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format(value);
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return format(value);
    }

    private String format(double value) {
        int i = 0;
        while (Math.abs(value) >= 1000 && i < SUFFIXES.length - 1) {
            value /= 1000;
            i++;
        }
        return format.format(value) + SUFFIXES[i];
    }
}
