/*
 * Draws one dot per adapter item of the attached ViewPager2 and highlights the dot of its current
 * item. setViewPager stores the pager and registers a page callback that only triggers a redraw.
 * onDraw then reads the item count and current item again each time, so nothing about the pages is
 * cached in this view.
 */
package com.calrovan.editor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Row of dots under a ViewPager2 of videos: one dot per page, the current page's dot opaque.
 */
public class VideoIndicator extends View {

    /**
     * One Paint is reused for every dot; only its colour changes between dots.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ViewPager2 viewPager;

    public VideoIndicator(Context context) {
        this(context, null);
    }

    public VideoIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Radius and gap are fixed at construction in dp: 3 dp and 8 dp, so on a density of 2 they
        // are 6 px and 16 px.
        float density = getResources().getDisplayMetrics().density;
        radius = 3f * density;
        gap = 8f * density;
    }

    /**
     * Follows the pages of the pager: the dot count is its adapter's item count.
     */
    public void setViewPager(ViewPager2 pager) {
        this.viewPager = pager;
        // Each call registers one more callback on the given pager; the callback only redraws,
        // since the selected page is read in onDraw.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pager or no adapter nothing is drawn; with a count of 0 the loop below draws
        // nothing either.
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getItemCount();
        int current = viewPager.getCurrentItem();
        // The dots are centred in the view.
        float total = count * radius * 2 + (count - 1) * gap;
        // x starts at the first dot's centre. For 3 dots, radius 6 and gap 16, total is 3*12 +
        // 2*16 = 68; on a 200 px wide view x = (200 - 68)/2 + 6 = 72, then 100 and 128, so the
        // middle dot sits at the view's centre.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The current item's dot is white; every other dot uses the translucent white
            // constant.
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
