// Stand-in for the lcrapiddeveloplibrary ProgressActivity layout: a RelativeLayout that switches between
// its own XML children (the content), a loading view and an empty/error view (image, title, text, retry button).
package com.xiaochao.lcrapiddeveloplibrary.viewtype;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressActivity extends RelativeLayout {
    private final List<View> contentViews = new ArrayList<>();
    private final Map<View, Integer> savedVisibility = new HashMap<>();
    private boolean contentShown = true;
    private ProgressBar loadingView;
    private LinearLayout stateView;
    private ImageView stateImage;
    private TextView stateTitle;
    private TextView stateText;
    private Button stateButton;

    public ProgressActivity(Context context) {
        this(context, null);
    }

    public ProgressActivity(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressActivity(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child != loadingView && child != stateView) contentViews.add(child);
    }

    public void showContent() {
        ensureViews();
        loadingView.setVisibility(GONE);
        stateView.setVisibility(GONE);
        if (!contentShown) {
            for (View v : contentViews) {
                Integer saved = savedVisibility.get(v);
                v.setVisibility(saved == null ? VISIBLE : saved);
            }
            savedVisibility.clear();
            contentShown = true;
        }
    }

    public void showLoading() {
        hideContent();
        stateView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }

    public void showEmpty(Drawable image, String title, String text) {
        showState(image, title, text);
        stateButton.setVisibility(GONE);
    }

    public void showError(Drawable image, String title, String text, String buttonText, OnClickListener retry) {
        showState(image, title, text);
        stateButton.setText(buttonText);
        stateButton.setOnClickListener(retry);
        stateButton.setVisibility(VISIBLE);
    }

    private void showState(Drawable image, String title, String text) {
        hideContent();
        loadingView.setVisibility(GONE);
        stateImage.setImageDrawable(image);
        stateTitle.setText(title);
        stateText.setText(text);
        stateView.setVisibility(VISIBLE);
    }

    private void hideContent() {
        ensureViews();
        if (!contentShown) return;
        for (View v : contentViews) {
            savedVisibility.put(v, v.getVisibility());
            v.setVisibility(GONE);
        }
        contentShown = false;
    }

    private void ensureViews() {
        if (loadingView != null) return;
        Context c = getContext();
        loadingView = new ProgressBar(c);
        loadingView.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(loadingView, lp);

        stateView = new LinearLayout(c);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER_HORIZONTAL);
        stateView.setVisibility(GONE);
        stateImage = new ImageView(c);
        stateTitle = new TextView(c);
        stateTitle.setTypeface(Typeface.DEFAULT_BOLD);
        stateTitle.setTextSize(16);
        stateText = new TextView(c);
        stateButton = new Button(c);
        stateView.addView(stateImage);
        stateView.addView(stateTitle);
        stateView.addView(stateText);
        stateView.addView(stateButton);
        LayoutParams slp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        slp.addRule(CENTER_IN_PARENT);
        addView(stateView, slp);
    }
}
