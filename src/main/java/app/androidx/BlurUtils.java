/*
 * Blurs a bitmap on the CPU by copying its pixels into an int array and running three rounds of a
 * horizontal then a vertical sliding-window average, which together approach a Gaussian blur. blur
 * owns both arrays and passes them to boxBlur in turn. Each horizontal pass reads pixels and
 * writes buffer, and each vertical pass reads buffer back into pixels, so the result is built from
 * pixels after the last round.
 */
package app.androidx;

import android.content.Context;
import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Gaussian-like blur done on the CPU: three box blurs in each direction.
 */
public final class BlurUtils {

    private BlurUtils() {
    }

    /**
     * Returns a blurred copy of bitmap, or null for a null bitmap.
     */
    @Nullable
    public static Bitmap blur(@Nullable Context context, @Nullable Bitmap bitmap, float radius) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Half the radius, rounded, and at least 1. A radius of 10 gives box 5, a window of 11
        // pixels; a radius of 0, a negative radius or NaN gives box 1.
        int box = Math.max(1, Math.round(radius / 2f));
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, box, true);
            boxBlur(buffer, pixels, width, height, box, false);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each channel over 2 * radius + 1 pixels along rows or columns, from src into dst.
     */
    private static void boxBlur(@NotNull int[] src, @NotNull int[] dst, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int stride = horizontal ? 1 : width;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            // The sums start with the window centred on the first pixel. Positions before 0 clamp
            // to it, so each edge repeats its border pixel instead of reading outside the line.
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = src[start + clamp(i, length) * stride];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                dst[start + i * stride] = (int) (a / window) << 24 | (int) (r / window) << 16 | (int) (g / window) << 8 | (int) (b / window);
                // After pixel i is written the window slides: the pixel at i - radius leaves and
                // the one at i + radius + 1 enters. Each output therefore costs the same work
                // whatever the radius.
                int out = src[start + clamp(i - radius, length) * stride];
                int in = src[start + clamp(i + radius + 1, length) * stride];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : Math.min(index, length - 1);
    }
}
