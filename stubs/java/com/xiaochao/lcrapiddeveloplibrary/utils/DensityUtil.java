// Stand-in for the lcrapiddeveloplibrary DensityUtil: converts dp to pixels with the screen density.
package com.xiaochao.lcrapiddeveloplibrary.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
