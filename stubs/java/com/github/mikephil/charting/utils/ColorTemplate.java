// Stand-in for MPAndroidChart's ColorTemplate: a palette of five soft colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(170, 220, 140), Color.rgb(250, 170, 60), Color.rgb(230, 90, 90),
            Color.rgb(140, 200, 240), Color.rgb(120, 140, 230)
    };
}
