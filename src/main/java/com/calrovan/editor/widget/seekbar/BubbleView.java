/*
 * Draws a popup bubble for AdjustSeekBar: a circle at the top that narrows to a point at the
 * bottom, with the given text centred in the circle. onMeasure fixes the size at three radii
 * square and places the circle's bounds. onDraw builds the outline from two curves and an arc on
 * those bounds, then fills it and draws the text.
 */
package com.calrovan.editor.widget.seekbar;

import app.androidx.DimensionUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calrovan.editor.R;

public class BubbleView extends View {

    public final Paint paint = new Paint();
    public final Path path;
    public final RectF bounds;
    public final int backgroundColor;
    public final int radius;
    public final int textColor;
    public final int textSize;
    public String text = "";
    public final Rect textBounds;
    public final Context context;

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        path = new Path();
        bounds = new RectF();
        textBounds = new Rect();
        backgroundColor = ContextCompat.getColor(context, R.color.batch_progress_color);
        radius = DimensionUtils.dpToPx(context, 18);
        textColor = ContextCompat.getColor(context, R.color.white);
        textSize = DimensionUtils.sp2px(context, 14);
        this.context = context;
    }

    public void setText(String text) {
        // Null is ignored, and an unchanged string skips the redraw.
        if (text != null && !this.text.equals(text)) {
            this.text = text;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // 气泡形状：底部尖角 + 顶部圆弧
        path.moveTo(getMeasuredWidth() / 2F, getMeasuredHeight() - radius / 3f);
        // Curves to the circle point at 150 degrees, (centre x - sqrt(3)/2 * r, 1.5r). The control
        // point is pushed out by 2dp so the sides bulge slightly.
        path.quadTo((float) (getMeasuredWidth() / 2f - Math.sqrt(3) / 2 * radius) - DimensionUtils.dpToPx(context, 2),
                radius * 1.5f - DimensionUtils.dpToPx(context, 2), (float) (getMeasuredWidth() / 2f - Math.sqrt(3) / 2 * radius),
                radius * 1.5f);
        // Sweeps 240 degrees clockwise over the top, from 150 to 30 degrees, where the right-hand
        // curve back to the tip begins.
        path.arcTo(bounds, 150, 240);
        path.quadTo((float) (getMeasuredWidth() / 2f + Math.sqrt(3) / 2 * radius) + DimensionUtils.dpToPx(context, 2),
                radius * 1.5f - DimensionUtils.dpToPx(context, 2), getMeasuredWidth() / 2F, getMeasuredHeight() - radius / 3f);
        path.close();
        paint.setColor(backgroundColor);
        canvas.drawPath(path, paint);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Places the baseline so the text's ascent-to-descent box is centred on the circle's
        // centre at y = radius.
        float baseline = radius + (fm.descent - fm.ascent) / 2 - fm.descent;
        canvas.drawText(text, getMeasuredWidth() / 2f, baseline, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored: the view is always 3 * radius square.
        setMeasuredDimension(radius * 3, radius * 3);
        // Circle of radius r touching the top edge, centred horizontally; the arc in onDraw is
        // drawn on it.
        bounds.set(getMeasuredWidth() / 2.0f - radius, 0, getMeasuredWidth() / 2.0f + radius, radius * 2);
    }
}
