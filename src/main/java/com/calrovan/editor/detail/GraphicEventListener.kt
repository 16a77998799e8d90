/*
 * Routes gestures on editor layers to the editing activity. On select, it skips all work while a
 * template loads or the load-failure view is visible, then branches on layerIndex (-1/0, 1, 2, 3,
 * 4) and on the lock flag. Locked layers open a direct editor: a cut, the color board or text
 * editing. Unlocked layers get a bottom popup anchored to llBottom. Double-click goes to the
 * direct editors whatever the lock state. Each action builds its own callback object carrying the
 * layer and activity, and edits end in saveCurrentGraphic.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer
import app.androidx.ImageLayerDrawer
import app.androidx.LayerListener
import app.androidx.Logger
import app.androidx.TextLayerDrawer
import app.androidx.ColorHelper
import app.androidx.toScanResult

import android.view.Gravity
import android.view.View

class GraphicEventListener(private val activity: EditImageActivity) : LayerListener {

    /**
     * A cut starts only when the release was not already consumed; a null imageLayer passes a null
     * outline value and still starts the cut.
     */
    override fun onGraphicReleased(imageLayer: ImageLayerDrawer?, consumed: Boolean) {
        if (!consumed) {
            activity.getStickerAndCut(0, withOutline = imageLayer?.params?.c0(),
                callback = ScanCompleteCallback(imageLayer, activity, this)
            )
        }
    }

    override fun onGraphicSelect(baseLayerDrawer: BaseLayer) {
        Logger.d(activity.TAG, "onGraphicSelect = $baseLayerDrawer")
        // Early returns keep taps made during template loading, or over the load-failure screen,
        // from selecting a layer or opening windows.
        if (activity.loadingTemplate) {
            return
        }
        val binding = activity.binding ?: return
        if (binding.clLoadFail.visibility == View.VISIBLE) {
            return
        }
        // The lock flag is read before notifySelected and then decides, in every branch, between
        // the direct editor and the popup.
        val locked = baseLayerDrawer.isLocked
        baseLayerDrawer.notifySelected()
        activity.vibratePhone()
        when (baseLayerDrawer.layerIndex) {
            -1, 0 -> {
                // The color is null when params.E() is null; otherwise it is converted to a hex
                // string and handed to the background flow.
                val color = baseLayerDrawer.params.E()?.let(ColorHelper::toHexColor)
                if (locked) {
                    activity.getBackgroundAndCut(
                        0,
                        color,
                        ScanResultImageHandler(baseLayerDrawer, activity),
                        LayerStyleListener(baseLayerDrawer, activity)
                    )
                } else {
                    val window = activity.editImageWindowManager.showEditBackgroundWindow(activity,
                        BackgroundOptionsListener(
                            baseLayerDrawer,
                            activity,
                            color
                        )
                    )
                    // Closing the background popup deselects the layer, so a dismissed popup does
                    // not leave it marked as selected.
                    window?.setOnDismissListener { this.onBackgroundWindowDismissed(baseLayerDrawer) }
                    window?.showAtLocation(
                        activity.binding!!.llBottom, Gravity.BOTTOM, 0, 0
                    )
                }
            }
            3 -> {
                (baseLayerDrawer as? ImageLayerDrawer)?.run {
                    if (locked) {
                        activity.getStickerAndCut(0, withOutline = params.c0(), isBold = params.Z(),
                            ScanReplaceImageHandler(this, activity)
                        )
                    } else {
                        // The same showEditImageWindow serves indices 1, 2 and 3; the second
                        // argument is the layer index, and here the show flag is always true.
                        val window = activity.editImageWindowManager.showEditImageWindow(
                            activity,
                            3,
                            true,
                            params.c0(),
                            activity.getEditImageWindowCallback(baseLayerDrawer)
                        )
                        window?.showAtLocation(
                            activity.binding!!.llBottom,
                            Gravity.BOTTOM,
                            0,
                            0
                        )
                    }
                }
            }
            4 -> {
                // Precondition: a layer at index 4 must be a TextLayerDrawer, or this cast throws.
                val textLayer = baseLayerDrawer as TextLayerDrawer
                if (locked) {
                    activity.showEditTextWindow(0, textLayer, false)
                } else if (activity.currentShowFragment == null || !activity.currentShowFragment!!.isVisible) {
                    // Reached only when no fragment is showing, or it is hidden; with a visible
                    // fragment, an unlocked text tap stops after the earlier notifySelected.
                    val window = activity.editImageWindowManager.showEditFontWindow(activity,
                        DeleteTextLayerAction(activity, baseLayerDrawer),
                        EditTextTabCallback(activity, baseLayerDrawer),
                        FontTabClick(activity, baseLayerDrawer),
                        ColorTabClick(baseLayerDrawer, activity),
                        AdjustWindowOpener(activity, baseLayerDrawer),
                        ShadowOpener(activity, baseLayerDrawer),
                        OutlineOpener(activity, baseLayerDrawer)
                    )
                    window?.setOnDismissListener { this.onFontWindowDismissed(baseLayerDrawer) }
                    window?.showAtLocation(activity.binding!!.llBottom, Gravity.BOTTOM, 0, 0)
                    // A second notifySelected runs after the font popup is shown; dismissing the
                    // popup later calls notifyDeselected.
                    baseLayerDrawer.notifySelected()
                }
            }
            2 -> {
                val color = baseLayerDrawer.params.E()?.let(ColorHelper::toHexColor)
                if (locked) {
                    activity.showColorBoard(color, LayerIndexCallback(baseLayerDrawer))
                } else {
                    val colorWinow = activity.editImageWindowManager.showEditImageWindow(
                        activity,
                        2,
                        true,
                        baseLayerDrawer.params.c0(),
                        activity.getEditImageWindowCallback(baseLayerDrawer)
                    )
                    colorWinow?.showAtLocation(
                        activity.binding!!.llBottom,
                        Gravity.BOTTOM,
                        0,
                        0
                    )
                }
            }
            1 -> {
                // A scan state exists only when d0() is true. J() is then converted to a
                // ScanResult, and otherwise the state is null.
                val state = baseLayerDrawer.params.let {
                    if (it.d0()) {
                        it.J()
                    } else {
                        null
                    }
                }?.toScanResult()
                // show feeds the popup flag: d0() false gives show false, so the popup is opened
                // in its no-state mode.
                val show = state != null
                if (locked) {
                    activity.binding?.photoEditorView?.f()
                    activity.getStickerAndCut(0, withOutline = baseLayerDrawer.params.c0(),
                        callback = ScanReplaceLayerHandler(baseLayerDrawer, activity)
                    )
                } else {
                    val window = activity.editImageWindowManager.showEditImageWindow(
                        activity,
                        1,
                        show,
                        baseLayerDrawer.params.c0(),
                        activity.getEditImageWindowCallback(baseLayerDrawer)
                    )
                    window?.showAtLocation(
                        activity.binding!!.llBottom,
                        Gravity.BOTTOM,
                        0,
                        0
                    )
                }
            }
        }
    }

    /**
     * Both dismiss handlers only deselect the layer; they are wired to the font popup and the
     * background popup respectively.
     */
    private fun onFontWindowDismissed(baseLayerDrawer: BaseLayer) {
        baseLayerDrawer.notifyDeselected()
    }

    private fun onBackgroundWindowDismissed(baseLayerDrawer: BaseLayer) {
        baseLayerDrawer.notifyDeselected()
    }

    override fun onGraphicChanged(graphic: BaseLayer) {
        activity.saveCurrentGraphic()
    }

    /**
     * Only locked layers are removed from the layer manager, saved and followed by closing all
     * windows; removing an unlocked layer does nothing here.
     */
    override fun onGraphicRemoved(baseLayerDrawer: BaseLayer) {
        if (baseLayerDrawer.isLocked) {
            activity.mPhotoEditor.layerManager.removeLayer(baseLayerDrawer)
            activity.saveCurrentGraphic()
            activity.closeAllWindow()
        }
    }

    /**
     * A null layer matches no branch, so only the vibration and log happen.
     */
    override fun onGraphicDoubleClick(layer: BaseLayer?) {
        activity.vibratePhone()
        Logger.info(activity.TAG, "onDoubleClickGraphic ${layer?.javaClass?.simpleName}")
        when (layer?.layerIndex) {
            2 -> {
                val color = layer.params.E()?.let(ColorHelper::toHexColor)
                activity.showColorBoard(
                    color,
                    LayerParamCallback(layer)
                )
            }
            0, -1 -> {
                val color = layer.params.E()?.let(ColorHelper::toHexColor)
                activity.getBackgroundAndCut(
                    0,
                    color,
                    ScanBitmapApplier(layer, activity),
                    OpacityChangeCallback(layer, activity)
                )
            }
            1 -> {
                activity.binding?.photoEditorView?.f()
                activity.getStickerAndCut(0, withOutline = layer.params.c0(),
                    callback = ScanUpdateCallback(layer, activity)
                )
            }
            3 -> {
                activity.getStickerAndCut(0, withOutline = layer.params.c0(), isBold = layer.params.Z(),
                    ScanReplaceCallback(layer, activity)
                )
            }
            4 -> {
                // Windows are closed first, and the text editor then opens with true, whereas a
                // locked single tap passes false.
                activity.closeAllWindow()
                (layer as? TextLayerDrawer)?.let {
                    it.notifySelected()
                    activity.showEditTextWindow(0, it, true)
                }
            }
        }
    }
}
