// Stand-in for IndicatorSeekBar's com.warkiz.widget.IndicatorSeekBar (library not served by Maven Central): a plain
// seek bar that draws a track and a thumb, follows touches and reports progress.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a track, its filled part up to the thumb and a round thumb, maps touches along the track
 * to a value clamped to min..max, and calls the listener's start, seeking and stop methods during
 * a drag; unlike the library, it shows no indicator bubble or tick marks.
 */
public class IndicatorSeekBar extends View {
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attrs go only to View: unlike the library, no isb_ attributes are read from XML
        // here, so max, min and progress come only from the setters.
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 7 * density;
        inactivePaint.setColor(Color.parseColor("#D7D7D7"));
        inactivePaint.setStrokeWidth(2 * density);
        activePaint.setColor(Color.parseColor("#FF4081"));
        activePaint.setStrokeWidth(2 * density);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public void setMax(float max) {
        this.max = max;
        setProgress(progress);
    }

    public void setMin(float min) {
        this.min = min;
        setProgress(progress);
    }

    public void setProgress(float progress) {
        update(progress, false);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = left + (right - left) * fraction();
        canvas.drawLine(left, y, right, y, inactivePaint);
        canvas.drawLine(left, y, thumbX, y, activePaint);
        canvas.drawCircle(thumbX, y, thumbRadius, activePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                update(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                update(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float fraction() {
        return max > min ? (progress - min) / (max - min) : 0f;
    }

    private float progressAt(float x) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - left;
        float share = width > 0 ? (x - left) / width : 0f;
        return min + Math.max(0f, Math.min(1f, share)) * (max - min);
    }

    /** Keeps progress within min..max and tells the listener when it changed. */
    private void update(float value, boolean fromUser) {
        float clamped = Math.max(min, Math.min(max, value));
        boolean changed = clamped != progress;
        progress = clamped;
        invalidate();
        if (changed && listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = progress;
            params.fromUser = fromUser;
            listener.onSeeking(params);
        }
    }
}
