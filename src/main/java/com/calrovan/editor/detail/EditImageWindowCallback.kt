/*
 * Routes each action picked in a layer's edit popup to the editing activity, branching on the
 * layer's layerIndex so that subject, shape and image layers get different cutout callbacks,
 * analytics events and adjust modes. Every handler works on the one layer given at construction.
 * Delete, restore and replace end by calling saveCurrentGraphic on the activity. Restore and
 * replace also call setType on the popup afterwards. Removal takes a screenshot, resolves it
 * through the view model on an Rx chain bound to the activity's lifecycle, and then opens a proxy
 * fragment from a coroutine.
 */
package com.calrovan.editor.detail

import androidx.lifecycle.lifecycleScope
import app.androidx.Analytics
import app.androidx.BaseLayer
import app.androidx.EditImageWindow
import app.androidx.ImageLayerDrawer
import app.androidx.LifecycleEvent
import app.androidx.RxLifecycleCompact
import app.androidx.RxSchedulers as RxTransformer
import app.androidx.AlbumResult as ShotResult
import app.androidx.addTo
import app.androidx.toImageParams
import com.calrovan.editor.databinding.ActivityEditImageBinding
import com.calrovan.editor.ui.scan.ProxyFragment
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ScreenUtils

// Layer types: 1 = subject, 2 = shape, 3 = image.
class EditImageWindowCallback(
    private val baseLayer: BaseLayer,
    private val activity: EditImageActivity,
    private val colorBoardTitle: String,
) : EditImageWindow.Callback {

    override fun onTransform(editImageWindow: EditImageWindow) {
        activity.showTransform(baseLayer)
    }

    override fun onReflection(editImageWindow: EditImageWindow) {
        activity.showReflectionWindow(baseLayer)
    }

    override fun onEdit(popupWindow: EditImageWindow) {
        // An image layer uses a safe cast, so a null bitmap can still reach cutoutBitmap. A
        // subject layer uses a hard cast, which throws ClassCastException if the layer is not an
        // ImageLayerDrawer, and it opens nothing when decodeImage returns null. Layer index 2 and
        // any other index do nothing here.
        when (baseLayer.layerIndex) {
            3 -> {
                val layer = baseLayer as? ImageLayerDrawer
                Analytics.trackEvent("image_edit_edit_click")
                Analytics.logEvent("image_edit_edit_click")
                // Both edit branches pass isLabSubject true but use different result callbacks:
                // ScanImageReplaceCallback for image layers and ScanParamsReplaceCallback for
                // subject layers.
                activity.cutoutBitmap(
                    baseLayer,
                    layer?.decodeImage(),
                    isLabSubject = true,
                    callback = ScanImageReplaceCallback(baseLayer, activity)
                )
            }
            1 -> {
                Analytics.trackEvent("image_edit_edit_click")
                Analytics.logEvent("image_edit_edit_click")
                val layer = baseLayer as ImageLayerDrawer
                layer.decodeImage()?.also {
                    activity.cutoutBitmap(
                        baseLayer,
                        it,
                        isLabSubject = true,
                        callback = ScanParamsReplaceCallback(activity, baseLayer)
                    )
                }
            }
        }
    }

    override fun onFill(popupWindow: EditImageWindow) {
        // Only shape layers react. GraphicValueApplier is handed baseLayer, so the board's chosen
        // value is applied to this layer.
        if (baseLayer.layerIndex == 2) {
            Analytics.trackEvent("graphics_edit_fill_click")
            Analytics.logEvent("graphics_edit_fill_click")
            activity.showColorBoard(colorBoardTitle, GraphicValueApplier(baseLayer))
        }
    }

    override fun onShadow(editImageWindow: EditImageWindow) {
        activity.showEditShadow(baseLayer)
    }

    override fun onCrop(popupWindow: EditImageWindow) {
        // Crop calls the same cutoutBitmap as edit but with isLabSubject false. The branches
        // differ on a missing bitmap: a subject layer skips the call, an image layer passes null
        // on, and a shape layer returns early.
        when (baseLayer.layerIndex) {
            1 -> {
                Analytics.trackEvent("image_edit_crop_click")
                Analytics.logEvent("image_edit_crop_click")
                val layer = baseLayer as ImageLayerDrawer
                layer.decodeImage()?.also {
                    activity.cutoutBitmap(
                        baseLayer,
                        it,
                        isLabSubject = false,
                        callback = ScanImageSetCallback(baseLayer, activity)
                    )
                }
            }
            3 -> {
                Analytics.trackEvent("image_edit_crop_click")
                Analytics.logEvent("image_edit_crop_click")
                val bitmap = (baseLayer as? ImageLayerDrawer)?.decodeImage()
                activity.cutoutBitmap(
                    baseLayer,
                    bitmap,
                    isLabSubject = false,
                    callback = ScanParamsApplyCallback(activity, baseLayer)
                )
            }
            2 -> {
                Analytics.trackEvent("graphics_edit_crop_click")
                Analytics.logEvent("graphics_edit_crop_click")
                val bitmap = (baseLayer as? ImageLayerDrawer)?.decodeImage() ?: return
                // Only the shape branch passes the extra argument from baseLayer.params.E().
                activity.cutoutBitmap(
                    baseLayer,
                    bitmap,
                    baseLayer.params.E(),
                    isLabSubject = false,
                    callback = ScanAndTranslateCallback(baseLayer, activity)
                )
            }
        }
    }

    override fun onDelete(popupWindow: EditImageWindow) {
        // Subject and image layers reach deleteLayer through a safe call on layerManager, while
        // shapes call it directly. Each branch saves before dismissing the popup that belonged to
        // the deleted layer.
        when (baseLayer.layerIndex) {
            1,
            3 -> {
                Analytics.logEvent("image_edit_delete_click")
                activity.mPhotoEditor.layerManager?.deleteLayer(baseLayer)
                activity.saveCurrentGraphic()
                popupWindow.dismiss()
            }
            2 -> {
                Analytics.logEvent("shape_edit_delete_click")
                activity.mPhotoEditor.layerManager.deleteLayer(baseLayer)
                activity.saveCurrentGraphic()
                popupWindow.dismiss()
            }
        }
    }

    override fun onRestore(editImageWindow: EditImageWindow) {
        (baseLayer as? ImageLayerDrawer)?.also {
            it.params.q0(true)
            val imageParams = it.params.J()?.a()
            imageParams?.l(it.params.J()?.i())
            it.replaceImage(imageParams, it.layerIndex, true, false)
        }
        activity.saveCurrentGraphic()
        // Worked mapping: a subject layer gives 1 when d0() is true and 0 otherwise, an image
        // layer gives 1, and a shape or any other index gives 2. The result goes to setType
        // together with c0().
        val type = when (baseLayer.layerIndex) {
            1 -> {
                if (baseLayer.params.d0()) 1 else 0
            }
            3 -> {
                1
            }
            else -> 2
        }
        editImageWindow.setType(type, baseLayer.params.c0())

    }

    override fun onAdjust(popupWindow: EditImageWindow) {
        // Subject and image layers share adjust mode 1 and shapes use mode 2. Any other index
        // opens nothing.
        when (baseLayer.layerIndex) {
            1 -> {
                activity.showEditAdjustWindow(1, baseLayer)
            }
            3 -> {
                activity.showEditAdjustWindow(1, baseLayer)
            }
            2 -> {
                activity.showEditAdjustWindow(2, baseLayer)
            }
        }

    }

    override fun onReplace(popupWindow: EditImageWindow) {
        when (baseLayer.layerIndex) {
            1 -> {
                // Casting to a nullable binding means a missing binding skips f() instead of
                // throwing.
                val itemBinding = (activity.binding as ActivityEditImageBinding?)
                itemBinding?.photoEditorView?.f()
                Analytics.trackEvent("image_edit_replace_click")
                // Each of the three replace branches sends its own popup_entrance label, so the
                // entry point can be told apart in analytics.
                Analytics.trackEvent("image_edit_selectphoto_popup_show",
                    mapOf("popup_entrance" to "主体图替换按钮"))
                activity.getStickerAndCut(
                    0,
                    baseLayer.params.c0()
                ) { scanResult, _, isSubject, isOriginal ->
                    (baseLayer as? ImageLayerDrawer)?.params?.n0(if (isSubject) 2 else 1)
                    (baseLayer as? ImageLayerDrawer)?.fillCanvas(scanResult.toImageParams())
                    popupWindow.setType(if (isSubject) 2 else 1, baseLayer.params.c0())
                    activity.saveCurrentGraphic()
                }
            }
            2 -> {
                Analytics.trackEvent("image_edit_selectphoto_popup_show",
                    mapOf("popup_entrance" to "图形替换tab"))
                // Unlike the subject branch, this call also passes Z(). The callback re-reads Z()
                // when the result arrives, and q0 takes isOriginal only when Z() is still true.
                activity.getStickerAndCut(
                    0,
                    baseLayer.params.c0(),
                    baseLayer.params.Z()
                ) { scanResult, bit, isSubject, isOriginal ->
                    if (baseLayer.params.Z()) {
                        baseLayer.params.q0(isOriginal)
                    }
                    (baseLayer as? ImageLayerDrawer)?.replaceImage(
                        scanResult.toImageParams(), if (isSubject) 2 else 3, false
                    )
                    popupWindow.setType(if (isSubject) 2 else 1, baseLayer.params.c0())
                    activity.saveCurrentGraphic()
                }
            }
            3 -> {
                Analytics.trackEvent("image_edit_replace_click")
                Analytics.trackEvent("image_edit_selectphoto_popup_show",
                    mapOf("popup_entrance" to "图片替换tab"))
                activity.getStickerAndCut(
                    0,
                    baseLayer.params.c0(),
                    baseLayer.params.Z()
                ) { scanResult, bit, isSubject, isOriginal ->
                    if (baseLayer.params.Z()) {
                        baseLayer.params.q0(isOriginal)
                    }
                    (baseLayer as? ImageLayerDrawer)?.replaceImage(
                        scanResult.toImageParams(), if (isSubject) 2 else 3, false
                    )
                    popupWindow.setType(if (isSubject) 2 else 1, baseLayer.params.c0())
                    activity.saveCurrentGraphic()
                }
            }
        }
    }

    override fun onRemove(editImageWindow: EditImageWindow) {
        // The screenshot is taken on the calling thread before the chain starts. Only
        // getShotResult is composed with RxTransformer.async().
        val bitmap = ScreenUtils.screenShot(activity)
        (activity.viewModel as EditImageViewModel).getShotResult(bitmap)
            .compose(RxTransformer.async())
            .compose(RxLifecycleCompact.bind(activity).disposeObservableWhen(LifecycleEvent.DESTROY))
            .subscribe {
                launchProxyFragment(activity, baseLayer, editImageWindow, it)
            }.also {
                // addTo registers the subscription with the activity.
                it.addTo(activity)
            }
    }

    override fun onOutline(editImageWindow: EditImageWindow) {
        activity.showOutline(baseLayer)
    }

    companion object {

        /**
         * The hard cast runs inside the coroutine, so a non-ImageLayerDrawer layer throws there
         * rather than in onRemove. If J() or k() returns null, no fragment is shown.
         */
        private fun launchProxyFragment(activity: EditImageActivity, baseLayer: BaseLayer,
            popupWindow: EditImageWindow,
            it1: ShotResult) {
            activity.lifecycleScope.launch {
                val baseLayer1 = baseLayer as ImageLayerDrawer
                baseLayer1.params.J()?.k()?.also { replacePath ->
                    val fragment = ProxyFragment(replacePath, it1.photoResult.path)
                    activity.showFragment(fragment)
                    // The remove callback is attached after showFragment. ScanProxyAdapter
                    // receives the layer twice, once cast to ImageLayerDrawer and once as the
                    // original BaseLayer, along with the popup.
                    fragment.mRemoveCallBack =
                        ScanProxyAdapter(activity, baseLayer1, popupWindow, baseLayer)

                }
            }
        }
    }

}
