/*
 * Shrinks the font so that the longest line of the text fits the width inside the padding. Each
 * fit starts from the size the view had when it was built and steps down one pixel at a time to a
 * floor of 3 px. Refitting runs whenever the text or the width changes.
 */
package com.calrovan.editor.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class FitTextView extends AppCompatTextView {

    public Paint mTextPaint;
    public float mMinTextSize = 3;
    /**
     * Set once at construction, so every refit starts from the original size rather than from the
     * last fitted one.
     */
    public float mMaxTextSize;

    public FitTextView(Context context) {
        this(context, null);
    }

    public FitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | getGravity());
        initialise();
    }

    private void initialise() {
        mTextPaint = new TextPaint();
        mTextPaint.set(getPaint());
        mMaxTextSize = getTextSize();
    }

    /**
     * setTextSize(float) takes sp, so pixel sizes are divided by scaledDensity; 30 px at a scaled
     * density of 2 gives 15 sp.
     */
    public static float px2sp(Context context, float pxVal) {
        return pxVal / context.getResources().getDisplayMetrics().scaledDensity;
    }

    private void refitText(String text, int textWidth) {
        // The width is 0 before the first layout, so calls made earlier leave the size unchanged.
        if (textWidth > 0) {
            int availableWidth = textWidth - getPaddingLeft() - getPaddingRight();
            float trySize = mMaxTextSize;
            String longestLine = "";
            String[] lines = text.split("\n");
            for (String line : lines) {
                // The longest line is picked by character count, not by measured width.
                if (line.length() > longestLine.length()) {
                    longestLine = line;
                }
            }

            mTextPaint.setTextSize(trySize);
            while (mTextPaint.measureText(longestLine) > availableWidth) {
                trySize -= 1;
                // Stop at the floor even if the line still overflows.
                if (trySize <= mMinTextSize) {
                    trySize = mMinTextSize;
                    break;
                }
                mTextPaint.setTextSize(trySize);
            }
            setTextSize(px2sp(getContext(), trySize));
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        refitText(text.toString(), this.getWidth());
        super.onTextChanged(text, start, before, after);
    }

}
