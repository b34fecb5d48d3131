/*
 * TextView that acts as a picker. attachDataSource stores a copy of the options and shows the
 * first one. A click opens a dialog list of the options, and the chosen one becomes the shown text
 * and is passed to the listener.
 */
package com.talsavel.youzy.jg01.Widget.NiceSpinner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示所选项的下拉框：点击弹出列表，选中后回调OnItemSelectedListener
 */
public class NiceSpinner extends TextView implements View.OnClickListener {

    private List<String> items = new ArrayList<>();
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    public NiceSpinner(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void attachDataSource(List<String> dataset) {
        // Because of the copy, later changes to the caller's list do not reach the dialog; an
        // empty list clears the text.
        items = new ArrayList<>(dataset);
        setText(items.isEmpty() ? "" : items.get(0));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no options, no dialog opens.
        if (items.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setText(items.get(which));
                        if (onItemSelectedListener != null) {
                            // There is no AdapterView, so the parent is null; the spinner itself
                            // is passed as the view, and the chosen index serves as both position
                            // and id.
                            onItemSelectedListener.onItemSelected(null, NiceSpinner.this, which, which);
                        }
                    }
                }).show();
    }
}
