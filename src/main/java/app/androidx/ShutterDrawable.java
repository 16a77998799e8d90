/*
 * Draws a shutter button: a stroked ring at the edge of the bounds and a filled disc inside it.
 * Both use one white paint, and its style is switched between the two draws.
 */
package app.androidx;

import android.content.Context;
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
 * The camera's shutter button: a white disc inside a white ring.
 */
public final class ShutterDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float ringWidth;

    public ShutterDrawable(@NotNull Context context) {
        // Four density-independent pixels in screen pixels, for example 12 px at density 3.
        ringWidth = 4 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        // The stroke is centred on the circle, so subtracting half the width keeps the ring inside
        // the bounds. With 100 px bounds and a 12 px ring, the circle radius is 44.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius - ringWidth / 2f, paint);
        paint.setStyle(Paint.Style.FILL);
        // Leaves a gap one ring width wide. With the same numbers, the disc radius is 26 and the
        // ring's inner edge is at 38.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius - ringWidth * 2f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners and the gap between ring and disc stay unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
