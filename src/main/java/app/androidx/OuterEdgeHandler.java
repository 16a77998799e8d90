package app.androidx;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Grows the shape of a bitmap into an outline mask. The mask is the source plus padding pixels on
 * each side, with the source drawn in the middle.
 */
public final class OuterEdgeHandler {
    @Nullable
    private Bitmap source;
    private final int padding;
    private final boolean cutSource;

    public OuterEdgeHandler(@NotNull Context context, @NotNull Bitmap source, int padding, boolean cutSource) {
        this.source = source;
        this.padding = padding;
        this.cutSource = cutSource;
    }

    /**
     * Opaque where a pixel of the source with alpha above threshold lies within size pixels (see
     * distances). With cutSource the source's own shape is left out. Null once cancelled.
     */
    @Nullable
    public Bitmap getEdgeBitmap(int size, int step, int threshold) {
        Bitmap src = source;
        if (src == null || src.isRecycled()) {
            return null;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int width = srcWidth + padding * 2;
        int height = srcHeight + padding * 2;
        int[] pixels = new int[srcWidth * srcHeight];
        src.getPixels(pixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        boolean[] seeds = new boolean[width * height];
        for (int y = 0; y < srcHeight; y++) {
            for (int x = 0; x < srcWidth; x++) {
                seeds[(y + padding) * width + x + padding] = (pixels[y * srcWidth + x] >>> 24) > threshold;
            }
        }
        int[] distance = distances(seeds, width, height, step);
        int limit = size * step;
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            boolean inside = distance[i] <= limit && (!cutSource || distance[i] > 0);
            out[i] = inside ? 0xFF000000 : 0;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Chamfer distance from every pixel to the nearest seed: step per straight move, step * 3 / 2
     * per diagonal one.
     */
    @NotNull
    static int[] distances(@NotNull boolean[] seeds, int width, int height, int step) {
        int[] distance = new int[width * height];
        Arrays.fill(distance, Integer.MAX_VALUE / 2);
        for (int i = 0; i < distance.length; i++) {
            if (seeds[i]) {
                distance[i] = 0;
            }
        }
        int diagonal = step * 3 / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int d = distance[i];
                if (x > 0) d = Math.min(d, distance[i - 1] + step);
                if (y > 0) {
                    d = Math.min(d, distance[i - width] + step);
                    if (x > 0) d = Math.min(d, distance[i - width - 1] + diagonal);
                    if (x < width - 1) d = Math.min(d, distance[i - width + 1] + diagonal);
                }
                distance[i] = d;
            }
        }
        for (int y = height - 1; y >= 0; y--) {
            for (int x = width - 1; x >= 0; x--) {
                int i = y * width + x;
                int d = distance[i];
                if (x < width - 1) d = Math.min(d, distance[i + 1] + step);
                if (y < height - 1) {
                    d = Math.min(d, distance[i + width] + step);
                    if (x < width - 1) d = Math.min(d, distance[i + width + 1] + diagonal);
                    if (x > 0) d = Math.min(d, distance[i + width - 1] + diagonal);
                }
                distance[i] = d;
            }
        }
        return distance;
    }

    /**
     * Drops the source; later calls to getEdgeBitmap return null.
     */
    public void release(boolean mayInterrupt) {
        source = null;
    }
}
