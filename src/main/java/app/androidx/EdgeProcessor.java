package app.androidx;

import android.content.Context;
import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Trims the edge of a cut-out: a mask of the source's shape with a band along its border removed.
 */
public final class EdgeProcessor {
    @Nullable
    private Bitmap source;
    private final boolean keepAlpha;

    public EdgeProcessor(@NotNull Context context, @NotNull Bitmap source, boolean keepAlpha) {
        this.source = source;
        this.keepAlpha = keepAlpha;
    }

    /**
     * A mask of the source's size, covering the pixels with alpha above threshold that lie more
     * than strength pixels inside the shape (distances as in OuterEdgeHandler). With keepAlpha those
     * pixels keep the source's alpha, else they are opaque. Null once cancelled.
     */
    @Nullable
    public Bitmap process(int strength, int step, int threshold) {
        Bitmap src = source;
        if (src == null || src.isRecycled()) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] outside = new boolean[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            outside[i] = (pixels[i] >>> 24) <= threshold;
        }
        int[] distance = OuterEdgeHandler.distances(outside, width, height, step);
        int limit = strength * step;
        for (int i = 0; i < pixels.length; i++) {
            int alpha = keepAlpha ? pixels[i] >>> 24 : 0xFF;
            pixels[i] = distance[i] > limit ? alpha << 24 : 0;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Drops the source; later calls to process return null.
     */
    public void cancel(boolean mayInterrupt) {
        source = null;
    }
}
