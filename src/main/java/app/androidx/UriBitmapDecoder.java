/*
 * Decodes android.resource URIs to bitmaps in two steps: it first decodes the URI to a drawable,
 * then converts that drawable into a bitmap using the bitmap pool.
 */
package app.androidx;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UriBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {
    public final ResourceDrawableDecoder resourceDrawableDecoder;
    public final BitmapPool bitmapPool;

    public UriBitmapDecoder(ResourceDrawableDecoder resourceDrawableDecoder, BitmapPool bitmapPool) {
        this.resourceDrawableDecoder = resourceDrawableDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull Options options) {
        // Only the scheme is checked, so file, content and http URIs are refused.
        return "android.resource".equals(source.getScheme());
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode(@NonNull Uri source, int width, int height, @NonNull Options options) {
        Resource<Drawable> drawable = resourceDrawableDecoder.decode(source, width, height, options);
        // If the drawable decoder yields nothing, no conversion is attempted and null is returned.
        if (drawable == null) {
            return null;
        }
        return DrawableToBitmapConverter.convert(bitmapPool, drawable.get(), width, height);
    }
}
