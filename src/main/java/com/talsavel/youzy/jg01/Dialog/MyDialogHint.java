/*
 * A confirm dialog with OK and cancel buttons: OK closes the dialog and finishes the activity that
 * opened it, and cancel only closes it.
 */
package com.talsavel.youzy.jg01.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talsavel.youzy.jg01.R;

/**
 * 退出应用提示框
 */
public class MyDialogHint extends Dialog implements View.OnClickListener {

    private Context context;

    /**
     * The theme goes to Dialog; the context is kept for the OK click, which casts it to Activity,
     * so it must be one.
     */
    public MyDialogHint(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);
        findViewById(R.id.dialog_hint_ok).setOnClickListener(this);
        findViewById(R.id.dialog_hint_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_hint_ok:
                // Dismiss comes before finish so that the dialog is gone first.
                dismiss();
                ((Activity) context).finish();
                break;
            case R.id.dialog_hint_cancel:
                dismiss();
                break;
        }
    }
}
