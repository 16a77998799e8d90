package app.androidx;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * A helper target that simplifies loading drawables into {@link android.widget.ImageView}s.
 *
 * @see ImageViewTarget
 * @see android.widget.ImageView#setImageDrawable(android.graphics.drawable.Drawable)
 */
public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {

    /**
     * Uses ImageViewTarget's one-argument constructor, so no waitForLayout flag is passed.
     */
    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    /**
     * Constructor for new drawable target
     *
     * @param view The view to wrap.
     * @param waitForLayout passed on to {@link ImageViewTarget}.
     */
    @Deprecated
    public DrawableImageViewTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    @Override
    public void setResource(@Nullable Drawable resource) {
        // A null resource clears the image shown by the view.
        view.setImageDrawable(resource);
    }
}
