/*
 * A Glide transformation that shrinks the image by the sampling factor and then blurs it with
 * BlurUtils at the given radius. equals, hashCode and the disk cache key all include radius and
 * sampling, so Glide caches filters with different values separately.
 */
package app.androidx;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that shrinks the image by sampling and blurs it with radius.
 */
public final class BlurFilter extends BitmapTransformation {
    private static final String ID = "app.androidx.BlurFilter";

    private final int radius;
    private final int sampling;

    public BlurFilter(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division is clamped to at least 1 pixel; for example, a 1000x600 image with
        // sampling 4 becomes 250x150. Sampling must be positive.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap scaled = Bitmap.createScaledBitmap(toTransform, width, height, true);
        // The result is returned at the reduced size, and outWidth and outHeight are not used.
        return BlurUtils.blur(null, scaled, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurFilter && ((BlurFilter) o).radius == radius && ((BlurFilter) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Equal filters give equal hashes, which keeps this consistent with equals for Glide's
        // memory cache keys.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text holds both values, e.g. "app.androidx.BlurFilter(radius=25, sampling=4)".
        messageDigest.update((ID + "(radius=" + radius + ", sampling=" + sampling + ")").getBytes(Charset.forName("UTF-8")));
    }
}
