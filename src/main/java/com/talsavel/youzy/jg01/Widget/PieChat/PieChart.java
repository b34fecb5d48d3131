/*
 * Draws a six-sector ring around a blue middle circle and turns taps into sector or middle-circle
 * callbacks. Drawing and hit-testing both take their sizes from outerRadius and middleRadius,
 * which come from the view's current size. updataDraw swaps in a new set of marks and redraws, and
 * the listener must be set before the first tap.
 */
package com.talsavel.youzy.jg01.Widget.PieChat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Six sectors in a ring round a middle circle. Sector 0 starts at the top, the others follow
 * clockwise. Marked sectors are drawn in a stronger colour.
 */
public class PieChart extends View {

    /**
     * Indexed by sector; pale colours for unmarked sectors.
     */
    private static final int[] COLORS = {0xFF90CAF9, 0xFFA5D6A7, 0xFFFFE082, 0xFFFFAB91, 0xFFCE93D8, 0xFF80CBC4};
    /**
     * Stronger colours for marked sectors, in the same index order.
     */
    private static final int[] MARKED_COLORS = {0xFF1E88E5, 0xFF43A047, 0xFFFFB300, 0xFFF4511E, 0xFF8E24AA, 0xFF00897B};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Must hold at least six entries, since onDraw reads indexes 0 to 5.
     */
    private boolean[] marked = new boolean[6];
    private PieChartListener listener;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setonClickValueListener(PieChartListener listener) {
        this.listener = listener;
    }

    public void notifyDraw() {
        invalidate();
    }

    public void updataDraw(boolean[] flags) {
        marked = flags;
        invalidate();
    }

    private float outerRadius() {
        // Half the shorter side, so the ring fits inside a non-square view.
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float middleRadius() {
        // The middle circle's radius is 40 percent of the outer radius.
        return outerRadius() * 0.4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = outerRadius();
        oval.set(cx - r, cy - r, cx + r, cy + r);
        for (int i = 0; i < 6; i++) {
            paint.setColor(marked[i] ? MARKED_COLORS[i] : COLORS[i]);
            // Canvas angles start at three o'clock and grow clockwise, so -90 is the top, and
            // sector 1, for example, covers -30 to 30.
            canvas.drawArc(oval, -90 + i * 60, 60, true, paint);
        }
        paint.setColor(Color.WHITE);
        // Drawn first and 4 px wider, leaving a white ring between the sectors and the blue
        // circle.
        canvas.drawCircle(cx, cy, middleRadius() + 4, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawCircle(cx, cy, middleRadius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            // Every event is consumed so that ACTION_UP arrives; only the lift acts.
            return true;
        }
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        // Taps in the corners outside the ring are ignored.
        if (distance > outerRadius()) {
            return true;
        }
        if (distance <= middleRadius()) {
            listener.onMiddleCircle();
        } else {
            // Degrees clockwise from the top, 0 to 360.
            double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360;
            // A tap straight right of the centre gives atan2 0, so (0 + 450) % 360 = 90 and 90 /
            // 60 is sector 1; straight below gives 90, then 180, which is sector 3.
            listener.onOuterCircleArea((int) (angle / 60));
        }
        return true;
    }
}
