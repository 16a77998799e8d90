/*
 * Draws a filled circle inside its bounds and a grey stroke around it. Alpha is applied to both
 * paints, but a colour filter only to the fill, so the ring keeps its grey.
 */
package app.androidx;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A round swatch of one colour with a thin grey ring, so that white and light colours still show.
 */
public final class ColorPreviewDrawable extends Drawable {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPreviewDrawable(int color) {
        fillPaint.setColor(color);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.LTGRAY);
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        // The ring grows with size but never drops below 1 px. Bounds of 64 px give radius 32 and
        // ring 2, so the fill has radius 30 and the stroke, centred at 31, spans 30 to 32, inside
        // the bounds.
        float ring = Math.max(1f, radius / 16f);
        ringPaint.setStrokeWidth(ring);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius - ring, fillPaint);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius - ring / 2f, ringPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        ringPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
