/*
 * Fills its bounds with a repeating tile of a watermark image resource. The constructor scales the
 * image once to 80 percent and wraps it in a REPEAT shader on the paint. Alpha and colour filter
 * are applied to that paint.
 */
package app.androidx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.calrovan.editor.R;

public final class WatermarkDrawable extends Drawable {
    public final Paint paint;

    public WatermarkDrawable(Context context) {
        super();
        Bitmap watermarkBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_watermark_pic);
        float scale = 0.8F;
        // The (int) cast truncates the scaled size, e.g. a 501×300 image becomes 400×240;
        // filtering is off.
        watermarkBitmap = Bitmap.createScaledBitmap(watermarkBitmap, (int) (watermarkBitmap.getWidth() * scale), (int) (watermarkBitmap.getHeight() * scale), false);

        BitmapShader shader = new BitmapShader(watermarkBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Paint paint= new Paint(1);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setShader(shader);

        this.paint = paint;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The shader tiles from the canvas origin, not the corner of the bounds, so the pattern
        // stays fixed if the bounds move.
        canvas.drawRect(this.getBounds(), this.paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int a) {
        this.paint.setAlpha(a);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
