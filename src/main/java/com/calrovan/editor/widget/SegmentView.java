package com.calrovan.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of segments, one per child view (e.g. two TextViews in the layout). A tap selects that
 * child (isSelected, for its selector background), clears the others and reports its position.
 */
public class SegmentView extends LinearLayout {

    public interface OnSegmentSelectListener {
        void onSegmentSelected(View view, int position);
    }

    private OnSegmentSelectListener onSegmentSelectListener;

    public SegmentView(Context context) {
        this(context, null);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSegmentSelectListener(OnSegmentSelectListener listener) {
        this.onSegmentSelectListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> select(indexOfChild(v)));
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        // The listener is told on every tap, also when the segment was already selected.
        if (onSegmentSelectListener != null) {
            onSegmentSelectListener.onSegmentSelected(getChildAt(position), position);
        }
    }
}
