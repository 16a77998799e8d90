/*
 * Material card that gives every touch event to a ZoomableTouchHelper bound to this view before
 * the normal dispatch.
 */
package com.calrovan.editor.widget;

import app.androidx.ZoomableTouchHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public class TouchableCardView extends MaterialCardView {

    /**
     * Created during field initialization, with this card as its target.
     */
    public final ZoomableTouchHelper mZoomableHelper = new ZoomableTouchHelper(this);

    public TouchableCardView(Context context) {
        this(context, null);
    }

    public TouchableCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchableCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper's result is ignored, so the event always goes on to the default dispatch and
        // still reaches the children.
        mZoomableHelper.handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
