/*
 * Each divider is a strip of size pixels under its row, as wide as the row, matched by an equal
 * bottom offset.
 */
package com.calrovan.editor.util.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * Horizontal dividers between the rows of a vertical list.
 */
public class HorizontalDividerItemDecoration extends DividerItemDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void dividerBounds(View child, Rect bounds) {
        // Adds translationY so the divider follows a row while it animates; e.g. bottom 200 and
        // translation -50 put it from 150 to 150 plus size.
        int top = child.getBottom() + (int) child.getTranslationY();
        bounds.set(child.getLeft(), top, child.getRight(), top + size);
    }

    @Override
    protected void offsets(Rect outRect) {
        outRect.set(0, 0, 0, size);
    }

    public static class Builder extends DividerItemDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
