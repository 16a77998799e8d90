/*
 * Builds, reuses and dismisses the editor's popup windows and hands them back to the caller, which
 * then displays them. Each show method creates or reuses a popup held in one of the fields, passes
 * in the caller's data and listener, and returns it, or returns null when the check on its showing
 * state finds it already on screen. The background, image, shape and template popups are created
 * once and reused, and they call closeAllWindow before being returned, so a newly returned one is
 * the only stored popup left open. The adjust, layer, outline, reflection, shadow, transform and
 * font popups are built fresh on each call after the previous instance is dismissed. The manager
 * registers itself as a lifecycle observer when constructed.
 */
package com.calrovan.editor.detail

import android.content.Context
import android.graphics.Bitmap
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.androidx.AdjustEditWindow
import app.androidx.AdjustListener
import app.androidx.BaseLayer
import app.androidx.CutOutBitmapWindow
import app.androidx.DownloadingFile
import app.androidx.EditBackgroundWindow
import app.androidx.EditFontWindow
import app.androidx.EditImageWindow
import app.androidx.OutlineWindow
import app.androidx.PhotoEditorApi
import app.androidx.ReflectionEditWindow
import app.androidx.ShapeEditPopup
import app.androidx.TemplateCategory
import app.androidx.TemplatePickerPopup
import app.androidx.TransformEditWindow
import com.calrovan.editor.detail.bean.GraphicRecord
import com.calrovan.editor.detail.window.EditShadowWindow
import com.calrovan.editor.detail.window.LayerWindow
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.widget.seekbar.AdjustSeekBar
import io.reactivex.ObservableTransformer
import ja.burhanrashid52.photoeditor.params.AdjustParams
import ja.burhanrashid52.photoeditor.params.OutlineParams
import ja.burhanrashid52.photoeditor.params.ReflectionParams
import ja.burhanrashid52.photoeditor.params.ShadowParams
import ja.burhanrashid52.photoeditor.params.TransformParams
import java.io.File

