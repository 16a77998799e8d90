package app.androidx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Blends a layer image with a background stretched to its size, inside the image's own shape.
 */
public final class ReflectionEffect {
    @Nullable
    private Bitmap image;
    @Nullable
    private Bitmap background;

    public ReflectionEffect(@NotNull Context context, @NotNull Bitmap image, @NotNull Bitmap background) {
        this.image = image;
        this.background = background;
    }

    /**
     * Draws into out (a new bitmap when null or of another size) and returns it; strength 0 keeps
     * the image and 1 shows only the background. Null once cancelled.
     */
    @Nullable
    public Bitmap render(@Nullable Bitmap out, float strength) {
        Bitmap src = image;
        Bitmap bg = background;
        if (src == null || bg == null || src.isRecycled() || bg.isRecycled()) {
            return null;
        }
        Bitmap result = out;
        if (result == null || result.getWidth() != src.getWidth() || result.getHeight() != src.getHeight()) {
            result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            result.eraseColor(0);
        }
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0f, 0f, null);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha((int) (Math.max(0f, Math.min(1f, strength)) * 255));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(bg, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        return result;
    }

    /**
     * Drops the bitmaps; later calls to render return null.
     */
    public void cancel(boolean mayInterrupt) {
        image = null;
        background = null;
    }
}
