package app.androidx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shifts every colour of a bitmap to one hue, keeping each pixel's brightness and alpha.
 */
public final class BlurEffect {
    @Nullable
    private Bitmap source;

    public BlurEffect(@NotNull Context context, @NotNull Bitmap source) {
        this.source = source;
    }

    /**
     * A new bitmap tinted with the fully saturated colour of hue (degrees), or null once cancelled.
     */
    @Nullable
    public Bitmap blur(int hue) {
        Bitmap src = source;
        if (src == null || src.isRecycled()) {
            return null;
        }
        int tint = Color.HSVToColor(new float[]{hue, 1f, 1f});
        float r = Color.red(tint) / 255f;
        float g = Color.green(tint) / 255f;
        float b = Color.blue(tint) / 255f;
        ColorMatrix matrix = new ColorMatrix(new float[]{
                0.299f * r, 0.587f * r, 0.114f * r, 0, 0,
                0.299f * g, 0.587f * g, 0.114f * g, 0, 0,
                0.299f * b, 0.587f * b, 0.114f * b, 0, 0,
                0, 0, 0, 1, 0
        });
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(src, 0f, 0f, paint);
        return result;
    }

    /**
     * Drops the source; later calls to blur return null.
     */
    public void cancel(boolean mayInterrupt) {
        source = null;
    }
}
