/*
 * Produces a grayscale copy of a bitmap by drawing it onto a same-size pool bitmap through a color
 * matrix whose saturation is zero; outWidth and outHeight are not used for sizing. The cache key
 * is the ID string, and every instance is equal with one fixed hash.
 */
package app.androidx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class GrayscaleTransformation extends BaseBitmapTransformation {

    public static final int VERSION = 1;
    /**
     * Changing VERSION changes the cache key, so output cached under the old key is no longer
     * matched.
     */
    public static final String ID = "jp.wasabeef.glide.transformations.GrayscaleTransformation." + VERSION;

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CacheKey.UTF8_CHARSET));
    }

    @Override
    public Bitmap transform(
            @NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A source whose config is null gets an ARGB_8888 target.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(),
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        setCanvasBitmapDensity(toTransform, bitmap);
        Canvas canvas = new Canvas(bitmap);
        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(0f);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(saturation));
        canvas.drawBitmap(toTransform, 0, 0, paint);

        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return -1580689316;
    }

    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }
}
