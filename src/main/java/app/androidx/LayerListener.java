package app.androidx;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Gestures on the layers of the editor view.
 */
public interface LayerListener {

    /**
     * The replace hint of a subject layer without a picture was tapped.
     */
    void onGraphicReleased(@Nullable ImageLayerDrawer imageLayer, boolean consumed);

    void onGraphicSelect(@NotNull BaseLayer layer);

    /**
     * A move, scale or rotation of the layer ended.
     */
    void onGraphicChanged(@NotNull BaseLayer layer);

    /**
     * The close handle of the selected layer was tapped.
     */
    void onGraphicRemoved(@NotNull BaseLayer layer);

    void onGraphicDoubleClick(@Nullable BaseLayer layer);
}
