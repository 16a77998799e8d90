package app.androidx;

import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;

/**
 * A layer that draws itself onto the editor canvas and frees its bitmaps when dropped.
 */
public interface GraphicLayer {

    void draw(@NotNull Canvas canvas);

    void recycle();
}
