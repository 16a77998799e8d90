/*
 * Draws one image layer onto a Canvas, scaled from the layout's design coordinates to the view's
 * pixel width. On the first draw it decodes the bitmap from the given file, or from the layer's
 * image path when no file was passed, and fixes a fit factor that keeps the image's aspect ratio
 * inside the layer box. Each draw then rebuilds one shared matrix: fit scale, centring in the box,
 * offset to the layer position, then rotation about the box centre. release recycles the bitmap so
 * that the next draw decodes it again.
 */
package app.androidx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.blankj.utilcode.util.ImageUtils;

public final class ImageSubjectLayerDrawer extends LayerDrawer {

    @NotNull
    public final ImageElement imageLayer;

    @Nullable
    public final File imageFile;

    /**
     * Recomputed at the start of every draw as view width divided by the design canvas width, so
     * it follows size changes.
     */
    public float scale;//缩放系数

    /**
     * One matrix is reused across draws and reset each time instead of being allocated per frame.
     */
    @NotNull
    public final Matrix matrix;

    @NotNull
    public final Paint imagePaint;

    /**
     * Decoded lazily on the first draw; null before that, after release, or when decoding fails.
     */
    @Nullable
    public Bitmap bitmap;

    /**
     * Bitmap-pixel to view-pixel factor, set only when the bitmap is decoded, so it is not
     * refreshed if the view width later changes while the bitmap is kept.
     */
    public float fitScale;

    @NotNull
    public final Paint borderPaint;

    public static final boolean DEBUG_BOUNDS = false;

    @NotNull
    public static final String TAG = "ImageSubjectLayerDrawer";

    @NotNull
    public static final Companion Companion;

    public final float getScale() {
        return this.scale;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    @NotNull
    public final Matrix getMatrix() {
        return this.matrix;
    }

    @NotNull
    public final Paint getPaint() {
        return this.imagePaint;
    }

    @Nullable
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final float getFitScale() {
        return this.fitScale;
    }

    public final void setFitScale(float fitScale) {
        this.fitScale = fitScale;
    }

    @NotNull
    public final Paint getBorderPaint() {
        return this.borderPaint;
    }

    public ImageSubjectLayerDrawer(@NotNull ImageElement imageLayer, @Nullable File imageFile) {
        super(imageLayer);
        this.imageLayer = imageLayer;
        this.imageFile = imageFile;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; dithering is turned on as well for smoother bitmap
        // drawing.
        Paint imagePaint = new Paint(1);
        imagePaint.setDither(true);
        this.imagePaint = imagePaint;
        Paint paint = new Paint(1);
        paint.setDither(true);
        paint.setColor((int) 4294901760L);
        paint.setStyle(Paint.Style.STROKE);
        // The outline is a 2dp stroke and is used only when DEBUG_BOUNDS is on.
        paint.setStrokeWidth(DimensionUtils.dpToPx(2.0F));
        this.borderPaint = paint;
        this.scale = 1.0F;
        this.fitScale = 1.0F;
        this.matrix = new Matrix();
    }

    @NotNull
    public final ImageElement getImageLayer() {
        return this.imageLayer;
    }

    @Nullable
    public final File getImageFile() {
        return this.imageFile;
    }

    @Override
    public void draw(@NotNull Canvas canvas, int width, int height) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Example: a view 1080 wide over a design canvas 360 wide gives scale 3.
        this.scale = (float) width / this.imageLayer.getStyle().getCanvasWidth();
        PointF scaleImageSize = new PointF();
        // The layer box in view pixels: with scale 3, a style width of 100 becomes 300.
        scaleImageSize.x = this.scale * this.imageLayer.getStyle().getWidth();
        scaleImageSize.y = this.scale * this.imageLayer.getStyle().getHeight();
        if (this.bitmap == null) {
            // A file given to the constructor takes priority over the layer's own image path; the
            // view size bounds the decode.
            if (this.imageFile == null) {
                String imagePath = this.imageLayer.getImagePath();
                this.bitmap = ImageUtils.getBitmap(imagePath, width, height);
            } else if (this.imageFile != null) {
                this.bitmap = ImageUtils.getBitmap(this.imageFile.getAbsolutePath(), width, height);
            }

            float scaledWidth = scaleImageSize.x;
            Bitmap bitmap = this.bitmap;
            // A null result from the decoder leaves fitScale as it is, and the draw below skips the bitmap.
            if (bitmap != null) {

            float wScale = scaledWidth / (float) bitmap.getWidth();
            float hScale = scaleImageSize.y;
            bitmap = this.bitmap;
            Intrinsics.checkNotNull(bitmap);

            // Taking the smaller ratio fits the whole image inside the box: a 300x200 box and a
            // 600x200 bitmap give 0.5 and 1, so it is drawn at 300x100.
            this.fitScale = Math.min(wScale, hScale / (float) bitmap.getHeight());
            }
        }

        // save and restore keep the matrix drawing from leaking canvas state to the other layers.
        canvas.save();
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            this.getMatrix().reset();
            this.getMatrix().setScale(this.getFitScale(), this.getFitScale());
            Matrix drawMatrix = this.getMatrix();
            float offsetX = this.getScale() * this.getImageLayer().getStyle().getX();
            float targetWidth = scaleImageSize.x;
            float currentFitScale = this.getFitScale();

            float bitmapWidth = (float) bitmap.getWidth() * currentFitScale;
            float divisor = 2;
            // Centres the fitted image in the box: in the 300x200 example the x shift is 0 and the
            // y shift is (200-100)/2 = 50, each plus the scaled layer position.
            float translateX = (targetWidth - bitmapWidth) / (float) divisor;
            float layerScale = this.getScale();
            float top = this.getImageLayer().getStyle().getY();
            drawMatrix.postTranslate(translateX + offsetX, (scaleImageSize.y - this.getFitScale() * (float) bitmap.getHeight()) / divisor + layerScale * top);
            drawMatrix = this.getMatrix();
            float rotation = this.getImageLayer().getStyle().getTransform().getRotation();
            float pivotScale = this.getScale();
            float pivotX = this.getImageLayer().getStyle().getX() + this.getImageLayer().getStyle().getWidth() / 2.0F;
            // The rotation is applied after the translation, about the layer box's centre in view
            // pixels, so the image turns in place.
            drawMatrix.postRotate(rotation, pivotScale * pivotX, this.getScale() * (this.getImageLayer().getStyle().getY() + this.getImageLayer().getStyle().getHeight() / 2.0F));
            canvas.drawBitmap(bitmap, this.getMatrix(), this.getPaint());
            if (DEBUG_BOUNDS) {
                canvas.drawRect(this.getScale() * this.getImageLayer().getStyle().getX(), this.getScale() * this.getImageLayer().getStyle().getY(), this.getScale() * (this.getImageLayer().getStyle().getX() + this.getImageLayer().getStyle().getWidth()), this.getScale() * (this.getImageLayer().getStyle().getY() + this.getImageLayer().getStyle().getHeight()), this.getBorderPaint());
            }
        }

        canvas.restore();
    }

    /**
     * After recycling, the bitmap field is set to null, so a later draw decodes the image again
     * instead of touching a recycled bitmap.
     */
    @Override
    public void release() {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }

        this.bitmap = null;
    }

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
