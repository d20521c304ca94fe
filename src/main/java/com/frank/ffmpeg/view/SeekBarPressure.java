package com.frank.ffmpeg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs choosing a range in whole seconds from 0 to the value setProgressHigh
 * sets. A touch drags the nearer thumb; the start never passes the end.
 */
public class SeekBarPressure extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int max = 0;
    private int start = 0;
    private int end = 0;
    private boolean dragStart;

    public SeekBarPressure(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(radius / 3);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Sets the range's upper limit in seconds and moves the end thumb there.
     */
    public void setProgressHigh(int seconds) {
        max = Math.max(0, seconds);
        end = max;
        start = Math.min(start, end);
        invalidate();
    }

    public int getSeekStart() {
        return start;
    }

    public int getSeekEnd() {
        return end;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (radius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + radius;
    }

    private float span() {
        return Math.max(1, getWidth() - getPaddingRight() - radius - left());
    }

    private float xOf(int seconds) {
        return max == 0 ? left() : left() + span() * seconds / max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left(), y, left() + span(), y, paint);
        paint.setColor(Color.parseColor("#FF4E20"));
        canvas.drawLine(xOf(start), y, xOf(end), y, paint);
        canvas.drawCircle(xOf(start), y, radius, paint);
        canvas.drawCircle(xOf(end), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int seconds = Math.round(Math.max(0, Math.min(1, (event.getX() - left()) / span())) * max);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // The nearer thumb moves; thumbs that coincide part toward the touched side.
                dragStart = Math.abs(seconds - start) < Math.abs(seconds - end)
                        || (start == end && seconds < start);
                // falls through: the touched point is applied at once
            case MotionEvent.ACTION_MOVE:
                if (dragStart) {
                    start = Math.min(seconds, end);
                } else {
                    end = Math.max(seconds, start);
                }
                invalidate();
                break;
        }
        return true;
    }
}
