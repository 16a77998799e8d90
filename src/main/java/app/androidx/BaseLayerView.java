package app.androidx;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Draws over the layers of an editor view and handles its touches. The view calls these from its
 * own onDraw and onTouchEvent.
 */
public abstract class BaseLayerView {

    public abstract void setLayers(@NotNull ArrayList<BaseLayer> layers);

    public abstract void release();

    public abstract void onDraw(@NotNull Canvas canvas);

    public abstract boolean onTouchEvent(@NotNull MotionEvent event);
}
