/*
 * Adapts a Bitmap transformation to BitmapDrawable resources by wrapping it in a
 * DrawableTransformation. The input is reinterpreted as a Drawable resource by an unchecked cast
 * and then transformed. It is cast back only after a check that the result really holds a
 * BitmapDrawable. The cache key, equality and hash all delegate to the wrapped transformation.
 */
package app.androidx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

@Deprecated
public class BitmapDrawableTransformation implements Options2<BitmapDrawable> {

    public final Options2<Drawable> wrapped;

    public BitmapDrawableTransformation(Options2<Bitmap> wrapped) {
        this.wrapped = Preconditions2.checkNotNull(new DrawableTransformation(wrapped, false));
    }

    @NonNull
    @Override
    public Resource<BitmapDrawable> transform(@NonNull Context context, @NonNull  Resource<BitmapDrawable> resource, int outWidth, int outHeight) {
        Resource<Drawable> drawableResource = toDrawableResource(resource);
        Resource<Drawable> transformedDrawableResource = wrapped.transform(context, drawableResource, outWidth, outHeight);
        return toBitmapDrawableResource(transformedDrawableResource);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BitmapDrawableTransformation) {
            BitmapDrawableTransformation other = (BitmapDrawableTransformation) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

    @SuppressWarnings("unchecked")
    public static Resource<Drawable> toDrawableResource(Resource<BitmapDrawable> bitmapResource) {
        // No copy or conversion happens here; the same resource object is returned under a wider
        // type, which works because generic types are erased at runtime.
        return (Resource<Drawable>) (Resource) bitmapResource;
    }

    @SuppressWarnings("unchecked")
    public static Resource<BitmapDrawable> toBitmapDrawableResource(Resource<Drawable> drawableResource) {
        // The contents are checked because the wrapped transformation may return any Drawable; a
        // non-BitmapDrawable result throws rather than yielding a mistyped resource.
        if (!(drawableResource.get() instanceof BitmapDrawable)) {
            throw new IllegalArgumentException("Wrapped transformation unexpectedly returned"
                    + " a non BitmapDrawable resource: " + drawableResource.get());
        }
        return (Resource<BitmapDrawable>) (Resource) drawableResource;
    }
}
