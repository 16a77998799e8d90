package app.androidx;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows a {@link Bitmap} in an {@link ImageView} by wrapping it in a {@link BitmapDrawable}.
 */
public class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {

    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    @Deprecated
    public BitmapImageViewTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    @Override
    public Drawable toDrawable(Bitmap resource) {
        // The view's resources give the drawable the display density. A new BitmapDrawable is made
        // on every call.
        return new BitmapDrawable(view.getResources(), resource);
    }
}
