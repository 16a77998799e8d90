/*
 * Wraps a Drawable as a resource and estimates its size from the intrinsic dimensions at 4 bytes
 * per pixel. Recycling does nothing.
 */
package app.androidx;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableResource extends BaseResource<Drawable> {

  public DrawableResource(Drawable drawable) {
    super(drawable);
  }

  @Nullable
  public static Resource<Drawable> wrap(@Nullable Drawable drawable) {
    // A null drawable yields null, so callers must handle a missing resource.
    if (drawable != null) {
      return new DrawableResource(drawable);
    }

    return null;
  }

  @NonNull
  @Override
  public Class<Drawable> getResourceClass() {
    // Returns the drawable's runtime class through an unchecked cast, which may be a Drawable
    // subclass.
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public int getSize() {
    int bytesPerRgbaPixel = 4;
    // The floor of 1 covers drawables without intrinsic size, which report -1: -1 * 100 * 4 is
    // negative and becomes 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * bytesPerRgbaPixel);
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
