/*
 * Draws a bar that fills from left to right in proportion to a 0 to 100 progress value. Over the
 * bar it shows either a countdown with a fixed label or a single end message. Colors and text
 * sizes are read once from styled attributes into five paints, and the view size comes from
 * onSizeChanged. animateCountdown switches between the two modes when its flag changes, then runs
 * an animator that rewrites the countdown text on each frame. Starting a new countdown cancels the
 * previous one.
 */
package com.calrovan.editor.widget;

import app.androidx.DimensionUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.calrovan.editor.R;

public class BatchProgressBar extends View {

    public int backgroundColor;
    public int progressColor;
    public int labelTextSize;
    public int textColor;
    public int timeTextSize;
    public int endTextSize;
    public int cornerRadius;

    public String timeText;
    /**
     * Starts empty, and the constructor turns a missing attribute into empty too, so the end-state
     * drawing always has a string to measure.
     */
    public String endText = "";

    /**
     * Percentage of the width to fill, from 0 to 100.
     */
    public float progress;
    public int viewWidth;
    public int viewHeight;
    /**
     * Chooses what onDraw overlays: the countdown and label when true, the end message when false.
     */
    public boolean inProgress;

    /**
     * Kept so the next call can cancel a countdown that is still running.
     */
    private AnimatorSet countdownSet;

    public Paint backgroundPaint;
    public Paint progressPaint;
    public Paint timePaint;
    public Paint labelPaint;
    public Paint endPaint;

    public BatchProgressBar(Context context) {
        this(context, null);
    }

    public BatchProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatchProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.BatchProgressBar);
        if (attributeArray != null) {
            // Each value falls back to a color resource, or to a dp size converted to pixels, when
            // the layout leaves it unset.
            backgroundColor = attributeArray.getColor(0, getResources().getColor(R.color.batch_progress_bg_color));
            progressColor = attributeArray.getColor(1, getResources().getColor(R.color.batch_progress_color));
            endText = attributeArray.getString(3);
            if (endText == null) endText = "";
            timeText = attributeArray.getString(7);
            timeTextSize = (int) attributeArray.getDimension(8, DimensionUtils.dpToPx(context, 15.0F));
            endTextSize = (int) attributeArray.getDimension(4, DimensionUtils.dpToPx(context, 18.0F));
            labelTextSize = (int) attributeArray.getDimension(6, DimensionUtils.dpToPx(context, 12.0F));
            textColor = attributeArray.getColor(2, getResources().getColor(R.color.white));
        }
        attributeArray.recycle();

        // The paints are built after the attributes so they take the values just read; changing a
        // color or size field later does not reach its paint.
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        timePaint = new Paint();
        timePaint.setColor(textColor);
        timePaint.setTextSize(timeTextSize);
        timePaint.setAntiAlias(true);

        labelPaint = new Paint();
        labelPaint.setColor(textColor);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setAntiAlias(true);

        endPaint = new Paint();
        endPaint.setColor(textColor);
        endPaint.setTextSize(endTextSize);
        endPaint.setAntiAlias(true);
    }

    /**
     * Set current progress percentage
     *
     * @param progress Should be a percentage of at most 100
     */
    public void setProgress(float progress) {
        // Values above 100 are dropped and the previous progress stays; postInvalidate lets this
        // be called off the UI thread.
        if (progress > 100) return;
        this.progress = progress;
        postInvalidate();
    }

    public void animateCountdown(int time, int endCount, float progress, boolean progressing) {
        if (progress > 100) return;

        // A change of mode only refreshes the end message from endCount; otherwise the countdown
        // text is set from time right away, so it shows before the first animation frame.
        if (inProgress != progressing) {
            inProgress = progressing;
            this.progress = progress;
            endText = String.format(getContext().getString(R.string.batch_end_export), endCount);
        } else {
            this.progress = progress;
            timeText = String.format(getContext().getString(R.string.batch_time), time);
        }
        postInvalidate();

        // A zero or negative time becomes 2 so the animation still has a length; the text set
        // above keeps the original value.
        if (time <= 0) {
            time = 2;
        }

        final int animTime = time;
        // Counts from time down to 0 over time seconds, about one step per second. For example,
        // time 10 gives a 10 000 ms run, but the animator pauses once the value reaches 2, so the
        // text stops at 2 rather than 0.
        ValueAnimator animator = ValueAnimator.ofInt(time, 0);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener((ValueAnimator animation) -> {
            int value = (int) animation.getAnimatedValue();
            if (value <= 2) {
                animator.pause();
                clearAnimation();
            }
            timeText = String.format(getContext().getString(R.string.batch_time), value);
            invalidate();
        });
        // Cancel first so that two countdowns never write timeText at the same time.
        if (countdownSet != null) {
            countdownSet.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        countdownSet = animatorSet;
        animatorSet.playTogether(animator);
        animatorSet.setDuration(animTime * 1000L);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                clearAnimation();
                postInvalidate();
            }
        });
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        RectF background = new RectF(0, 0, viewWidth, viewHeight);
        canvas.drawRoundRect(background, cornerRadius, cornerRadius, backgroundPaint);

        // The fill ends at the progress share of the width: with width 400 and progress 25 its
        // right edge is at 100. onSizeChanged sets cornerRadius to 0, so the fill starts at the
        // left edge.
        RectF rectF = new RectF(cornerRadius, 0, (viewWidth * progress) / 100, viewHeight);
        canvas.drawRect(rectF, progressPaint);

        if (inProgress) {
            Rect timeTextBound = new Rect();
            timePaint.measureText(timeText, 0, timeText.length());
            timePaint.getTextBounds(timeText, 0, timeText.length(), timeTextBound);
            int timeTextWidth = timeTextBound.width();
            int timeTextHeight = timeTextBound.height();
            int timeTextBoundX = (viewWidth - timeTextWidth) / 2;
            // Baselines come from the measured text heights. For height 120 and text height 30,
            // the countdown sits at y 50, near the upper third, and a 30 px label sits at y 100.
            int timeTextBoundY = (viewHeight + timeTextHeight) / 3;
            canvas.drawText(timeText, timeTextBoundX, timeTextBoundY, timePaint);
            String progressText = getContext().getString(R.string.batch_progressing);
            Rect progressTextBounds = new Rect();
            labelPaint.getTextBounds(progressText, 0, progressText.length(), progressTextBounds);
            int progressTextWidth = progressTextBounds.width();
            int progressTextHeight = progressTextBounds.height();
            int iconX = (viewWidth - progressTextWidth) / 2;
            int iconY = (int) ((viewHeight + progressTextHeight) / 1.5);
            canvas.drawText(progressText, iconX, iconY, labelPaint);
        } else {
            String text = endText;
            Rect bounds = new Rect();
            endPaint.getTextBounds(text, 0, text.length(), bounds);
            int textWidth = bounds.width();
            int textHeight = bounds.height();
            int x = (viewWidth - textWidth) / 2;
            // Half the text height is added before halving, so for height 120 and text height 20
            // the baseline lands at 65, just below the middle.
            int y = (viewHeight + textHeight / 2) / 2;
            canvas.drawText(text, x, y, endPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Corners are reset to square on every size change, overriding any earlier value.
        cornerRadius = 0;
    }
}
