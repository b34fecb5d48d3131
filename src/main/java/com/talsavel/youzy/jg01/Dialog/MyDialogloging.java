/*
 * A dialog that shows a progress spinner above a loading text, with the whole layout built in code
 * in onCreate rather than inflated from a layout resource.
 */
package com.talsavel.youzy.jg01.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MyDialogloging extends Dialog {

    public MyDialogloging(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 20 dp to pixels for the padding: a density of 2.0 gives 40 px and 1.5 gives 30,
        // and the int cast drops any fraction.
        int padding = (int) (20 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setText("加载中...");
        layout.addView(text);
        setContentView(layout);
    }
}
