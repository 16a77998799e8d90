/*
 * Bitmap transformation that rotates its input by a fixed number of degrees and identifies itself
 * for caching by that angle alone.
 */
package app.androidx;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RotateBitmapTransformation extends BitmapTransformation {
    public static final String ROTATE_KEY = "com.bumptech.glide.load.resource.bitmap.Rotate";
    public static final byte[] ID_BYTES = ROTATE_KEY.getBytes(CacheKey.UTF8_CHARSET);
    public final int degrees;

    public RotateBitmapTransformation(int degrees) {
        this.degrees = degrees;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The angle is appended as four big-endian bytes after the key bytes, so 90 adds 00 00 00
        // 5A and each angle gives a distinct digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.degrees).array());
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
            int outHeight) {
        // The result depends only on the bitmap and degrees; the pool and the target size are not
        // consulted.
        return BitmapUtils.rotate(toTransform, degrees);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RotateBitmapTransformation) {
            RotateBitmapTransformation other = (RotateBitmapTransformation) o;
            return this.degrees == other.degrees;
        }

        return false;
    }

    /**
     * Depends only on degrees, matching equals.
     */
    @Override
    public int hashCode() {
        return HashUtils.combine(-950519196, HashUtils.hash(degrees));
    }
}
