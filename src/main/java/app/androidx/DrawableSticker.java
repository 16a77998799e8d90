package app.androidx;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A sticker shown by com.calrovan.editor.widget.sticker.StickerView: one drawable, drawn at its
 * intrinsic size before the view's scale and rotation.
 */
public class DrawableSticker {

    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }
}
