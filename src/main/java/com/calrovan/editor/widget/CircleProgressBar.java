package com.calrovan.editor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.calrovan.editor.R;

/**
 * A simple and small circle shape progress bar
 */
public class CircleProgressBar extends View {
    /**
     * Progress value that maps to a full 360-degree circle.
     */
    public static final int MAX_PROGRESS = 100;

    public Paint paint;
    public int progress;
    public float radius;
    public final RectF arcBounds = new RectF();
    public int centerX;
    public int centerY;

    // attributes
    public int progressColor;
    public int trackColor;
    public float strokeWidth;


    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaint();
    }

    @RequiresApi(api = 21)
    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initPaint();
    }

    /**
     * Must run after readAttributes so the stroke width from attributes is applied. Round caps
     * soften the ends of the arc.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Without attrs the fields keep Java defaults: stroke width 0, transparent colours and
     * progress 0. With attrs but no values set, the stroke is 10 px.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0);
            strokeWidth = a.getDimension(3, 10);
            progressColor = a.getColor(2, 0xFFFFFFFF);
            trackColor = a.getColor(1, 0x33FFFFFF);
            progress = a.getInteger(0, 0);
            a.recycle();
        }
    }

    /**
     * Update the progress
     *
     * @param progress current progress
     */
    public void setProgress(@IntRange(from = 0, to = MAX_PROGRESS) int progress) {
        // Stored as given. The range annotation is only a lint hint, and 50 draws a 180-degree
        // arc.
        this.progress = progress;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(trackColor);
        // Arcs start at the top (-90 degrees) and run clockwise; the track is a full circle
        canvas.drawArc(arcBounds, -90, 360, false, paint);

        // Zero or negative progress draws only the track.
        if (progress > 0) {
            paint.setColor(progressColor);
            // Map the progress (0 to 100) onto the sweep angle (0 to 360 degrees)
            float angle = progress / (float) MAX_PROGRESS * 360.0F;
            canvas.drawArc(arcBounds, -90f, angle, false, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Radius is half of the smaller side, minus half of the stroke width
        // so the stroke is not drawn outside the view's bounds
        this.radius = Math.min(getWidth(), getHeight()) / 2f - strokeWidth / 2f;

        // Divide by 2 to get the center point
        this.centerX = w / 2;
        this.centerY = h / 2;

        // Bounds of the circle around the center point
        arcBounds.left = (float) centerX - radius;
        arcBounds.top = (float) centerY - radius;
        arcBounds.right = (float) centerX + radius;
        arcBounds.bottom = (float) centerY + radius;
    }
}
