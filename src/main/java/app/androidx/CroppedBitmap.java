package app.androidx;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * A bitmap cut out of a larger one, with the rect (in the larger one's pixels) it was cut from.
 */
public final class CroppedBitmap {

    private final Rect rect;
    private final Bitmap trimBitmap;

    public CroppedBitmap(Rect rect, Bitmap trimBitmap) {
        this.rect = rect;
        this.trimBitmap = trimBitmap;
    }

    public Rect getRect() {
        return rect;
    }

    public Bitmap getTrimBitmap() {
        return trimBitmap;
    }
}
