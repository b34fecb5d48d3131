/*
 * Builds a centred column of progress bar, title, text and button in code, then inserts it next to
 * a list as that list's empty view. Every state goes through show, which sets the progress bar's
 * visibility and the three texts and hides any view whose text is empty. The error state also arms
 * the button. Callers set the empty-state texts and an optional retry listener, then call
 * showLoading, showFriendEmpty or showError as the list's data changes.
 */
package com.talsavel.youzy.jg01.Widget.EmptyLayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;

/**
 * 列表的空视图：加载中、无数据、出错(带重试按钮)。列表有数据时自动隐藏。
 */
public class EmptyLayout {

    private LinearLayout mLayout;
    private ProgressBar mProgress;
    private TextView mTitle;
    private TextView mText;
    private Button mButton;
    /**
     * Empty by default, so calling showFriendEmpty before setEmptydata hides the title, text and
     * button alike.
     */
    private String emptyTitle = "";
    private String emptyText = "";
    private String emptyButton = "";
    private View.OnClickListener mErrorListener;
    /**
     * Set only by show, and true only while the error state is displayed.
     */
    private boolean isError;

    /**
     * listView must be an AdapterView that already sits inside a ViewGroup, because the
     * constructor casts both.
     */
    public EmptyLayout(Context context, View listView) {
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setGravity(Gravity.CENTER);
        // 30 dp converted to pixels; at density 2 that is 60 px on each side.
        int pad = (int) (30 * context.getResources().getDisplayMetrics().density);
        mLayout.setPadding(pad, pad, pad, pad);
        mProgress = new ProgressBar(context);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.DKGRAY);
        mTitle.setTextSize(16);
        mText = new TextView(context);
        mText.setTextColor(Color.GRAY);
        mButton = new Button(context);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in the loading or empty state do nothing, even when that state shows button
                // text.
                if (isError && mErrorListener != null) {
                    mErrorListener.onClick(v);
                }
            }
        });
        mLayout.addView(mProgress);
        mLayout.addView(mTitle);
        mLayout.addView(mText);
        mLayout.addView(mButton);

        ViewGroup parent = (ViewGroup) listView.getParent();
        // Inserted just after the list, so it takes the list's place in the parent's child order.
        parent.addView(mLayout, parent.indexOfChild(listView) + 1,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((AdapterView<?>) listView).setEmptyView(mLayout);
    }

    public void setEmptydata(String title, String text, String button) {
        emptyTitle = title;
        emptyText = text;
        emptyButton = button;
    }

    public void setErrorButtonClickListener(View.OnClickListener listener) {
        mErrorListener = listener;
    }

    public void showLoading() {
        // Every text is empty, so only the progress bar stays visible.
        show(true, "", "", "", false);
    }

    public void showFriendEmpty() {
        show(false, emptyTitle, emptyText, emptyButton, false);
    }

    public void showError() {
        // The texts come from Constant, and the button forwards taps to the retry listener.
        show(false, Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, true);
    }

    private void show(boolean loading, String title, String text, String button, boolean error) {
        isError = error;
        mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        setText(mTitle, title);
        setText(mText, text);
        setText(mButton, button);
    }

    private void setText(TextView view, String text) {
        view.setText(text);
        // Null and empty strings both hide the view.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
