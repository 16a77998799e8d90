/*
 * Wraps a BitmapDrawable as a resource whose size is the bitmap's byte size and whose recycling
 * hands the bitmap back to the shared pool.
 */
package app.androidx;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

public class BitmapDrawableResource extends BaseResource<BitmapDrawable> implements Initializable {
    public final BitmapPool bitmapPool;

    public BitmapDrawableResource(BitmapDrawable drawable, BitmapPool bitmapPool) {
        super(drawable);
        this.bitmapPool = bitmapPool;
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public int getSize() {
        return HashUtils.getBitmapSize(drawable.getBitmap());
    }

    @Override
    public void initialize() {
        // Asks Android to build the bitmap's drawing caches before its first draw.
        drawable.getBitmap().prepareToDraw();
    }

    @Override
    public void recycle() {
        bitmapPool.put(drawable.getBitmap());
    }
}
