// Stand-in for Android-PickerView's OptionsPickerView: a dialog with a title and the list of options; tapping an
// option selects it, calls OnOptionsSelectListener.onOptionsSelect(index, 0, 0) and closes the dialog.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

public class OptionsPickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final Context context;
    private ArrayList<String> options = new ArrayList<>();
    private String title = "";
    private boolean cyclic;
    private int selected;
    private OnOptionsSelectListener listener;
    private Dialog dialog;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<String> options) { this.options = options; }

    public void setTitle(String title) { this.title = title; }

    /**
     * The flag is kept but never read here, so the list does not wrap round as the library's
     * cyclic wheel does.
     */
    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }

    public void setSelectOptions(int option) { selected = option; }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) { this.listener = listener; }

    public void show() {
        float d = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * d);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < options.size(); i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(options.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            item.setTextColor(i == selected ? Color.BLACK : Color.GRAY);
            item.setTypeface(i == selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap selects the option at once, whereas the library's picker waits for its
                    // confirm button.
                    selected = index;
                    dialog.dismiss();
                    if (listener != null) listener.onOptionsSelect(index, 0, 0);
                }
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        root.addView(scroll);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.show();
    }
}