class EditImageWindowManager(lifecycleOwner: LifecycleOwner, val photoEditor: PhotoEditorApi) :
    DefaultLifecycleObserver {

    /**
     * Each field holds the most recent popup of one kind and stays null until that kind is first
     * requested; editImageWindow is public so callers can reach the image popup directly.
     */
    var editImageWindow: EditImageWindow? = null
    private var editBackgroundWindow: EditBackgroundWindow? = null
    private var layerWindow: LayerWindow? = null
    private var templateLayerWindow: TemplatePickerPopup? = null
    private var editShapeImageWindow: ShapeEditPopup? = null
    private var editFontWindow: EditFontWindow? = null
    private var editShadowWindow: EditShadowWindow? = null
    private var editAdjustWindow: AdjustEditWindow? = null
    private var reflectionWindow: ReflectionEditWindow? = null

    private var editOutlineWindow: OutlineWindow? = null
    private var editTransformWindow: TransformEditWindow? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * True only for a non-null file that exists on disk; the template picker uses it to decide
     * whether to pass the subject file or null.
     */
    private fun isSubjectExist(file: File?): Boolean {
        return file != null && file.exists()
    }
    /**
     * The safe calls skip popups never created; the cut-out popup is not stored in a field, so it
     * is never dismissed here.
     */
    fun closeAllWindow() {
        editImageWindow?.dismiss()
        editBackgroundWindow?.dismiss()
        layerWindow?.dismiss()
        templateLayerWindow?.dismiss()
        editShapeImageWindow?.dismiss()
        editFontWindow?.dismiss()
        editShadowWindow?.dismiss()
        editAdjustWindow?.dismiss()
        reflectionWindow?.dismiss()
        editOutlineWindow?.dismiss()
        editTransformWindow?.dismiss()
    }

    /**
     * Checks the image, background, layer, template, font, shape, adjust, outline and transform
     * popups, and returns true as soon as one of them reports showing.
     */
    fun isHasWindowShow(): Boolean {
        return editImageWindow?.isShowing == true
                || editBackgroundWindow?.isShowing == true
                || layerWindow?.isShowing == true
                || templateLayerWindow?.isShowing == true
                || editFontWindow?.isShowing == true
                || editShapeImageWindow?.isShowing == true
                || editAdjustWindow?.isShowing == true
                || editOutlineWindow?.isShowing == true
                || editTransformWindow?.isShowing == true

    }


    /**
     * Dismisses the previous adjust popup and builds a new one from type and adjustParams, without
     * closing the other popups; the result is null only if the new instance already reports
     * showing.
     */
    fun showAdjustWindow(
        context: Context,
        type: Int,
        adjustParams: AdjustParams,
        listener: AdjustListener
    ): AdjustEditWindow? {
        editAdjustWindow?.dismiss()
        editAdjustWindow = AdjustEditWindow(context, type, adjustParams)
        editAdjustWindow!!.setListener(listener)
        return if (editAdjustWindow!!.isShowing) null else editAdjustWindow
    }



    /**
     * The cut-out popup is built fresh and never stored, so closeAllWindow and isHasWindowShow
     * never see it; color is passed through as null unless the caller gives one.
     */
    fun showCutOutWindow(
        context: Context, scanResult: ScanResult, bitmap: Bitmap, isEditCrop: Boolean,
        color: Int? = null, callBack: CutOutBitmapWindow.CallBack
    ): PopupWindow {
        return CutOutBitmapWindow(
            context,
            scanResult,
            bitmap,
            isEditCrop,
            color
        ).also {
            it.setCallBack(callBack)
        }
    }

    /**
     * The popup is created with the context of the first call, and later contexts are ignored; the
     * callback is replaced on every call, even when null is returned because the popup is already
     * showing.
     */
    fun showEditBackgroundWindow(context: Context, callBack: EditBackgroundWindow.CallBack): PopupWindow? {
        if (editBackgroundWindow == null) {
            editBackgroundWindow = EditBackgroundWindow(context)
        }
        editBackgroundWindow!!.setCallBack(callBack)
        if (editBackgroundWindow!!.isShowing) {
            return null
        } else {
            // Closing everything here also dismisses this popup, which is not showing at this
            // point, so only the other popups change.
            closeAllWindow()
        }
        return editBackgroundWindow
    }

    fun showEditFontWindow(
        context: Context,
        clickDeleteLayer: () -> Unit,
        clickIndex: (index: Int) -> Unit,
        clickFont: () -> Unit,
        clickColor: () -> Unit,
        clickAdjust: () -> Unit,
        clickShadow: () -> Unit,
        clickOutline: () -> Unit,
    ): EditFontWindow? {
        // Unlike the reused popups, the font popup closes everything first and is then rebuilt, so
        // a showing font popup is replaced rather than reported with null.
        closeAllWindow()

        editFontWindow = EditFontWindow(context)
        editFontWindow?.setListener(
            FontWindowListener(
                clickIndex = clickIndex,
                clickFont = clickFont,
                clickColor = clickColor,
                clickDeleteLayer = clickDeleteLayer,
                clickShadow = clickShadow,
                clickAdjust = clickAdjust,
                clickOutline = clickOutline
            )
        )

        return editFontWindow
    }

    fun showEditImageWindow(
        context: Context, layerType: Int, isReplace: Boolean,
        isOriginal: Boolean, callBack: EditImageWindow.Callback
    ): EditImageWindow? {
        if (editImageWindow == null) {
            editImageWindow = EditImageWindow(context)
        }
        // Maps the layer type to the popup's own type: layer type 1 gives 1 when replacing and 0
        // otherwise, 2 gives 2, and 3 gives 1. For example, layer type 3 with isOriginal false
        // calls setType(1, false). Any other value leaves the type set by the previous call.
        when (layerType) {
            1 -> {
                editImageWindow?.setType(if (isReplace) 1 else 0, isOriginal)
            }

            2 -> {
                editImageWindow?.setType(2, isOriginal)
            }

            3 -> {
                editImageWindow?.setType(1, isOriginal)
            }
        }
        editImageWindow?.setCallBack(callBack)
        if (editImageWindow!!.isShowing) {
            return null
        } else {
            closeAllWindow()
        }
        return editImageWindow
    }

    fun showEditShapeImageWindow(context: Context, callBack: ShapeEditPopup.Listener): PopupWindow? {
        if (editShapeImageWindow == null) {
            editShapeImageWindow = ShapeEditPopup(context)
        }
        editShapeImageWindow!!.setListener(callBack)
        if (editShapeImageWindow!!.isShowing) {
            return null
        } else {
            closeAllWindow()
        }
        return editShapeImageWindow
    }

    /**
     * Rebuilt on each call with the current layer list, and does not close the other popups.
     */
    fun showLayerWindow(context: Context, graphics: ArrayList<BaseLayer>, callBack: LayerWindow.CallBack): PopupWindow? {
        layerWindow?.dismiss()
        layerWindow = LayerWindow(context)
        layerWindow?.replaceData(context, graphics)
        layerWindow!!.setCallBack(callBack)
        return layerWindow
    }

    fun showOutlineWindow(
        context: Context,
        layerType: Int,
        callBack: OutlineWindow.OutlineWindowListener,
        outlineParams: OutlineParams?,
        graphicRecord: GraphicRecord
    ): OutlineWindow? {
        // The old outline popup is dismissed only if it is showing, then replaced by a new one
        // bound to graphicRecord. The tab follows layerType, and null outlineParams are passed on
        // unchanged.
        if (editOutlineWindow != null && editOutlineWindow!!.isShowing) {
            editOutlineWindow!!.dismiss()
        }
        editOutlineWindow = OutlineWindow(context, graphicRecord)
        editOutlineWindow?.setTab(layerType)
        editOutlineWindow!!.setListener(callBack)
        editOutlineWindow?.setParams(outlineParams)
        return editOutlineWindow
    }

    fun showReflectionWindow(
        context: Context, reflectionParams: ReflectionParams,
        callback: ReflectionEditWindow.ReflectionEditCallback
    ): ReflectionEditWindow? {
        // A new reflection popup gets its params and callback through the constructor, so nothing
        // further is wired after creation.
        reflectionWindow?.dismiss()
        reflectionWindow = ReflectionEditWindow(context, reflectionParams, callback)
        return reflectionWindow

    }

    fun showShadowWindow(
        context: Context, callBack: EditShadowWindow.CallBack,
        shadowDatas: ArrayList<ShadowParams>?, graphicRecord: GraphicRecord, layerType: Int
    ): EditShadowWindow? {

        if (editShadowWindow != null && editShadowWindow!!.isShowing) {
            editShadowWindow!!.dismiss()
        }

        // The shadow popup is rebuilt for the given record and layer type; shadowDatas may be null
        // and is stored as the source params as it is.
        editShadowWindow = EditShadowWindow(context, graphicRecord, layerType)

        editShadowWindow!!.callBack = callBack
        editShadowWindow!!.sourceShadowParams = shadowDatas
        // This tests the freshly built instance, not the one dismissed above.
        return if (editShadowWindow!!.isShowing) {
            null
        } else {
            editShadowWindow
        }
    }

    fun showTemplateLayerWindow(
        context: Context, data: List<TemplateCategory>,
        templateCategoryId: String, currentTemplateId: String,
        callBack: TemplatePickerPopup.OnTemplateListener,
        subject: String,
        viewModel: EditImageViewModel,
        transformer: ObservableTransformer<DownloadingFile, DownloadingFile>
    ): PopupWindow? {
        // The template picker is created once and reused, so the templates it holds are replaced
        // through setupTemplates on every call.
        if (templateLayerWindow == null) {
            templateLayerWindow = TemplatePickerPopup(context)
        }
        val temp = mutableListOf<TemplateCategory>()
        // Keeps only categories that hold at least one template, and a null template list counts
        // as zero. For example, categories with null, 0 and 3 templates leave just the one with 3.
        data.forEach { e ->
            if ((e.templates?.size ?: 0) > 0) {
                temp.add(e)
            }
        }

        templateLayerWindow?.setupTemplates(
            templateCategoryId,
            currentTemplateId,
            temp.toList(),
            if (isSubjectExist(File(subject))) File(subject) else null ,
        viewModel, transformer
        )
        templateLayerWindow!!.setListener(callBack)
        if (templateLayerWindow!!.isShowing) {
            return null
        } else {
            closeAllWindow()
        }
        return templateLayerWindow
    }

    fun showTransformWindow(
        context: Context,
        callBack: TransformEditWindow.TransformListener,
        transformParams: TransformParams?,
        graphicRecord: GraphicRecord,
        rotateTouchingListener: AdjustSeekBar.OnTouchStateListener
    ): TransformEditWindow? {
        // The old transform popup is dismissed only if it is showing; the new one reports rotation
        // seek bar touches through rotateTouchingListener, and null transformParams are passed on
        // unchanged.
        if (editTransformWindow != null && editTransformWindow!!.isShowing) {
            editTransformWindow!!.dismiss()
        }
        editTransformWindow = TransformEditWindow(context, graphicRecord)
        editTransformWindow?.setSeekBarListener(rotateTouchingListener)
        editTransformWindow!!.setListener(callBack)
        editTransformWindow?.setParams(transformParams)
        return editTransformWindow
    }

}
