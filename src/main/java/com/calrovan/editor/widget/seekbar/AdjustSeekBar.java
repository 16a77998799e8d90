/*
 * Draws a horizontal seek bar whose thumb is dragged by relative touch movement, with an optional
 * hue-gradient track and a popup bubble that shows the current value above the thumb. The position
 * is held three ways: value, as an offset from minValue over range; fraction, 0 to 1 along the
 * track; and getValue(), which adds minValue back. Touch events update fraction first, then derive
 * value, the thumb colour and the popup position from it. Listeners are told of value or colour
 * changes only during drags. Listeners are also told when a touch starts and ends.
 */
package com.calrovan.editor.widget.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.calrovan.editor.R;

/**
 * 调节进度条
 */
public class AdjustSeekBar extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Content view of the popup; it is created with the view and shown through popupWindow, which
     * ensurePopup creates lazily on the first touch.
     */
    public final BubbleView bubble;
    public PopupWindow popupWindow;

    /**
     * 最小区间值
     */
    public int minValue;

    /**
     * 区间范围
     */
    public int range;

    /**
     * 当前值 = 实际值- minValue
     */
    public int value;
    /**
     * Last value sent to a listener, so repeated move events at the same value don't fire
     * callbacks again.
     */
    public int lastValue;

    /**
     * Horizontal space not used by the track: one thumb diameter plus both paddings. The track
     * width is the measured width minus this.
     */
    public final float paddedWidth;
    /**
     * Left end of the track, equal to paddingStart + thumbRadius. With radius 20 and paddings of
     * 10, paddedWidth is 60 and startX is 30.
     */
    public final float startX;
    public float fraction;

    public final int trackColor;
    public final float trackStrokeWidth;
    public final float thumbRadius;
    public float thumbWidth;

    public boolean fillFromStart = false;
    /**
     * Static, so every construction refills the one array shared by all instances.
     */
    public static int[] gradientColors;
    public LinearGradient gradient;

    public boolean gradientEnabled = false;

    /**
     * -1 means no touch is in progress; move events seen while these hold -1 are ignored.
     */
    public float lastTouchX = -1;
    public float lastTouchY = -1;
    /**
     * Alias of this, used by the popup helpers.
     */
    public final AdjustSeekBar seekBar = this;

    public OnValueChangedListener valueListener;
    public OnColorChangedListener colorListener;
    public OnTouchStateListener touchStateListener;
    /**
     * Colour for the thumb's current hue, recomputed by updateColor on every touch event.
     */
    public int color;

    public AdjustSeekBar(Context context) {
        this(context, null);
    }

    public AdjustSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdjustSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bubble = new BubbleView(context);
        initGradientColors();
        if (null != attrs) {
            // Attributes are read by index into the styleable array; any that are missing fall
            // back to the given defaults.
            TypedArray typedArray = getResources().obtainAttributes(attrs,
                    R.styleable.AdjustSeekBar);
            minValue = typedArray.getInt(6, 0);
            // Range is stored as max minus min, so value and range both count from minValue.
            range = typedArray.getInt(5, 100) - minValue;
            value = typedArray.getInt(7, 0) - minValue;
            thumbWidth = typedArray.getDimension(3, 1);
            if (value < 0) {
                value = 0;
            }
            thumbRadius = typedArray
                    .getDimension(1, 20);
            trackStrokeWidth = typedArray
                    .getDimension(4, 5);
            trackColor = typedArray
                    .getColor(0,
                            Color.parseColor("#F0F0F0"));
            typedArray.recycle();
        } else {
            // Without attributes, value stays 0 and so sits at minValue (-100), with the thumb at
            // the left end; thumbWidth stays 0, so no ring is drawn.
            range = 100;
            minValue = -range;
            thumbRadius = 20;
            trackStrokeWidth = 5;
            trackColor = Color.parseColor("#F0F0F0");
        }
        fraction = value * 1.0f / range;
        paddedWidth = thumbRadius * 2 + getPaddingStart() + getPaddingEnd();
        startX = paddedWidth - getPaddingEnd() - thumbRadius;
    }

    private void updatePopup(float curX) {
        if (seekBar.isEnabled() && seekBar.getVisibility() == View.VISIBLE) {
            bubble.setText(String.valueOf(getValue()));
            if (null != popupWindow) {
                // Measuring with zero specs (UNSPECIFIED) gives the bubble's own size before it is
                // positioned.
                popupWindow.getContentView().measure(0, 0);
                // The x offset centres the bubble on the thumb. The y offset lifts it by its
                // height plus the view's height, less paddingTop, so its bottom sits paddingTop
                // below the view's top edge. The two -1 sizes keep the current size.
                popupWindow.update(seekBar, (int) (curX - popupWindow.getContentView().getMeasuredWidth() / 2f),
                        -(popupWindow.getContentView().getMeasuredHeight()
                                + seekBar.getMeasuredHeight() - seekBar.getPaddingTop()), -1, -1);
            }
        }
    }

    private void showPopup(float curX) {
        if (seekBar.isEnabled() && seekBar.getVisibility() == View.VISIBLE) {
            bubble.setText(String.valueOf(getValue()));
            if (null != popupWindow) {
                popupWindow.getContentView().measure(0, 0);
                // Same placement as updatePopup, but this opens the window anchored under the
                // view.
                popupWindow.showAsDropDown(seekBar, (int) (curX - popupWindow.getContentView().getMeasuredWidth() / 2f),
                        -(popupWindow.getContentView().getMeasuredHeight()
                                + seekBar.getMeasuredHeight() - seekBar.getPaddingTop()));
            }
        }
    }

    public int getValue() {
        return value + minValue;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Stops a scrolling parent from taking over the gesture, so horizontal drags reach
        // onTouchEvent.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    private void initGradientColors() {
        float count = 12;
        float duration = 360;
        float interval = (duration / count);
        // Thirteen colours, hue stepping down by 30 degrees. It is 360 - (30*i % 360), so i=0 and
        // i=12 both give 360, which is clamped to 359. The hues run 359, 330, ..., 30, 359.
        gradientColors = new int[(int) (count + 1)];
        float[] hsv = new float[]{0, 1, 1};
        for (int i = 0; i < gradientColors.length; i++) {
            hsv[0] = duration - interval * i % 360;
            if (hsv[0] == 360)
                hsv[0] = 359;
            gradientColors[i] = Color.HSVToColor(hsv);
        }
    }

    public void setGradientEnabled(boolean gradientEnabled) {
        this.gradientEnabled = gradientEnabled;
    }

    public void setFillFromStart(boolean fillFromStart) {
        this.fillFromStart = fillFromStart;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.colorListener = listener;
    }

    public void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.range = maxValue - minValue;
        // Neither value nor fraction is recomputed, so the thumb stays where it is while getValue
        // shifts by the change in minValue.
        postInvalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.valueListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Track length in pixels; the thumb centre is at startX + paintWidth * fraction.
        int paintWidth = (int) (getMeasuredWidth() - paddedWidth);
        int paintHeight = getMeasuredHeight();
        paint.setColor(trackColor);
        paint.setStrokeWidth(trackStrokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (gradientEnabled) {
            paint.setShader(gradient);
            canvas.drawLine(startX, paintHeight >> 1, startX + paintWidth, paintHeight >> 1, paint);
            // The shader is cleared so the fill and thumb circles below use plain colours.
            paint.setShader(null);
        } else {
            canvas.drawLine(startX, paintHeight >> 1, startX + paintWidth, paintHeight >> 1, paint);
        }
        paint.setColor(Color.BLACK);
        if (!gradientEnabled) {
            if (fillFromStart) {
                canvas.drawLine(startX, paintHeight >> 1, startX + paintWidth * fraction, paintHeight >> 1, paint);
            } else {
                // 从中点开始绘制已选区间
                canvas.drawLine(startX + paintWidth / 2f, paintHeight >> 1, startX + paintWidth * fraction, paintHeight >> 1, paint);
            }
        }
        paint.setColor(Color.WHITE);
        // White circle drawn first and wider by thumbWidth/2, so only a ring of that width shows
        // around the black thumb.
        canvas.drawCircle(startX + paintWidth * fraction, paintHeight >> 1, thumbRadius + thumbWidth / 2f, paint);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(startX + paintWidth * fraction, paintHeight >> 1, thumbRadius, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The gradient spans the full view width rather than just the track, and is rebuilt
        // whenever the size changes.
        gradient = new LinearGradient(0, 0, w, 0, gradientColors, null, Shader.TileMode.CLAMP);
    }

    private float getThumbX() {
        return startX + (getMeasuredWidth() - paddedWidth) * fraction;
    }

    @SuppressLint("ClickableViewAccessibility") @Override public boolean onTouchEvent(MotionEvent event) {
        updateColor();
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handled = true;
                if (touchStateListener != null) {
                    touchStateListener.onTouchStateChanged(true);
                }
                // A down event records where the touch started and shows the popup; it does not
                // move the thumb to the touch point.
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                onProgressMoved();
                break;
            case MotionEvent.ACTION_MOVE: {
                if (lastTouchX == -1 || lastTouchY == -1) {
                    break;
                }
                float curX = event.getX();
                float curY = event.getY();
                handled = true;
                // 只处理以水平方向为主的滑动
                if ((Math.abs(curX - lastTouchX) - Math.abs(curY - lastTouchY)) > 0) {
                    float offsetX = curX - lastTouchX;
                    boolean decrease = offsetX < 0;
                    // The step is divided by the full measured width, not the track width. On a
                    // 400px view, dragging 40px right adds 0.1 to fraction.
                    float fraction = (Math.abs(offsetX) / (float) getMeasuredWidth());
                    if (this.fraction < 1f && !decrease) {
                        this.fraction += fraction;
                    } else if (this.fraction > 0 && decrease) {
                        this.fraction -= fraction;
                    }
                    if (this.fraction < 0) {
                        this.fraction = 0;
                    }
                    if (this.fraction > 1) {
                        this.fraction = 1;
                    }
                    // Floor of fraction * range: with range 200 and fraction 0.505 this gives 101,
                    // and getValue is then 101 + minValue.
                    value = (int) (Math.floor(this.fraction * range));
                }
                lastTouchX = curX;
                lastTouchY = curY;
                postInvalidate();
                updateColor();
                onProgressMoved();
                // Each callback fires only when its own listener is set. In gradient mode the
                // colour listener is called instead of the value listener.
                if (lastValue != getValue()) {
                    lastValue = getValue();
                    if (gradientEnabled) {
                        if (colorListener != null) {
                            colorListener.onColorChanged(getValue(), color);
                        }
                    } else if (valueListener != null) {
                        valueListener.onValueChanged(getValue());
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchStateListener != null) {
                    touchStateListener.onTouchStateChanged(false);
                }
                lastTouchX = -1;
                lastTouchY = -1;
                dismissPopup();
                break;
        }
        // Down and tracked move events are consumed here. Up and cancel, like untracked moves,
        // fall through to View's own handling.
        if (handled || super.onTouchEvent(event)) {
            return true;
        }
        return false;
    }

    /**
     * 根据滑块位置计算色相
     */
    private void updateColor() {
        int paintWidth = (int) (getMeasuredWidth() - paddedWidth);
        float finalX = startX + paintWidth * fraction;
        // Hue is proportional to the thumb's distance along the track. For example, 150px along
        // a 300px track gives 180, so the hue is 180.
        float factor = fraction * 360;
        // The hue runs opposite to the distance: fraction 0.25 gives 270, and fraction 1 gives 0.
        float[] hsv = new float[]{360 - factor, 1, 1};
        color = Color.HSVToColor(hsv);
        postInvalidate();
    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Creates the window once, unfocusable, wrapping the bubble's measured size.
     */
    private void ensurePopup() {
        if (popupWindow != null) {
            return;
        }
        if (bubble != null) {
            bubble.measure(0, 0);
            popupWindow = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
        }
    }

    private boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    private void onProgressMoved() {
        postInvalidate();
        refreshPopup();
    }

    private void refreshPopup() {
        ensurePopup();
        if (isPopupShowing()) {
            updatePopup(getThumbX());
        } else {
            showPopup(getThumbX());
        }
    }

    public void setOnTouchStateListener(OnTouchStateListener touchStateListener) {
        this.touchStateListener = touchStateListener;
    }

    /**
     * 设置当前值
     *
     * @param value 外部值
     */
    public void setValue(int value) {
        // The value is neither clamped nor reported to listeners. A value outside the range gives
        // a fraction outside 0 to 1, and the popup is not moved.
        this.value = value - minValue;
        fraction = this.value * 1.0f / range;
        postInvalidate();
    }

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    public interface OnColorChangedListener {
        void onColorChanged(int value, int color);
    }

    public interface OnTouchStateListener {
        void onTouchStateChanged(boolean isTouched);
    }
}
