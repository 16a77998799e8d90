/*
 * Reserves room after each item but the adapter's last and paints a rectangle of the set colour
 * there. Subclasses supply the direction through offsets, used in getItemOffsets, and
 * dividerBounds, used in onDraw. Both apply the same position check, so reserved space and drawn
 * divider stay in step. Instances come from a Builder subclass that reads size and colour from
 * resources.
 */
package com.calrovan.editor.util.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of fixed size and colour after every item but the last; the subclasses give its direction.
 */
public abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {

    protected final int size;
    protected final Paint paint = new Paint();

    protected DividerItemDecoration(Builder<?> builder) {
        size = builder.size;
        // The colour carries its alpha, so a fully transparent colour makes onDraw skip drawing
        // while the space is still reserved.
        paint.setColor(builder.color);
    }

    /** The divider's place after the child, given its size. */
    protected abstract void dividerBounds(View child, Rect bounds);

    /** The offset the divider takes after an item. */
    protected abstract void offsets(Rect outRect);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // E.g. with 5 items, positions 0 to 3 get the offset and position 4 none; a view with no
        // adapter position gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            offsets(outRect);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint.getAlpha() == 0) {
            return;
        }
        // One Rect is reused for every child, so drawing allocates nothing per divider.
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
                dividerBounds(child, bounds);
                canvas.drawRect(bounds, paint);
            }
        }
    }

    /** Size and colour from resources. */
    public abstract static class Builder<T extends Builder<T>> {
        private final Context context;
        /**
         * Both stay 0 when their setter isn't called: no space and a fully transparent colour, so
         * nothing is drawn.
         */
        private int size;
        private int color;

        protected Builder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        public T sizeResId(@DimenRes int sizeId) {
            size = context.getResources().getDimensionPixelSize(sizeId);
            // Returns the concrete builder type, so chained calls still reach the subclass's
            // build.
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T colorResId(@ColorRes int colorId) {
            color = ContextCompat.getColor(context, colorId);
            return (T) this;
        }

        public abstract DividerItemDecoration build();
    }
}
