/*
 * Rounds a bitmap's corners by a fixed positive radius through BitmapUtils.roundCorners. Its cache
 * identity is the ID plus the radius: updateDiskCacheKey feeds both into the digest, while equals
 * and hashCode use the radius alone, so instances with the same radius match.
 */
package app.androidx;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {

    public static final String ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners";
    /**
     * The ID is encoded once with Key.CHARSET and reused for every digest update.
     */
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    public final int radius;

    public RoundedCornersTransformation(int roundingRadius) {
        // A radius of 0 or below is rejected through checkArgument.
        Preconditions2.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        radius = roundingRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);

        // ByteBuffer writes big-endian, so radius 8 becomes the four bytes 00 00 00 08; the ID
        // bytes must come first to keep keys stable.
        final byte[] radiusData = ByteBuffer.allocate(4).putInt(radius).array();
        messageDigest.update(radiusData);
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapUtils.roundCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && radius == ((RoundedCornersTransformation) o).radius;
    }

    @Override
    public int hashCode() {
        // Mixes a fixed constant with the radius hash via HashUtils, so equal radii give equal
        // hashes, matching equals.
        return HashUtils.combine(-569625254, HashUtils.hashOf(radius));
    }
}
