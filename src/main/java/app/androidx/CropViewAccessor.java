/*
 * A stateless singleton that puts three calls on an ImageCropView behind one object. Two of them
 * read results back: the cropped bitmap and the current bitmap, each possibly null. The third
 * loads a bitmap into the view and sets the mask color and the initial crop rectangle.
 */
package app.androidx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.ColorInt;

import com.calrovan.editor.crop.view.ImageCropView;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CropViewAccessor {
    @NotNull
    public static final CropViewAccessor instance;

    static {
        instance = new CropViewAccessor();
    }

    @Nullable
    public final CroppedBitmap getCroppedImage(@NotNull ImageCropView imageCropView) {
        final ImageCropView cropView = imageCropView;
        return cropView.getCroppedBitmap();
    }

    @Nullable
    public final Bitmap getCurrentBitmap(@NotNull ImageCropView imageCropView) {
        final ImageCropView cropView = imageCropView;
        return cropView.getCurrentBitmap();
    }

    public final void applyToCropView(@NotNull Context context, @NotNull Bitmap bitmap,
            @NotNull Rect initRect, @Nullable @ColorInt Integer color,
            @NotNull ImageCropView imageCropView) {
        final Context context2 = context;
        final Bitmap currentBitmap = bitmap;
        final ImageCropView cropView = imageCropView;
        // The bitmap is wrapped with the context's resources so the drawable is tied to that
        // context's display metrics. It is set on the view before the mask color and the initial
        // rectangle.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context2.getResources(), currentBitmap);
        cropView.setImageDrawable(bitmapDrawable);
        // A null color is passed on as is, which the parameter annotations allow.
        cropView.setMaskColor(color);
        cropView.setInitRect(initRect);
    }

}
