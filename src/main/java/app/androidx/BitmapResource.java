/*
 * Wraps a Bitmap as a sized, recyclable resource bound to a BitmapPool. The constructor rejects
 * null arguments through Preconditions2, while wrap maps a null bitmap to a null resource. getSize
 * delegates to HashUtils.sizeOf, initialize prepares the bitmap for drawing, and recycle hands the
 * bitmap to the pool's put.
 */
package app.androidx;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapResource implements Resource<Bitmap>, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        this.bitmap = (Bitmap) Preconditions2.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmapPool = (BitmapPool) Preconditions2.checkNotNull(bitmapPool, "BitmapPool must not be null");
    }

    @Nullable
    public static BitmapResource wrap(@Nullable Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        // A null bitmap yields null here, so callers can pass an absent bitmap without reaching
        // the constructor's not-null checks.
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }

    @Override
    @NonNull
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    @NonNull
    public Bitmap get() {
        return this.bitmap;
    }

    @Override
    public int getSize() {
        return HashUtils.sizeOf(this.bitmap);
    }

    @Override
    public void initialize() {
        // prepareToDraw lets the platform build the bitmap's drawing data before its first draw,
        // instead of during it.
        this.bitmap.prepareToDraw();
    }

    @Override
    public void recycle() {
        this.bitmapPool.put(this.bitmap);
    }
}
