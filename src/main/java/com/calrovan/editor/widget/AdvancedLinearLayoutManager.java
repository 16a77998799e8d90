/*
 * Estimates the vertical scroll offset of lists whose rows differ in height. After each layout
 * pass, the decorated height of every attached child is stored by adapter position. The offset is
 * then rebuilt by adding up the stored heights of all rows above the first visible one.
 */
package com.calrovan.editor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class AdvancedLinearLayoutManager extends LinearLayoutManager {

    /**
     * Maps adapter position to decorated row height in pixels; this class only adds or overwrites
     * entries, so a height stays cached after its row scrolls away.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, Integer> childSizesMap = new HashMap<>();

    public AdvancedLinearLayoutManager(Context context) {
        super(context);
    }

    public AdvancedLinearLayoutManager(Context context, @RecyclerView.Orientation int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public AdvancedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        final int firstVisibleItem = findFirstVisibleItemPosition();
        final View firstVisibleView = findViewByPosition(firstVisibleItem);
        if (firstVisibleView == null) {
            return super.computeVerticalScrollOffset(state);
        }
        // The first row's top is zero or negative once it is partly scrolled off, so negating it
        // adds the hidden part.
        int scrollOffset = -getDecoratedTop(firstVisibleView);
        // Example: rows 0 to 2 cached at 100 px and row 3 first visible with top -40 give 300 +
        // 40, plus the top padding.
        for (int pos = 0; pos < firstVisibleItem; pos++) {
            final Integer size = childSizesMap.get(pos);
            // A position never laid out counts as zero, so the offset stays low until those rows
            // have been measured.
            scrollOffset += size == null ? 0 : size;
        }
        return scrollOffset + getPaddingTop();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Only currently attached children are visited, so the map fills in as the list scrolls.
        final int totalItemCount = getChildCount();
        for (int i = 0; i < totalItemCount; i++) {
            final View child = getChildAt(i);
            if (child != null) {
                final int layoutPosition = getPosition(child);
                final int childMeasuredHeight = getDecoratedMeasuredHeight(child);
                childSizesMap.put(layoutPosition, childMeasuredHeight);
            }
        }
    }

}
