/*
 * Converts a decoded Drawable resource into byte data by choosing a transcoder from the drawable's
 * runtime type. A BitmapDrawable has its bitmap rewrapped as a Bitmap resource tied to the held
 * pool, and that resource goes to the bitmap transcoder. For a GifDrawable, the same resource is
 * reinterpreted through a cast and handed to the GIF transcoder. Any other drawable type produces
 * null.
 */
package app.androidx;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * An {@link ResourceTranscoder} that can convert given
 * {@link Resource} of {@link Drawable} to bytes data.
 * <p>
 * Currently, we can handle only {@link BitmapDrawable} and {@link GifDrawable}.
 * If the given {@code resource} is neither of these,
 * we will return {@code null}.
 * </p>
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(@androidx.annotation.NonNull BitmapPool bitmapPool,
                                   @androidx.annotation.NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
                                   @androidx.annotation.NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    @Nullable
    public Resource<byte[]> transcode(
        @androidx.annotation.NonNull Resource<Drawable> toTranscode, @androidx.annotation.NonNull Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // The bitmap transcoder takes a Resource<Bitmap> rather than the drawable resource, so
            // the drawable's bitmap is wrapped in a new resource backed by bitmapPool.
            Resource<Bitmap> bitmapResource = BitmapResource.obtain(
                bitmapDrawable.getBitmap(),
                bitmapPool
            );
            return bitmapTranscoder.transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            // The instanceof check just above is what makes the unchecked cast in toGifResource
            // hold for this resource.
            Resource<GifDrawable> gifDrawableResource = toGifResource(toTranscode);
            return gifTranscoder.transcode(gifDrawableResource, options);
        } else {
            return null;
        }
    }

    @androidx.annotation.NonNull
    public static Resource<GifDrawable> toGifResource(@androidx.annotation.NonNull Resource<Drawable> input) {
        // The cast goes through Resource<?> because Java forbids a direct cast between these two
        // parameterized types. The result is only correct when the wrapped drawable really is a
        // GifDrawable.
        return (Resource<GifDrawable>) (Resource<?>) input;
    }
}
