/*
 * Motion layout that passes every touch event to a ZoomableTouchHelper bound to this view, then
 * carries on with the standard dispatch.
 */
package com.calrovan.editor.widget;

import app.androidx.ZoomableTouchHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;

public class TouchableConstraintLayout extends MotionLayout {

    /**
     * One helper for each layout, created with this view as its target.
     */
    public final ZoomableTouchHelper mZoomableHelper = new ZoomableTouchHelper(this);

    public TouchableConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchableConstraintLayout(Context context) {
        this(context, null);
    }

    public TouchableConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs before super, so the helper sees every event, including ones the children
        // later consume; its return value is not used.
        mZoomableHelper.handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Touches are left to the default handling
        return super.onTouchEvent(event);
    }
}
