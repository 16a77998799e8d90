/*
 * Implements the editor API on top of a LayerEditorView and a LayerEditorWrapper that holds the
 * layer list. The add methods build an ImageLayerDrawer or TextLayerDrawer from a GraphicParams
 * and attach a selection listener that unlocks every layer and locks the selected one. They then
 * store the layer in the wrapper and redraw the view. updateGraphics reconciles the current layers
 * with a new params list, matching by H() and ordering by K(). scaleLayers and fitCanvasSize refit
 * the canvas, and optionally the layers, to a new size that keeps the source aspect ratio.
 * backgroundParams and textPinchZoomable are shared state that later add calls read.
 */
package app.androidx;

import androidx.annotation.DrawableRes;

import ja.burhanrashid52.photoeditor.editor.LayerEditorView;
import ja.burhanrashid52.photoeditor.params.GraphicParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class PhotoEditorImpl implements PhotoEditorApi {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Log tag for the Logger.d traces written by the fitting methods.
     */
    @NotNull
    public static final String TAG = "PhotoEditor";
    @NotNull
    public final LayerEditorWrapper layerManager;
    /**
     * Set by setOnPhotoEditorListener; it may still be null, so every notify site checks it first.
     */
    @Nullable
    public LayerListener listener;
    @NotNull
    public final LayerEditorView parentView;
    /**
     * Params of the last layer with index 0 or -1 found by the add-text scans; kept between calls
     * and left at its old value when a scan finds no such layer.
     */
    @Nullable
    public GraphicParams backgroundParams;
    /**
     * Read by createLayer for type-1 layers and by addTextWithOptions; starts true and is changed
     * by setTextPinchEnabled.
     */
    public boolean textPinchZoomable;

    /**
     * Same as addTextWithOptions with the pause flag off.
     */
    @Override
    @NotNull
    public BaseLayer addTextDefault(@NotNull GraphicParams imageGraphicParams) {
        Intrinsics.checkNotNullParameter(imageGraphicParams, "imageGraphicParams");
        return addTextWithOptions(imageGraphicParams, false);
    }

    @Override
    public void setCanvasVisibleFlag(Boolean bool) {
        // Unboxing throws NullPointerException when bool is null.
        setCanvasVisible(bool.booleanValue());
    }


    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * builder.parentView is read twice and must be non-null both times; the view and a new
     * LayerEditorWrapper over it stay fixed for this editor's life, and text pinch zoom starts
     * enabled.
     */
    public PhotoEditorImpl(@NotNull PhotoEditorBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        LayerEditorView parentView = builder.parentView;
        Intrinsics.checkNotNullExpressionValue(parentView, "builder.parentView");
        this.parentView = parentView;
        LayerEditorView parentView2 = builder.parentView;
        Intrinsics.checkNotNullExpressionValue(parentView2, "builder.parentView");
        this.layerManager = new LayerEditorWrapper(parentView2);
        this.textPinchZoomable = true;
    }

    /**
     * Repositions one layer after a canvas resize. A background layer is scaled to cover the new
     * canvas, while other layers keep their size. f and f2 are the new parent width and height, f3
     * and f4 the old ones, graphicParams the layer's saved params and graphicParams2 the source
     * background params.
     */
    private final void fitBackgroundGraphic(float f, float f2, float f3, float f4, GraphicParams graphicParams, BaseLayer baseLayer, GraphicParams graphicParams2) {
        GraphicParams params = baseLayer.getParams();
        // A layer whose X() and F() are both zero is left untouched.
        if (params.X() == 0.0f && params.F() == 0.0f) {
            return;
        }
        float f5 = f / f3;
        float f6 = f2 / f4;
        float f7 = 2;
        float f8 = f / f7;
        float f9 = f2 / f7;
        // A layer counts as the background when its index is -1 or 0 and its saved S(), T() and
        // R() all equal those of the source background.
        if ((baseLayer.getLayerIndex() == -1 || baseLayer.getLayerIndex() == 0) && graphicParams.S() == graphicParams2.S() && graphicParams.T() == graphicParams2.T() && graphicParams.R() == graphicParams2.R()) {
            Logger.d(TAG, "BackgroundGraphic -------------");
            // Scales by the larger of the two ratios so the background covers the canvas; for
            // example, old 1000x1000 to new 500x800 uses 0.8, not 0.5.
            params.v0(graphicParams.S() * Math.max(f5, f6));
            params.w0(graphicParams.T() * Math.max(f5, f6));
            // Centring reads X() and F() after the v0 and w0 calls, so it uses whatever size those
            // calls leave.
            params.o0(f8 - (params.X() / f7));
            params.p0(f9 - (params.F() / f7));
            return;
        }
        // Other layers keep their horizontal centre at the same fraction of the saved parent width
        // Y(), and their vertical centre at the same distance from the middle of the saved parent
        // height G(). Example: M=100, X=200 and Y=1000 give centre 200 and ratio 0.2, so a new
        // width of 500 puts the centre at 100 and left at 0. N=300, F=100, G=1000 and a new height
        // of 800 give centre 350, then a new centre of 400-(500-350)=250 and top 200.
        float left = graphicParams.M();
        float centerX = left + (graphicParams.X() / f7);
        float ratioX = centerX / graphicParams.Y();
        float top = graphicParams.N();
        float centerY = top + (graphicParams.F() / f7);
        float parentHeight = graphicParams.G();
        float f10 = parentHeight / f7;
        float f11 = ratioX * f;
        float newLeft = f11 - (graphicParams.X() / f7);
        float f12 = f9 - (f10 - centerY);
        float newTop = f12 - (graphicParams.F() / f7);
        params.o0(newLeft);
        params.p0(newTop);
        // Size is copied unchanged from the saved params; only the background branch rescales in
        // this method.
        params.v0(graphicParams.S());
        params.w0(graphicParams.T());
    }

    /**
     * Works like fitBackgroundGraphic, except that non-background layers are also scaled, by the
     * smaller of the width and height ratios, so they fit inside the new canvas.
     */
    private final void fitBackgroundGraphicScaled(float f, float f2, float f3, float f4, GraphicParams graphicParams, BaseLayer baseLayer, GraphicParams graphicParams2) {
        if (baseLayer.getParams().X() == 0.0f && baseLayer.getParams().F() == 0.0f) {
            return;
        }
        float f5 = f / f3;
        float f6 = f2 / f4;
        float f7 = 2;
        float f8 = f / f7;
        float f9 = f2 / f7;
        Logger.d(TAG, " newParentWidth:--->" + f + ",newParentHeight:--->" + f2);
        float f10 = f3 / f7;
        float f11 = f4 / f7;
        Logger.d(TAG, " oldParentWidth:--->" + f3 + ",oldParentHeight:--->" + f4);
        float left = graphicParams.M();
        float centerX = left + (graphicParams.X() / f7);
        float top = graphicParams.N();
        float centerY = top + (graphicParams.F() / f7);
        // With old 1000x1000 and new 500x800, min is 0.5, while the background branch below uses
        // 0.8.
        float min = Math.min(f5, f6);
        if ((baseLayer.getLayerIndex() == -1 || baseLayer.getLayerIndex() == 0) && graphicParams.S() == graphicParams2.S() && graphicParams.T() == graphicParams2.T() && graphicParams.R() == graphicParams2.R()) {
            Logger.d(TAG, "BackgroundGraphic -------------");
            baseLayer.getParams().v0(graphicParams.S() * Math.max(f5, f6));
            baseLayer.getParams().w0(graphicParams.T() * Math.max(f5, f6));
            baseLayer.getParams().o0(f8 - (baseLayer.getParams().X() / f7));
            baseLayer.getParams().p0(f9 - (baseLayer.getParams().F() / f7));
            return;
        }
        // Each new centre comes from Strings.lerp, given the old centre, the old half-size, the
        // scale and the new half-size on that axis.
        float lerp = Strings.lerp(centerX, f10, min, f8);
        float lerp2 = Strings.lerp(centerY, f11, min, f9);
        baseLayer.getParams().v0(graphicParams.S() * min);
        baseLayer.getParams().w0(graphicParams.T() * min);
        // Left and top are the new centre minus half of X() and F(), read after the size calls
        // above.
        baseLayer.getParams().o0(lerp - (baseLayer.getParams().X() / f7));
        baseLayer.getParams().p0(lerp2 - (baseLayer.getParams().F() / f7));
    }

    /**
     * Static accessors that the anonymous listeners use to reach this editor's view and layer
     * manager.
     */
    public static final LayerEditorWrapper getLayerManager(PhotoEditorImpl photoEditor) {
        return photoEditor.layerManager;
    }

    public static final LayerEditorView getParentView(PhotoEditorImpl photoEditor) {
        return photoEditor.parentView;
    }

    /**
     * Builds a layer for the type in L() but does not add it to the manager; the caller must do
     * that. Types -1, 0, 2 and 3 give a plain ImageLayerDrawer. Type 1 gives one that uses
     * textPinchZoomable and is paused when d0() is true. Type 4 gives a TextLayerDrawer, and any
     * other type returns null.
     */
    private final BaseLayer createLayer(GraphicParams graphicParams) {
        Object obj;
        int layerType = graphicParams.L();
        if (layerType == -1 || layerType == 0) {
            for (BaseLayer baseLayer : this.layerManager.getLayers()) {
                if (baseLayer.getLayerIndex() != 0) {
                    baseLayer.getLayerIndex();
                }
            }
            obj = new ImageLayerDrawer(graphicParams, false, null, 6, null);
        } else if (layerType == 1) {
            for (BaseLayer baseLayer2 : this.layerManager.getLayers()) {
                baseLayer2.getLayerIndex();
            }
            ImageLayerDrawer imageLayerDrawer = new ImageLayerDrawer(graphicParams, this.textPinchZoomable, null, 4, null);
            if (graphicParams.d0()) {
                imageLayerDrawer.pause();
            }
            obj = imageLayerDrawer;
        } else if (layerType == 2) {
            for (BaseLayer baseLayer3 : this.layerManager.getLayers()) {
                baseLayer3.getLayerIndex();
            }
            obj = new ImageLayerDrawer(graphicParams, false, null, 6, null);
        } else if (layerType != 3) {
            if (layerType != 4) {
                return null;
            }
            for (BaseLayer baseLayer5 : this.layerManager.getLayers()) {
                baseLayer5.getLayerIndex();
            }
            obj = new TextLayerDrawer(graphicParams);
        } else {
            for (BaseLayer baseLayer4 : this.layerManager.getLayers()) {
                baseLayer4.getLayerIndex();
            }
            obj = new ImageLayerDrawer(graphicParams, false, null, 6, null);
        }
        // Attaches the same selection listener as addLayer, so layers built during updateGraphics
        // behave like layers added directly.
        if (obj != null) {
            ((BaseLayer) obj).setStateListener(new BaseLayer.StateListener() {
                @Override
                public void onRefresh() {
                    PhotoEditorImpl.getParentView(PhotoEditorImpl.this).invalidate();
                }

                @Override
                public void onSelectionChanged(boolean z, @Nullable BaseLayer baseLayerNullable) {
                    // On selection, every layer is unlocked and then the selected one is locked,
                    // so a selection leaves only that layer locked; deselection unlocks just the
                    // given layer.
                    if (z) {
                        Iterator it = PhotoEditorImpl.getLayerManager(PhotoEditorImpl.this).getLayers().iterator();
                        while (it.hasNext()) {
                            ((BaseLayer) it.next()).setLocked(false);
                        }
                        if (baseLayerNullable != null) {
                            baseLayerNullable.setLocked(true);
                            return;
                        }
                        return;
                    }
                    if (baseLayerNullable != null) {
                        baseLayerNullable.setLocked(false);
                    }
                }
            });
        }
        return (BaseLayer) obj;
    }

    /**
     * Every add method ends here: the listener is attached before the layer enters the manager,
     * then the view is invalidated so the new layer is drawn.
     */
    private final void addLayer(BaseLayer baseLayer) {
        baseLayer.setStateListener(new BaseLayer.StateListener() {
            @Override
            public void onRefresh() {
                PhotoEditorImpl.getParentView(PhotoEditorImpl.this).invalidate();
            }

            @Override
            public void onSelectionChanged(boolean z, @Nullable BaseLayer baseLayerNullable) {
                if (z) {
                    Iterator it = PhotoEditorImpl.getLayerManager(PhotoEditorImpl.this).getLayers().iterator();
                    while (it.hasNext()) {
                        ((BaseLayer) it.next()).setLocked(false);
                    }
                    if (baseLayerNullable != null) {
                        baseLayerNullable.setLocked(true);
                        return;
                    }
                    return;
                }
                if (baseLayerNullable != null) {
                    baseLayerNullable.setLocked(false);
                }
            }
        });
        this.layerManager.addLayer(baseLayer);
        this.parentView.invalidate();
    }

    public void setCanvasVisible(boolean z) {
        this.parentView.H(z);
    }

    /**
     * Passes the size straight to the manager's reorderLayers; the view is not invalidated here.
     */
    @Override
    public void setSize(int width, int height) {
        layerManager.reorderLayers(width, height);
    }


    /**
     * Builds a TextLayerDrawer from the params; unlike the text and sticker methods, it never
     * notifies the listener.
     */
    @Override
    @NotNull
    public BaseLayer addImage(@NotNull GraphicParams imageGraphicParams) {
        Intrinsics.checkNotNullParameter(imageGraphicParams, "imageGraphicParams");
        for (BaseLayer baseLayer : this.layerManager.getLayers()) {
            baseLayer.getLayerIndex();
        }
        TextLayerDrawer textLayerDrawer = new TextLayerDrawer(imageGraphicParams);
        addLayer(textLayerDrawer);
        return textLayerDrawer;
    }

    @Override
    @NotNull
    public BaseLayer addText(@NotNull GraphicParams imageGraphicParams) {
        Intrinsics.checkNotNullParameter(imageGraphicParams, "imageGraphicParams");
        // Refreshes backgroundParams from the layers; when several layers have index 0 or -1, the
        // last one in list order wins.
        for (BaseLayer baseLayer : this.layerManager.getLayers()) {
            baseLayer.getLayerIndex();
            if (baseLayer.getLayerIndex() == 0 || baseLayer.getLayerIndex() == -1) {
                this.backgroundParams = baseLayer.getParams();
            }
        }
        // Always pinch-zoomable here, whatever textPinchZoomable holds.
        ImageLayerDrawer imageLayerDrawer = new ImageLayerDrawer(imageGraphicParams, true, this.backgroundParams);
        addLayer(imageLayerDrawer);
        // The listener is notified only when a0() is true and a listener has been set.
        if (imageGraphicParams.a0()) {
            LayerListener layerListener = this.listener;
            if (layerListener != null) {
                layerListener.onGraphicSelect(imageLayerDrawer);
            }
        }
        return imageLayerDrawer;
    }

    /**
     * When z is true, the new layer is paused only after addLayer has attached its listener and
     * stored it.
     */
    @Override
    @NotNull
    public BaseLayer addTextWithOptions(@NotNull GraphicParams imageGraphicParams, boolean z) {
        Intrinsics.checkNotNullParameter(imageGraphicParams, "imageGraphicParams");
        for (BaseLayer baseLayer : this.layerManager.getLayers()) {
            baseLayer.getLayerIndex();
            if (baseLayer.getLayerIndex() == -1 || baseLayer.getLayerIndex() == 0) {
                this.backgroundParams = baseLayer.getParams();
            }
        }
        // Uses the current textPinchZoomable, unlike addText and addTextAtSource, which always
        // pass true.
        ImageLayerDrawer imageLayerDrawer = new ImageLayerDrawer(imageGraphicParams, this.textPinchZoomable, this.backgroundParams);
        if (z) {
            addLayer(imageLayerDrawer);
            imageLayerDrawer.pause();
        } else {
            addLayer(imageLayerDrawer);
        }
        if (imageGraphicParams.a0()) {
            LayerListener layerListener = this.listener;
            if (layerListener != null) {
                layerListener.onGraphicSelect(imageLayerDrawer);
            }
        }
        return imageLayerDrawer;
    }

    /**
     * Sticker layers get no background params and no pinch zoom, and this scan leaves
     * backgroundParams unchanged.
     */
    @Override
    @NotNull
    public BaseLayer addSticker(@NotNull GraphicParams imageGraphicParams) {
        Intrinsics.checkNotNullParameter(imageGraphicParams, "imageGraphicParams");
        for (BaseLayer baseLayer : this.layerManager.getLayers()) {
            if (baseLayer.getLayerIndex() != 0) {
                baseLayer.getLayerIndex();
            }
        }
        ImageLayerDrawer imageLayerDrawer = new ImageLayerDrawer(imageGraphicParams, false, null, 6, null);
        addLayer(imageLayerDrawer);
        if (imageGraphicParams.a0()) {
            LayerListener layerListener = this.listener;
            if (layerListener != null) {
                layerListener.onGraphicSelect(imageLayerDrawer);
            }
        }
        return imageLayerDrawer;
    }

    @Override
    public void removeLayer(int layerIndex) {
        this.layerManager.removeLayer(layerIndex);
    }


    /**
     * The same listener is kept for selection callbacks and handed to the view, so both report to
     * one receiver.
     */
    @Override
    public void setOnPhotoEditorListener(@NotNull LayerListener onPhotoEditorListener) {
        Intrinsics.checkNotNullParameter(onPhotoEditorListener, "onPhotoEditorListener");
        this.listener = onPhotoEditorListener;
        this.parentView.z(onPhotoEditorListener);
    }

    /**
     * Calls back before returning: a failure with a RuntimeException when there are no layers,
     * otherwise the list from getGraphicParams.
     */
    @Override
    public void saveImage(float width, float height, @NotNull SaveBitmapCallback onSaveBitmap) {
        Intrinsics.checkNotNullParameter(onSaveBitmap, "onSaveBitmap");
        this.parentView.invalidate();
        ArrayList<GraphicParams> graphicParams = getGraphicParams();
        if (graphicParams.isEmpty()) {
            onSaveBitmap.onFailure(new RuntimeException("graphicParams is empty"));
        } else {
            onSaveBitmap.onSuccess(graphicParams);
        }
    }

    /**
     * The result follows the manager's layer order, with one a() result per layer; it is empty
     * when there are no layers.
     */
    @Override
    @NotNull
    public ArrayList<GraphicParams> getGraphicParams() {
        ArrayList<GraphicParams> arrayList = new ArrayList<>();
        for (BaseLayer baseLayer : this.layerManager.getLayers()) {
            arrayList.add(baseLayer.getParams().a());
        }
        return arrayList;
    }

    /**
     * Refits the canvas to the source aspect ratio i3:i4 inside the target i by i2, then refits
     * every layer to it. arrayList must line up index by index with the current layers, because
     * entry k drives layer k. z picks the fit that keeps non-background sizes; false picks the
     * scaled fit.
     */
    @Override
    public void scaleLayers(int i, int i2, int i3, int i4, @NotNull ArrayList<GraphicParams> arrayList, boolean z, @NotNull GraphicParams graphicParams) {
        int i5 = i;
        Intrinsics.checkNotNullParameter(arrayList, "graphicsParams");
        Intrinsics.checkNotNullParameter(graphicParams, "srcBgGraphicParams");
        int i6 = i5;
        float f = (float) i6 / ((float) i3);
        int i7 = i2;
        float f2 = (float) i7 / ((float) i4);
        float f3 = (float) i3;
        float f4 = (float) i4;
        float oldParentWidth;
        // The old parent size is read from the first entry; an empty list, or any failure while
        // reading, falls back to the source size i3 by i4.
        try {
            oldParentWidth = arrayList.get(0).Y();
        } catch (Exception e) {
            e.printStackTrace();
            oldParentWidth = f3;
        }
        float oldParentHeight;
        try {
            oldParentHeight = arrayList.get(0).G();
        } catch (Exception e) {
            e.printStackTrace();
            oldParentHeight = f4;
        }
        // Keeps the source aspect ratio by letting the limiting axis keep its target length.
        // Example: target 1080x1920 and source 1000x1000 give ratios 1.08 and 1.92, so the height
        // becomes 1080 and the canvas 1080x1080.
        if (f < f2) {
            i7 = (int) ((float) i5 / (f3 / f4));
        } else {
            i5 = (int) (f3 / f4 * (float) i7);
        }
        // With a zero old width or height, the layers are left as they are and only the view is
        // resized.
        if (oldParentWidth != 0.0f && oldParentHeight != 0.0f) {
            int i9 = 0;
            for (GraphicParams next : arrayList) {
                int i10 = i9 + 1;
                // Guards against the index passing Integer.MAX_VALUE, as Kotlin's indexed
                // iteration does.
                if (i9 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                GraphicParams graphicParams2 = next;
                // Layer k is reached by the entry's position, so a list longer than the layer list
                // throws IndexOutOfBoundsException.
                this.layerManager.getLayers().get(i9).getParams().B0((float) i5);
                this.layerManager.getLayers().get(i9).getParams().k0((float) i7);
                if (z) {
                    BaseLayer baseLayer = this.layerManager.getLayers().get(i9);
                    Intrinsics.checkNotNullExpressionValue(baseLayer, "layerManager.getLayers()[index]");
                    fitBackgroundGraphic((float) i5, (float) i7, oldParentWidth, oldParentHeight, graphicParams2, baseLayer, graphicParams);
                } else {
                    BaseLayer baseLayer2 = this.layerManager.getLayers().get(i9);
                    Intrinsics.checkNotNullExpressionValue(baseLayer2, "layerManager.getLayers()[index]");
                    fitBackgroundGraphicScaled((float) i5, (float) i7, oldParentWidth, oldParentHeight, graphicParams2, baseLayer2, graphicParams);
                }
                i9 = i10;
            }
        }
        LayerEditorView layerEditorView = this.parentView;
        int i11 = i5;
        int i12 = i7;
        // The view gets the fitted size with true here, where fitCanvasSize passes false.
        layerEditorView.u(i11, i12, true);
        this.parentView.invalidate();
    }

    @Override
    public void setEditingEnabled(boolean z) {
        if (z) {
            this.parentView.G();
        } else {
            this.parentView.n();
        }
    }

    @Override
    public void setPanOffset(float f, float f2) {
        this.parentView.C(f, f2);
    }

    /**
     * Existing layers keep the pinch setting they were built with, and only later-built layers
     * read the new flag; index-1 ImageLayerDrawers just refresh through updateOverlayColor.
     */
    @Override
    public void setTextPinchEnabled(boolean z) {
        this.textPinchZoomable = z;
        this.parentView.w(z);
        for (BaseLayer baseLayer : this.layerManager.getLayers()) {
            if (baseLayer.getLayerIndex() == 1) {
                ImageLayerDrawer imageLayerDrawer = baseLayer instanceof ImageLayerDrawer ? (ImageLayerDrawer) baseLayer : null;
                if (imageLayerDrawer != null) {
                    imageLayerDrawer.updateOverlayColor();
                }
            }
        }
    }


    /**
     * Returns the manager itself, so callers can change the layer list directly.
     */
    @Override
    @NotNull
    public LayerEditorWrapper getLayers() {
        return this.layerManager;
    }

    /**
     * Reconciles the layers with the given params, matched by H(). Layers whose H() is absent are
     * removed, matching layers with equal params are kept and renumbered, and changed or new
     * params are queued and built as fresh layers. The list ends sorted by K().
     */
    @Override
    public void updateGraphics(@NotNull ArrayList<GraphicParams> updateGraphicParams) {
        Intrinsics.checkNotNullParameter(updateGraphicParams, "updateGraphicParams");
        // Works on the a() results of the input, sorted by K(), so each entry's list position
        // becomes its index.
        ArrayList arrayList = new ArrayList();
        for (GraphicParams params : updateGraphicParams) {
            arrayList.add(params.a());
        }
        HashMap hashMap = new HashMap();
        if (arrayList.size() > 1) {
            CollectionsKt.sortWith(arrayList, new ParamsZComparator());
        }
        Iterator<BaseLayer> it = this.layerManager.getLayers().iterator();
        Intrinsics.checkNotNullExpressionValue(it, "layerManager.getLayers().iterator()");
        while (it.hasNext()) {
            BaseLayer next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
            BaseLayer baseLayer = next;
            Iterator it2 = arrayList.iterator();
            boolean z = false;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual(baseLayer.getParams().H(), ((GraphicParams) it2.next()).H())) {
                    z = true;
                    break;
                }
            }
            // Removal goes through the iterator, which avoids ConcurrentModificationException
            // while the scan continues.
            if (!z) {
                it.remove();
            }
        }

        int i = 0;
        for (Object next2 : arrayList) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GraphicParams graphicParams = (GraphicParams) next2;
            Iterator<BaseLayer> it3 = this.layerManager.getLayers().iterator();
            Intrinsics.checkNotNullExpressionValue(it3, "layerManager.getLayers().iterator()");
            boolean z2 = false;
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                Object next3 = it3.next();
                Intrinsics.checkNotNullExpressionValue(next3, "iterator1.next()");
                BaseLayer baseLayer2 = (BaseLayer) next3;
                if (Intrinsics.areEqual(graphicParams.H(), baseLayer2.getParams().H())) {
                    // Params that differ by equals count as changed: the old layer is dropped and
                    // the new params are queued under position i.
                    if (!Intrinsics.areEqual(baseLayer2.getParams(), graphicParams)) {
                        it3.remove();
                        hashMap.put(Integer.valueOf(i), graphicParams);
                        BaseLayer createLayer = createLayer(graphicParams);
                        GraphicParams params2 = createLayer != null ? createLayer.getParams() : null;
                        if (params2 != null) {
                            params2.m0(i);
                        }
                    } else {
                        // An unchanged layer stays in place and only receives position i through
                        // m0.
                        baseLayer2.getParams().m0(i);
                    }
                    z2 = true;
                }
            }
            // An entry with no layer of the same H() is new, so it is queued too.
            if (!z2) {
                hashMap.put(Integer.valueOf(i), graphicParams);
            }
            i = i2;
        }
        // HashMap order is arbitrary, so queued layers are appended in any order and the K() sort
        // below restores order. They go straight into the list rather than through addLayer, so
        // the view is invalidated once at the end.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            BaseLayer createLayer2 = createLayer((GraphicParams) entry.getValue());
            if (createLayer2 != null) {
                createLayer2.getParams().m0(((Number) entry.getKey()).intValue());
                this.layerManager.getLayers().add(createLayer2);
            }
        }
        List<BaseLayer> layers = this.layerManager.getLayers();
        if (layers.size() > 1) {
            CollectionsKt.sortWith(layers, new LayerZComparator());
        }
        this.parentView.invalidate();
    }

    /**
     * Asks every locked layer to deselect itself through notifyDeselected; unlocked layers are
     * left alone.
     */
    @Override
    public void refreshLayers() {
        for (BaseLayer baseLayer : this.layerManager.getLayers()) {
            if (baseLayer.isLocked()) {
                baseLayer.notifyDeselected();
            }
        }
    }

    /**
     * Removes every layer; backgroundParams and the listener are kept.
     */
    @Override
    public void reset() {
        this.layerManager.getLayers().clear();
        this.parentView.t();
    }

    @Override
    public void removeGraphic(@NotNull BaseLayer graphic) {
        Intrinsics.checkNotNullParameter(graphic, "graphic");
        this.layerManager.deleteLayer(graphic);
    }

    /**
     * Same steps as addText: always pinch-zoomable and given the last background params found.
     */
    @Override
    @NotNull
    public BaseLayer addTextAtSource(@NotNull GraphicParams imageGraphicParams) {
        Intrinsics.checkNotNullParameter(imageGraphicParams, "imageGraphicParams");
        for (BaseLayer baseLayer : this.layerManager.getLayers()) {
            baseLayer.getLayerIndex();
            if (baseLayer.getLayerIndex() == 0 || baseLayer.getLayerIndex() == -1) {
                this.backgroundParams = baseLayer.getParams();
            }
        }
        ImageLayerDrawer imageLayerDrawer = new ImageLayerDrawer(imageGraphicParams, true, this.backgroundParams);
        addLayer(imageLayerDrawer);
        if (imageGraphicParams.a0()) {
            LayerListener layerListener = this.listener;
            if (layerListener != null) {
                layerListener.onGraphicSelect(imageLayerDrawer);
            }
        }
        return imageLayerDrawer;
    }

    /**
     * Same aspect fit as scaleLayers, without touching any layer. Example: target 1080x1920 and
     * source 1000x500 give ratios 1.08 and 3.84, so the height becomes 1080/2 = 540 and the view
     * is sized 1080x540.
     */
    @Override
    public void fitCanvasSize(int i, int i2, int i3, int i4) {
        float f = (float) i / (float) i3;
        float f2 = (float) i2 / (float) i4;
        if (f < f2) {
            i2 = (int) (((float) i) / ((float) i3 / (float) i4));
        } else {
            i = (int) (((float) i3) / ((float) i4) * ((float) i2));
        }
        this.parentView.u(i, i2, false);
    }

    @Override
    public void setBackground(boolean backgroundVisible, @DrawableRes int imageResId) {
        this.parentView.p(backgroundVisible, imageResId);
    }
}
