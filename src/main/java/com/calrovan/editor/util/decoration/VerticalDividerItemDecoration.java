/*
 * Each divider is a strip of size pixels to the right of its item, as tall as the item, matched by
 * an equal right offset.
 */
package com.calrovan.editor.util.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * Vertical dividers between the items of a horizontal list.
 */
public class VerticalDividerItemDecoration extends DividerItemDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void dividerBounds(View child, Rect bounds) {
        // Adds translationX so the divider moves with an item while it animates; e.g. right 300
        // and translation 20 put it from 320 to 320 plus size.
        int left = child.getRight() + (int) child.getTranslationX();
        bounds.set(left, child.getTop(), left + size, child.getBottom());
    }

    @Override
    protected void offsets(Rect outRect) {
        outRect.set(0, 0, size, 0);
    }

    public static class Builder extends DividerItemDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
