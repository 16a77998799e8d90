/*
 * Declares what a screen can do with the layer editor. The add calls take GraphicParams and return
 * the BaseLayer they create. Other calls remove, update, rescale or reset layers. Params go in
 * through the add and update calls and come back out through getGraphicParams and the save
 * callback. Saving returns nothing and reports through SaveBitmapCallback.
 */
package app.androidx;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;

import ja.burhanrashid52.photoeditor.params.GraphicParams;
import org.jetbrains.annotations.NotNull;

/**
 * The editor: adds, updates and removes layers on one LayerEditorView and reports their params.
 */
public interface PhotoEditorApi {

    @NotNull
    BaseLayer addTextDefault(@NotNull GraphicParams imageGraphicParams);

    void setCanvasVisibleFlag(Boolean visible);

    void setSize(int width, int height);

    @NotNull
    BaseLayer addImage(@NotNull GraphicParams imageGraphicParams);

    @NotNull
    BaseLayer addText(@NotNull GraphicParams imageGraphicParams);

    @NotNull
    BaseLayer addTextWithOptions(@NotNull GraphicParams imageGraphicParams, boolean paused);

    @NotNull
    BaseLayer addSticker(@NotNull GraphicParams imageGraphicParams);

    /**
     * Removes a layer by its index, while removeGraphic removes a layer by the object itself.
     */
    void removeLayer(int layerIndex);

    void setOnPhotoEditorListener(@NotNull LayerListener onPhotoEditorListener);

    /**
     * Returns nothing; the layer params or the failure arrive through onSaveBitmap.
     */
    void saveImage(float width, float height, @NotNull SaveBitmapCallback onSaveBitmap);

    @NotNull
    ArrayList<GraphicParams> getGraphicParams();

    /**
     * Takes both a target size and a ratio pair, plus the layer params to rescale and the
     * background params.
     */
    void scaleLayers(int width, int height, int ratioWidth, int ratioHeight, @NotNull ArrayList<GraphicParams> graphicsParams,
                     boolean coverBackground, @NotNull GraphicParams srcBgGraphicParams);

    void setEditingEnabled(boolean enabled);

    void setPanOffset(float x, float y);

    void setTextPinchEnabled(boolean enabled);

    @NotNull
    LayerEditorWrapper getLayers();

    void updateGraphics(@NotNull ArrayList<GraphicParams> updateGraphicParams);

    void refreshLayers();

    void reset();

    void removeGraphic(@NotNull BaseLayer graphic);

    @NotNull
    BaseLayer addTextAtSource(@NotNull GraphicParams imageGraphicParams);

    void fitCanvasSize(int width, int height, int ratioWidth, int ratioHeight);

    void setBackground(boolean backgroundVisible, @DrawableRes int imageResId);
}
