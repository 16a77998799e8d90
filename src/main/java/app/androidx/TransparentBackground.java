/*
 * Fills its bounds light, then paints every other cell dark, offsetting each odd row by one cell.
 * Alpha and colour filter are kept on the one paint. draw reapplies the saved alpha after each
 * setColor because setting a colour also overwrites the alpha.
 */
package app.androidx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The grey and white checkerboard shown behind pictures with transparent parts.
 */
public final class TransparentBackground extends Drawable {
    private static final int LIGHT = 0xFFFFFFFF;
    private static final int DARK = 0xFFE0E0E0;

    private final float cellSize;
    @NotNull
    private final Paint paint = new Paint();

    public TransparentBackground(@NotNull Context context) {
        // Each cell is 8 dp in pixels, so on a density-3 screen it is 24 px.
        cellSize = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        Rect bounds = getBounds();
        int alpha = paint.getAlpha();
        paint.setColor(LIGHT);
        paint.setAlpha(alpha);
        canvas.drawRect(bounds, paint);
        paint.setColor(DARK);
        paint.setAlpha(alpha);
        int row = 0;
        for (float top = bounds.top; top < bounds.bottom; top += cellSize, row++) {
            // Row 0 darkens cells 0, 2, 4…, while row 1 starts one cell in and darkens 1, 3, 5….
            // Math.min clips the edge cells to the bounds.
            for (float left = bounds.left + (row % 2) * cellSize; left < bounds.right; left += cellSize * 2) {
                canvas.drawRect(left, top, Math.min(left + cellSize, bounds.right), Math.min(top + cellSize, bounds.bottom), paint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
