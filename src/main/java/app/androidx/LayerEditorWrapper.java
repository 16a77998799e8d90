package app.androidx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import ja.burhanrashid52.photoeditor.editor.LayerEditorView;
import org.jetbrains.annotations.NotNull;

/**
 * The layer list of one LayerEditorView, in drawing order (later layers paint over earlier ones).
 */
public final class LayerEditorWrapper {
    @NotNull
    private final LayerEditorView parentView;

    public LayerEditorWrapper(@NotNull LayerEditorView parentView) {
        this.parentView = parentView;
    }

    @NotNull
    public ArrayList<BaseLayer> getLayers() {
        return parentView.getLayers();
    }

    public void addLayer(@NotNull BaseLayer layer) {
        getLayers().add(layer);
        parentView.invalidate();
    }

    /**
     * Removes every layer of the given layer type.
     */
    public void removeLayer(@LayerType int layerIndex) {
        Iterator<BaseLayer> iterator = getLayers().iterator();
        while (iterator.hasNext()) {
            BaseLayer layer = iterator.next();
            if (layer.getLayerIndex() == layerIndex) {
                iterator.remove();
                layer.recycle();
            }
        }
        parentView.invalidate();
    }

    public void removeLayer(@NotNull BaseLayer layer) {
        getLayers().remove(layer);
        parentView.invalidate();
    }

    /**
     * Removes the layer and frees its bitmaps.
     */
    public void deleteLayer(@NotNull BaseLayer layer) {
        removeLayer(layer);
        layer.recycle();
    }

    /**
     * Sorts the layers by their z order and gives the view the canvas size.
     */
    public void reorderLayers(int width, int height) {
        Collections.sort(getLayers(), new LayerZComparator<BaseLayer>());
        parentView.u(width, height, true);
    }
}
