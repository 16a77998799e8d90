package com.calrovan.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Empty view as tall as the status bar, so content laid out below it starts under the bar.
 */
public class StatusBarViewStub extends View {

    public StatusBarViewStub(Context context) {
        this(context, null);
    }

    public StatusBarViewStub(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarViewStub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout height is ignored: the height is always the status bar's.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                ImmersionBar.getStatusBarHeight(getContext()));
    }
}
