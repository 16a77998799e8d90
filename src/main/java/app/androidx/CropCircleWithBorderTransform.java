/*
 * Gets an output bitmap from iy.d, passes it with the source to c, then strokes a border ring of
 * the stored width and colour onto that same bitmap and returns it. The key written by b, equals
 * and hashCode all depend only on border width and colour, so two instances with equal settings
 * act as the same key.
 */
package app.androidx;

import app.androidx.iy;
import app.androidx.ks;
import app.androidx.pu;
import app.androidx.xu2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * 圆形裁剪并绘制边框
 */
public class CropCircleWithBorderTransform extends xu2 {
    public static final int ID_VERSION = 1;

    public static final String ID = "jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation." + ID_VERSION;

    public final int borderWidth;

    public final int borderColor;


    public CropCircleWithBorderTransform() {
        // The default border width comes from DisplayUtils.dp2px(4) and the colour is opaque
        // black.
        this.borderWidth = DisplayUtils.dp2px(4);
        this.borderColor = 0xFF000000;
    }

    public CropCircleWithBorderTransform(int borderWidth, @ColorInt int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    public void b(@NonNull MessageDigest messageDigest) {
        messageDigest.update(Strings.builderOf(ID).append(borderWidth).append(borderColor).toString()
                .getBytes(ks.b_3));
    }

    @Override
    public Bitmap d(@NonNull Context context, @NonNull pu pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circleBitmap = iy.d(pool, toTransform, outWidth, outHeight);
        c(toTransform, circleBitmap);
        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(circleBitmap);
        float radius = Math.max(outWidth, outHeight) / 2f;
        // A stroke is centred on its path, so shrinking the radius by half the width keeps the
        // ring inside; e.g. 200×200 with width 8 draws radius 96, covering 92 to 100.
        canvas.drawCircle(outWidth / 2f, outHeight / 2f, radius - borderWidth / 2f, paint);
        return circleBitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CropCircleWithBorderTransform) {
            CropCircleWithBorderTransform other = (CropCircleWithBorderTransform) o;
            return other.borderWidth == borderWidth
                    && other.borderColor == borderColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only the fields equals compares; e.g. width 4 and colour 0xFF000000 give 400 +
        // 882652245 - 16777216 + 10 = 865875439.
        return borderWidth * 100 + 882652245 + borderColor + 10;
    }
}
