// Stand-in for the android-wheel WheelView: a vertical, scrollable list of the adapter's items that is
// setVisibleItems rows high; tapping a row (or setCurrentItem) makes it current, marks it and calls the
// changing listeners with the old and new index.
package widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import widget.adapters.WheelViewAdapter;

public class WheelView extends ScrollView {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final LinearLayout rows;
    private final int rowHeight;
    private WheelViewAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        rows.removeAllViews();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            final int index = i;
            View row = adapter.getItem(i, null, rows);
            // A tap is the only way the user changes the current item in this stub, and scrolling
            // the list changes nothing. In the android-wheel WheelView, the item that scrolls to
            // the centre becomes current and the changing listeners are told.
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        }
        currentItem = Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
        markCurrent();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        markCurrent();
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private void markCurrent() {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            row.setSelected(i == currentItem);
            if (row instanceof TextView) {
                ((TextView) row).setTextColor(i == currentItem ? Color.BLACK : Color.GRAY);
                ((TextView) row).setTypeface(i == currentItem ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, Math.max(0, (currentItem - visibleItems / 2) * rowHeight));
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(visibleItems * rowHeight + getPaddingTop()
                    + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
