/*
 * Runs the layer editor screen. onBundle stores which source was passed, and init wires the
 * editor, the window manager and the layer data provider to the buttons. Once the body has been
 * measured, loadData turns the source into graphic records. Records are pushed into
 * imageLayerDataProvider, which calls back onRecordShown or resetEditor to apply sizes and
 * graphics to mPhotoEditor. Confirmed edits from the popups, sheets and fragments end in
 * saveCurrentGraphic, which pushes the graphics on screen as a new top record. Results of launched
 * screens come back through one launcher and are routed by resultActCtrl.
 */
package com.calrovan.editor.detail

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.androidx.AdjustEditWindow
import app.androidx.AdjustListener
import app.androidx.BaseLayer
import app.androidx.ColorHelper
import app.androidx.CroppedBitmap
import app.androidx.CutOutBitmapWindow
import app.androidx.PhotoEditorBuilder
import app.androidx.PhotoEditorImpl
import app.androidx.RecordRepository
import app.androidx.RxSchedulers
import app.androidx.SaveBitmapCallback
import app.androidx.TemplateCategory
import app.androidx.TemplateLayer
import app.androidx.TemplateParser
import app.androidx.TemplatePickerPopup
import app.androidx.TemplateRecord
import app.androidx.TextLayerDrawer
import app.androidx.VipBilling
import app.androidx.addTo
import app.androidx.toImageParams
import app.androidx.toScanResult
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseActivity
import com.calrovan.editor.colorpicker.ColorEditFragment
import com.calrovan.editor.colorpicker.ColorPickerFragment
import com.calrovan.editor.crop.editor.FreeCropEditorActivity
import com.calrovan.editor.databinding.ActivityEditImageBinding
import com.calrovan.editor.detail.bean.GraphicRecord
import com.calrovan.editor.temlpate.viewdata.TemplateData
import com.calrovan.editor.ui.batchmode.data.BatchModeGraphicRecord
import com.calrovan.editor.ui.efficiency.EfficiencyPickerFragment
import com.calrovan.editor.ui.efficiency.listener.EfficiencyListener
import com.calrovan.editor.ui.font.FontPickerFragment
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.scan.data.TransparentResult
import app.androidx.StoreCallBack
import com.calrovan.editor.ui.stickerbg.StoreSheetFragment
import com.calrovan.editor.ui.subscription.SubscriptionActivity
import com.calrovan.editor.widget.seekbar.AdjustSeekBar
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import io.reactivex.Observable
import ja.burhanrashid52.photoeditor.params.AdjustParams
import ja.burhanrashid52.photoeditor.params.GraphicParams
import ja.burhanrashid52.photoeditor.params.ShadowParams
import ja.burhanrashid52.photoeditor.params.TextParams
import java.io.File
import java.util.UUID
import kotlin.math.min

/**
 * The layer editor. It opens a template (with the user's subject), a record of layers, a saved
 * creation or a batch photo's history, shows the layers on photoEditorView, opens the edit popup of
 * the tapped layer, keeps the undo history and saves the picture.
 */
class EditImageActivity : BaseActivity<ActivityEditImageBinding, EditImageViewModel>() {

    val TAG = "EditImageActivity"

    lateinit var mPhotoEditor: PhotoEditorImpl
    lateinit var editImageWindowManager: EditImageWindowManager
    /**
     * Registered in init. Every launch must set resultActCtrl first, because onLaunchResult routes
     * the result by that value and then resets it to -1.
     */
    lateinit var startActivityLaunch: ActivityResultLauncher<Intent>
    private lateinit var imageLayerDataProvider: ImageLayerDataProvider

    /**
     * Set to true when a template starts loading; it is cleared when a record is shown or when
     * loading fails.
     */
    var loadingTemplate = false
    /**
     * The fragment that closeFragment and onBackPressed act on. It is set by showFragment and by
     * showEditTextWindow.
     */
    var currentShowFragment: Fragment? = null
    /**
     * Starts false, so the watermark and pro entries are shown until the VIP check in init
     * answers.
     */
    var isVipClient = false

    /** Which flow the result of [startActivityLaunch] belongs to: RESULT_RESIZE, RESULT_CROP or RESULT_VIP. */
    var resultActCtrl = -1
    /**
     * The inner size of flEditorBody, with padding removed. Both values are 0 until
     * resetEditorBody runs after layout, and every fit to the body reads them.
     */
    var widthBody = 0
    var heightBody = 0
    val arrayOfNulls = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private var templateData: TemplateData? = null
    private var subject: ScanResult? = null
    private var startRecord: GraphicRecord? = null
    private var batchRecord: BatchModeGraphicRecord? = null
    /**
     * Stays null when the extra is absent; saveCreation passes it as given to TemplateRecord.
     */
    private var recordId: Long? = null
    private var templateCategories: List<TemplateCategory> = emptyList()
    /**
     * Set just before the free-crop screen is launched, and invoked with that screen's result
     * intent in onLaunchResult.
     */
    private var cropResultCallback: ((Intent) -> Unit)? = null

    /** The output size chosen in the resize picker, applied by the next save. */
    private var resizeSize: Pair<Int, Int>? = null

    /** The record last shown: a template previewed in the template popup until it is confirmed. */
    private var shownRecord: GraphicRecord? = null

    override fun onBundle(bundle: Bundle) {
        templateData = bundle.getParcelable(TEMPLATE_DATA)
        subject = bundle.getParcelable(SCAN_RESULT)
        startRecord = bundle.getParcelable(RECORD)
        batchRecord = bundle.getParcelable(BATCH_RECORD)
        // containsKey is needed because getLong returns 0 for a missing key, and 0 would look like
        // a real id.
        recordId = if (bundle.containsKey(RECORD_ID)) bundle.getLong(RECORD_ID) else null
    }

    override fun init(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // Registering here, before the activity is started, is what the Activity Result API
        // requires.
        startActivityLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onLaunchResult(it.resultCode, it.data)
        }
        mPhotoEditor = PhotoEditorImpl(PhotoEditorBuilder(binding.photoEditorView))
        mPhotoEditor.setOnPhotoEditorListener(GraphicEventListener(this))
        editImageWindowManager = EditImageWindowManager(this, mPhotoEditor)
        imageLayerDataProvider = ImageLayerDataProvider(this)
        // The provider reports each record to show through this callback. onRecordShown applies it
        // without closing the open windows.
        imageLayerDataProvider.setResetGraphicData { record -> onRecordShown(record) }
        // The two buttons are handed to the provider, and its callback goes through resetEditor.
        // Unlike onRecordShown, resetEditor closes every window first.
        imageLayerDataProvider.setRecordButton(binding.ivGo, binding.ivBack) { width, height, record ->
            resetEditor(width, height, record)
        }
        (binding.photoEditorView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT)
        // The watermark view stays hidden; expandTagPro passes the watermark drawable to the
        // editor instead.
        binding.ivWaterMark.visibility = View.GONE

        binding.tvSave.setOnClickListener { onSaveClick() }
        binding.tvTemplates.setOnClickListener { showTemplates() }
        binding.tvAddPhoto.setOnClickListener { addPhoto() }
        binding.tvAddText.setOnClickListener { addText() }
        binding.tvResize.setOnClickListener { showResize() }
        binding.tvLayerShow.setOnClickListener { showLayers() }
        binding.tvRefresh.setOnClickListener { loadData() }
        // Both pro entries launch the subscription screen under RESULT_VIP, so a successful
        // purchase lifts the watermark in onLaunchResult.
        binding.tvPro.setOnClickListener { launchSubscription(RESULT_VIP, "去水印") }
        binding.tvExpandPro.setOnClickListener { launchSubscription(RESULT_VIP, "去水印") }

        // An error counts as not VIP, so expandTagPro still runs and the pro entries stay visible.
        VipBilling.getVipStateOnce(true).compose(RxSchedulers.async()).subscribe({
            isVipClient = it.isVip
            expandTagPro()
        }, {
            isVipClient = false
            expandTagPro()
        }).addTo(this)
        // The catalogue arrives asynchronously, and showTemplates returns early until it has.
        viewModel.templatePage.compose(RxSchedulers.async()).subscribe({
            templateCategories = it.data ?: emptyList()
        }, {
            it.printStackTrace()
        }).addTo(this)

        // The body is measured first: templates and records are fitted into it.
        binding.flEditorBody.post {
            // post runs after layout, so the body's width and height are real here.
            // resetEditorBody must come before loadData, because fitRecord and loadTemplate read
            // widthBody and heightBody.
            resetEditorBody()
            loadData()
        }
    }

    /**
     * Also serves the retry button, which is why it hides the failure panel first. Only the first
     * source found is loaded, in the order template, record, batch, id; with none of them set,
     * nothing is loaded.
     */
    private fun loadData() {
        binding?.clLoadFail?.visibility = View.GONE
        val template = templateData
        val record = startRecord
        val batch = batchRecord
        val id = recordId
        when {
            template != null -> loadTemplate(template, subject, true)
            // A single record is fitted to the body and becomes the only history entry.
            record != null -> showHistory(arrayListOf(fitRecord(record)))
            // A batch history keeps its order, and each entry is fitted the same way.
            batch != null -> showHistory(batch.recordBack.map(::fitRecord))
            // Records of a saved creation are used as they are stored, without fitRecord.
            id != null -> RecordRepository.getRecord(id).compose(RxSchedulers.async()).subscribe({
                showHistory(it.getGraphicRecords())
            }, {
                it.printStackTrace()
                onLoadFailed()
            }).addTo(this)
        }
    }

    /**
     * An empty list counts as a failed load. Otherwise every record is added in order, and the top
     * is shown once, after all of them are in.
     */
    private fun showHistory(records: List<GraphicRecord>) {
        if (records.isEmpty()) {
            onLoadFailed()
            return
        }
        records.forEach { imageLayerDataProvider.addRecord(it) }
        imageLayerDataProvider.setGraphicTop()
    }

    /**
     * Downloads the template if needed, builds its layers in the body size (filling the subject
     * layer with [scanResult]) and shows them; [isRecord] adds them to the undo history.
     */
    private fun loadTemplate(template: TemplateData, scanResult: ScanResult?, isRecord: Boolean) {
        // The loading flag and the spinner stay on until onRecordShown or onLoadFailed clears
        // them.
        loadingTemplate = true
        showLoading(true)
        // A template that is already valid locally skips the download.
        val download = if (TemplateParser.INSTANCE.isTemplateValid(template)) {
            Observable.just(template)
        } else {
            // Only the first emission with state 1 passes, and it is mapped back to the template
            // itself, so parsing starts once.
            viewModel.downloadTemplateWithFonts(template).filter { it.state == 1 }.take(1).map { template }
        }
        // A null parse result becomes an error that carries the template id, so it reaches
        // onLoadFailed instead of passing a null layer on.
        download.map { TemplateParser.INSTANCE.parseTemplate(it) ?: throw IllegalStateException("template ${it.id}") }
            .compose(RxSchedulers.async<TemplateLayer>())
            .subscribe({ layer ->
                imageLayerDataProvider.setData(
                    widthBody.toFloat(), heightBody.toFloat(), template.templateCategoryId, layer, isRecord, scanResult
                ) { width, height -> mPhotoEditor.setSize(width, height) }
            }, {
                it.printStackTrace()
                onLoadFailed()
            }).addTo(this)
    }

    /**
     * Clears the loading state and shows the failure panel, whose refresh button calls loadData
     * again.
     */
    private fun onLoadFailed() {
        loadingTemplate = false
        showLoading(false)
        binding?.clLoadFail?.visibility = View.VISIBLE
    }

    private fun showLoading(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding?.progress?.visibility = visibility
        binding?.tvLoadingDesc?.visibility = visibility
    }

    private fun onRecordShown(record: GraphicRecord) {
        // Windows stay open: a template previewed from the template popup keeps the popup.
        shownRecord = record
        // The canvas size comes from the record's first graphic and is set before the graphics are
        // applied. expandTagPro then refreshes the watermark and the pro tag.
        mPhotoEditor.setSize(canvasWidth(record), canvasHeight(record))
        mPhotoEditor.updateGraphics(record.graphicParams)
        loadingTemplate = false
        showLoading(false)
        expandTagPro()
    }

    /**
     * Takes the first graphic's Y() as an Int, or widthBody when the record has no graphics.
     * canvasHeight does the same with G() and heightBody.
     */
    private fun canvasWidth(record: GraphicRecord) = record.graphicParams.firstOrNull()?.Y()?.toInt() ?: widthBody

    private fun canvasHeight(record: GraphicRecord) = record.graphicParams.firstOrNull()?.G()?.toInt() ?: heightBody

    /**
     * Scales a record built in another size (a photo's, or the batch list's canvas) into the editor body,
     * with the text sizes, line heights and shadow offsets that are in canvas units too.
     */
    private fun fitRecord(record: GraphicRecord): GraphicRecord {
        // A record with no graphics is returned unchanged.
        val first = record.graphicParams.firstOrNull() ?: return record
        // One factor is used for both axes, so proportions are kept. For example, with a 1000 by
        // 800 body and a first graphic whose Y() is 500 and G() is 200, scale is min(2, 4) = 2.
        // That makes those values 1000 and 400, which fits inside the body.
        val scale = min(widthBody / first.Y(), heightBody / first.G())
        val graphics = ArrayList<GraphicParams>()
        record.graphicParams.forEach {
            // Each graphic goes through a(), and the result is rescaled and collected into a new
            // list for the returned GraphicRecord.
            val params = it.a()
            params.B0(params.Y() * scale)
            params.k0(params.G() * scale)
            params.A0(params.X() * scale)
            params.j0(params.F() * scale)
            params.o0(params.M() * scale)
            params.p0(params.N() * scale)
            // The line height loses its fraction after scaling: 25 at scale 0.5 becomes 12.
            params.V()?.let { it.size *= scale; it.lineHeight = (it.lineHeight * scale).toInt() }
            params.getShadowParams()?.forEach { it.v(it.n() * scale); it.w(it.o() * scale) }
            graphics.add(params)
        }
        // Output size, template ids and the pro flag are kept; only the values in canvas units
        // change.
        return GraphicRecord(record.outPutWidth, record.outPutHeight, record.templateCategoryId, record.templateId, record.isPro, graphics)
    }

    /**
     * Closes every window before the new size and graphics replace what is shown.
     */
    private fun resetEditor(width: Int, height: Int, record: GraphicRecord) {
        closeAllWindow()
        mPhotoEditor.setSize(width, height)
        mPhotoEditor.updateGraphics(record.graphicParams)
    }

    /** The top of the undo history, or the layers on screen while there is none. */
    private fun topRecord(): GraphicRecord =
        if (imageLayerDataProvider.recordBack.isEmpty()) {
            GraphicRecord(widthBody, heightBody, "", "", false, mPhotoEditor.getGraphicParams())
        } else {
            imageLayerDataProvider.getGraphicTop()
        }

    /**
     * Records the layers on screen as the new top of the undo history.
     */
    fun saveCurrentGraphic() {
        val top = topRecord()
        // A size picked in the resize picker replaces the top's output size for this one entry. It
        // is then cleared, so later entries inherit the size from the new top.
        val size = resizeSize ?: (top.outPutWidth to top.outPutHeight)
        resizeSize = null
        imageLayerDataProvider.addRecord(
            GraphicRecord(size.first, size.second, top.templateCategoryId, top.templateId, top.isPro, mPhotoEditor.getGraphicParams())
        )
    }

    /**
     * The layer's colour is passed as hex, or as an empty string when E() is null.
     */
    fun getEditImageWindowCallback(layer: BaseLayer): EditImageWindowCallback =
        EditImageWindowCallback(layer, this, layer.params.E()?.let(ColorHelper::toHexColor) ?: "")

    fun closeAllWindow() {
        editImageWindowManager.closeAllWindow()
    }

    /**
     * Does nothing when the binding is gone or when the window manager returned no window.
     */
    private fun showAtBottom(window: PopupWindow?) {
        val anchor = binding?.llBottom ?: return
        window?.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Adjust window of the layer: 1 image or subject, 2 shape, 3 text, 4 background. Cancel
     * restores the values the window opened with, confirm saves.
     */
    fun showEditAdjustWindow(type: Int, layer: BaseLayer) {
        // Each adjust call updates the layer live through GraphicParamsAdjustApplier; only
        // applyFilter records the result in the history.
        showAtBottom(editImageWindowManager.showAdjustWindow(this, type, layer.params.C(), object : AdjustListener {
            override fun adjust(params: AdjustParams) {
                layer.updateParams(GraphicParamsAdjustApplier(params))
            }

            override fun applyFilter(bean: AdjustEditWindow) {
                saveCurrentGraphic()
            }
        }))
    }

    fun showEditShadow(layer: BaseLayer) {
        val shadows = layer.params.getShadowParams()
        val source = ArrayList<ShadowParams>()
        // source receives copy() of each shadow as the window opens. It is kept apart from the
        // list the window itself is given.
        shadows?.forEach { source.add(it.copy()) }
        showAtBottom(
            editImageWindowManager.showShadowWindow(
                this, ShadowEditWindowListener(layer, source, this), shadows, topRecord(), layer.layerIndex
            )
        )
    }

    fun showOutline(layer: BaseLayer) {
        showAtBottom(
            editImageWindowManager.showOutlineWindow(
                this, layer.layerIndex, OutlineWindowListener(layer, this), layer.params.O(), topRecord()
            )
        )
    }

    fun showTransform(layer: BaseLayer) {
        showAtBottom(
            editImageWindowManager.showTransformWindow(
                this, TransformWindowListener(layer, layer.params.R(), this), layer.params.W(), topRecord(),
                AdjustSeekBar.OnTouchStateListener { isTouched -> mPhotoEditor.setEditingEnabled(!isTouched) }
            )
        )
    }

    fun showReflectionWindow(layer: BaseLayer) {
        showAtBottom(
            editImageWindowManager.showReflectionWindow(this, layer.params.getReflectionParams(), ReflectionWindowListener(layer, this))
        )
    }

    fun showFontPicker(layer: TextLayerDrawer) {
        FontPickerFragment.newInstance(layer.params.V()?.r()).apply {
            fontPickCallback = FontSelectionListener(layer, this@EditImageActivity)
        }.show(supportFragmentManager, FontPickerFragment.TAG)
        // Lifts the picture while the font picker is shown.
        upPage()
    }

    /**
     * Opens the text sheet of the layer; [enableLayerSelect] deselects the layer when the sheet
     * closes.
     */
    fun showEditTextWindow(position: Int, layer: TextLayerDrawer, enableLayerSelect: Boolean) {
        val textParams = layer.params.V()
        // Missing text params give the fragment empty strings and a null copy.
        val fragment = EditTextFragment.newInstance(
            position, textParams?.text ?: "", textParams?.q() ?: "", textParams?.r() ?: "", textParams?.copy(), topRecord()
        )
        fragment.listener = TextEditListener(layer, this, enableLayerSelect)
        // Stored so that Back and closeFragment can dismiss this dialog.
        currentShowFragment = fragment
        fragment.show(supportFragmentManager, EditTextFragment.TAG)
    }

    /**
     * Colour picker: each colour picked is previewed through [callback]; the hex editor opened
     * from it, or a change confirmed in the picker, saves.
     */
    fun showColorBoard(defaultColor: String?, callback: (Int) -> Unit) {
        ColorPickerFragment.newInstance(defaultColor, topRecord()).apply {
            colorCallback = object : ColorPickerFragment.ColorCallback {
                override fun onColorChanged(position: Int, colorHex: String) {
                    // Preview only: each colour goes to callback without being recorded.
                    callback(parseColor(colorHex))
                }

                override fun onDismissed(isColorChange: Boolean) {
                    // A change is recorded once, when the picker closes, however many colours were
                    // previewed.
                    if (isColorChange) saveCurrentGraphic()
                }

                override fun onColorConfirmed(colorHex: String) {
                    ColorEditFragment.newInstance(colorHex).apply {
                        listener = ColorSelectionListener(this@EditImageActivity, callback)
                    }.show(supportFragmentManager, "ColorEdit")
                }
            }
        }.show(supportFragmentManager, "ColorPicker")
    }

    /**
     * Accepts hex with or without the leading #, so "FF0000" becomes "#FF0000". Color.parseColor
     * throws IllegalArgumentException on text it cannot read.
     */
    private fun parseColor(hex: String) = Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")

    /**
     * Photo and sticker sheet. The picture picked is handed to [callback] with its bitmap, whether
     * it is a cut-out subject and whether it is the original photo. [withOutline] keeps the photo
     * as it is; [isBold] lets the user choose between the photo and its cut-out.
     */
    fun getStickerAndCut(
        type: Int,
        withOutline: Boolean?,
        isBold: Boolean = false,
        callback: (ScanResult, Bitmap, Boolean, Boolean) -> Unit
    ) {
        // A null withOutline counts as false.
        val sheet = StoreSheetFragment.newInstanceWithOptions(null, type, false, withOutline == true, isBold, topRecord())
        sheet.mStoreCallBack = object : StoreCallBack {
            override fun onColorSelected(colorHex: String) {}

            override fun onColorChanged(source: Int, color: String) {}

            override fun onPhotoSelected(scanResult: ScanResult?, isOriginal: Boolean) {
                pick(scanResult, isOriginal)
            }

            override fun onBackgroundSelected(scanResult: ScanResult?) {}

            override fun onVipStateChanged(isVipUser: Boolean) {
                isVipClient = isVipUser
                expandTagPro()
            }

            override fun onStickerSelected(scanResult: ScanResult?, isOriginal: Boolean) {
                pick(scanResult, isOriginal)
            }

            override fun onClose() {}

            private fun pick(scanResult: ScanResult?, isOriginal: Boolean) {
                scanResult ?: return
                // A missing or unreadable file makes decodeFile return null, and the pick is then
                // dropped.
                val bitmap = BitmapFactory.decodeFile(scanResult.transparentResult.path) ?: return
                // isOriginal is passed both negated and as it is. A pick of the original photo
                // therefore reaches the callback as (false, true), and a cut-out as (true, false).
                callback(scanResult, bitmap, !isOriginal, isOriginal)
            }
        }
        sheet.show(supportFragmentManager, StoreSheetFragment.TAG)
    }

    /**
     * Background sheet: [type] 0 opens on the colours, 2 on the photos. A picture goes to
     * [imageCallback], a colour confirmed to [colorCallback]. A colour picked is previewed on the
     * background layer; closing the sheet without confirming takes the preview back.
     */
    fun getBackgroundAndCut(
        type: Int,
        defaultColor: String?,
        imageCallback: (ScanResult, Bitmap) -> Unit,
        colorCallback: (Int) -> Unit
    ) {
        // Here a layerIndex of 0 or -1 marks the background layer. With neither present,
        // background is null and the colour previews do nothing.
        val background = mPhotoEditor.layerManager.getLayers().firstOrNull { it.layerIndex == 0 || it.layerIndex == -1 }
        val sourceColor = background?.params?.E()
        var previewed = false
        val sheet = StoreSheetFragment.newInstance(defaultColor, type, true, topRecord())
        sheet.mStoreCallBack = object : StoreCallBack {
            override fun onColorSelected(colorHex: String) {
                colorCallback(parseColor(colorHex))
            }

            override fun onColorChanged(source: Int, color: String) {
                previewed = true
                // The preview writes the colour straight into the layer and sets the mark that
                // lets onClose restore it.
                background?.updateParams { it.h0(parseColor(color)) }
            }

            override fun onPhotoSelected(scanResult: ScanResult?, isOriginal: Boolean) {
                pick(scanResult)
            }

            override fun onBackgroundSelected(scanResult: ScanResult?) {
                pick(scanResult)
            }

            override fun onVipStateChanged(isVipUser: Boolean) {
                isVipClient = isVipUser
                expandTagPro()
            }

            override fun onStickerSelected(scanResult: ScanResult?, isOriginal: Boolean) {}

            // The sheet closes (maybe more than once) before it reports a confirmed colour or picture.
            override fun onClose() {
                // Restores the colour the layer had when the sheet opened, then clears the mark so
                // that later closes do nothing.
                if (previewed) background?.updateParams { it.h0(sourceColor) }
                previewed = false
            }

            private fun pick(scanResult: ScanResult?) {
                scanResult ?: return
                val bitmap = BitmapFactory.decodeFile(scanResult.transparentResult.path) ?: return
                imageCallback(scanResult, bitmap)
            }
        }
        sheet.show(supportFragmentManager, StoreSheetFragment.TAG)
    }

    /**
     * Crops the picture of the layer. With [isLabSubject] the crop then goes to the cut-out
     * refine screen. [callback] gets the new picture and the crop's offset in canvas units.
     */
    fun cutoutBitmap(
        layer: BaseLayer,
        bitmap: Bitmap?,
        color: Int? = null,
        isLabSubject: Boolean,
        callback: (ScanResult?, Bitmap?, Int, Int) -> Unit
    ) {
        // No window opens when the layer has no image params or no bitmap was given.
        val scanResult = layer.params.J()?.toScanResult() ?: return
        bitmap ?: return
        val window = editImageWindowManager.showCutOutWindow(this, scanResult, bitmap, isLabSubject, color,
            object : CutOutBitmapWindow.CallBack {
                override fun onCropped(window: CutOutBitmapWindow, croppedBitmap: CroppedBitmap) {
                    val result = saveCrop(scanResult, croppedBitmap)
                    if (result == null) {
                        ToastUtils.showShort(R.string.crop_fail)
                        return
                    }
                    // Converts the crop's offset from bitmap pixels into canvas units. A crop at
                    // left 200 in a 1000 pixel wide bitmap, on a layer whose X() is 500, gives 200
                    // * 500 / 1000 = 100; the y offset uses F() and the bitmap height the same
                    // way.
                    val x = (croppedBitmap.rect.left * layer.params.X() / bitmap.width).toInt()
                    val y = (croppedBitmap.rect.top * layer.params.F() / bitmap.height).toInt()
                    if (isLabSubject) {
                        // The window stays open while the free-crop screen runs.
                        // CropResultCallback holds the window, the callback and the offset until
                        // the result returns.
                        cropResultCallback = CropResultCallback(this@EditImageActivity, window, callback, x, y)
                        resultActCtrl = RESULT_CROP
                        startActivityLaunch.launch(FreeCropEditorActivity.createIntent(this@EditImageActivity, result))
                    } else {
                        // Otherwise the window closes and the trimmed bitmap goes straight to the
                        // callback.
                        window.dismiss()
                        callback(result, croppedBitmap.trimBitmap, x, y)
                    }
                }
            })
        window.showAtLocation(binding?.root ?: return, Gravity.NO_GRAVITY, 0, 0)
    }

    private fun saveCrop(scanResult: ScanResult, cropped: CroppedBitmap): ScanResult? {
        // A random UUID name gives each crop its own file.
        val file = File(EditImageViewModel.CROP_RESULT_DIR, "${UUID.randomUUID()}.png")
        if (!ImageUtils.save(cropped.trimBitmap, file, Bitmap.CompressFormat.PNG)) return null
        val rect = Rect(cropped.rect)
        // The crop rect is moved by the left and top of the transparent result's rect: a crop at
        // left 10, with a rect left of 40, becomes 50.
        rect.offset(scanResult.transparentResult.rect.left, scanResult.transparentResult.rect.top)
        return ScanResult(scanResult.source, scanResult.imagePath, TransparentResult(file.absolutePath, rect))
    }

    private fun onLaunchResult(resultCode: Int, data: Intent?) {
        when (resultActCtrl) {
            // A crop result is passed on only when it has RESULT_OK and an intent.
            RESULT_CROP -> if (resultCode == Activity.RESULT_OK && data != null) cropResultCallback?.invoke(data)
            // After a purchase started from the resize flow, the stored size is checked again.
            RESULT_RESIZE -> if (resultCode == Activity.RESULT_OK) resizeSize?.let { checkVipAndResize(it.first, it.second) }
            RESULT_VIP -> if (resultCode == Activity.RESULT_OK) {
                isVipClient = true
                // Drops the watermark at once, without waiting for a new VIP query.
                mPhotoEditor.setBackground(false, R.drawable.img_watermark_pic)
                expandTagPro()
            }
        }
        // Reset after every result, so a later, unrelated result is not routed to an old flow.
        resultActCtrl = -1
    }

    private fun launchSubscription(ctrl: Int, source: String) {
        // The flow is set before launching, because onLaunchResult reads it when the result
        // arrives.
        resultActCtrl = ctrl
        SubscriptionActivity.launch(this, true, false, source, startActivityLaunch)
    }

    fun showFragment(fragment: Fragment) {
        closeAllWindow()
        currentShowFragment = fragment
        // commitAllowingStateLoss lets this run even after onSaveInstanceState; the change can
        // then be lost if the state is restored.
        supportFragmentManager.beginTransaction().replace(R.id.fl_frament, fragment).commitAllowingStateLoss()
    }

    fun closeFragment() {
        // The field is cleared first, so a second call does nothing.
        val fragment = currentShowFragment ?: return
        currentShowFragment = null
        if (fragment is DialogFragment) {
            // Dismissed only while it is added, so a dialog that is already gone is left alone.
            if (fragment.isAdded) fragment.dismissAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /** Moves the picture up while the text sheet covers the lower part of the screen. */
    fun upPage() {
        // A negative y moves the picture up: with a body 800 high, the offset is -200.
        mPhotoEditor.setPanOffset(0f, -heightBody / 4f)
    }

    fun downPage() {
        mPhotoEditor.setPanOffset(0f, 0f)
    }

    fun vibratePhone() {
        // Without a vibrator service, nothing happens.
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        // VibrationEffect exists from API 26; older devices use the deprecated call with the same
        // 30 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(30L)
        }
    }

    /** Measures the editor body again and puts the picture back in its place. */
    fun resetEditorBody() {
        val body = binding?.flEditorBody ?: return
        // Padding is subtracted so the canvas fits inside it: a body 1080 wide with 20 padding on
        // each side gives 1040.
        widthBody = body.width - body.paddingLeft - body.paddingRight
        heightBody = body.height - body.paddingTop - body.paddingBottom
        mPhotoEditor.setPanOffset(0f, 0f)
    }

    /** Shows the pro tag and the remove-watermark button to users without VIP only. */
    fun expandTagPro() {
        val binding = binding ?: return
        mPhotoEditor.setBackground(!isVipClient, R.drawable.img_watermark_pic)
        // isPro is read from the last entry of recordBack; an empty history counts as not pro.
        val isPro = imageLayerDataProvider.recordBack.lastOrNull()?.isPro == true
        binding.tvExpandPro.visibility = if (isPro && !isVipClient) View.VISIBLE else View.GONE
        binding.tvPro.visibility = if (isVipClient) View.GONE else View.VISIBLE
    }

    private fun showTemplates() {
        // The popup opens on a category, so it needs the catalogue first.
        if (templateCategories.isEmpty()) return
        // top is taken when the popup opens. It is used for the initial selection and as the
        // fallback size on confirm.
        val top = topRecord()
        var confirmed = false
        val window = editImageWindowManager.showTemplateLayerWindow(
            this, templateCategories, top.templateCategoryId, top.templateId,
            object : TemplatePickerPopup.OnTemplateListener {
                override fun onTemplateSelected(
                    baseTemplateAdapter: com.calrovan.editor.detail.window.BaseTemplateAdapter<TemplateData, BaseViewHolder>,
                    templateData: TemplateData,
                    i: Int,
                    templatePickerPopup: TemplatePickerPopup
                ) {
                    // The item shows as loading until its download succeeds or fails.
                    baseTemplateAdapter.loadingIds.add(templateData.id)
                    baseTemplateAdapter.notifyItemChanged(i)
                    viewModel.downloadTemplateWithFonts(templateData).filter { it.state == 1 }.take(1)
                        .compose(RxSchedulers.async())
                        .subscribe({
                            baseTemplateAdapter.loadingIds.remove(templateData.id)
                            baseTemplateAdapter.currentTemplateId = templateData.id
                            baseTemplateAdapter.notifyDataSetChanged()
                            // isRecord is false, so the preview leaves the history unchanged until
                            // the template is confirmed. currentSubject carries the subject on
                            // screen into the new template.
                            loadTemplate(templateData, currentSubject(), false)
                        }, {
                            it.printStackTrace()
                            baseTemplateAdapter.loadingIds.remove(templateData.id)
                            baseTemplateAdapter.notifyDataSetChanged()
                        }).addTo(this@EditImageActivity)
                }

                override fun onTemplateConfirmed(templateData: TemplateData) {
                    confirmed = true
                    this@EditImageActivity.templateData = templateData
                    // Keeps the output size of the record last shown, or of top when nothing has
                    // been shown since the popup opened.
                    val shown = shownRecord ?: top
                    // The new entry takes the graphics now on the editor, which are those of the
                    // previewed template.
                    imageLayerDataProvider.addRecord(
                        GraphicRecord(
                            shown.outPutWidth, shown.outPutHeight, templateData.templateCategoryId, templateData.id,
                            templateData.isPro, mPhotoEditor.getGraphicParams()
                        )
                    )
                    expandTagPro()
                }
            },
            currentSubject()?.transparentResult?.path ?: "", viewModel, RxSchedulers.async()
        )
        // A template only previewed is taken back when the popup closes without confirming.
        window?.setOnDismissListener { if (!confirmed) imageLayerDataProvider.setGraphicTop() }
        showAtBottom(window)
    }

    /** The picture of the subject layer, or the subject the editor was opened with. */
    private fun currentSubject(): ScanResult? =
        mPhotoEditor.layerManager.getLayers().firstOrNull { it.layerIndex == 1 }?.params?.J()?.toScanResult() ?: subject

    private fun addPhoto() {
        closeAllWindow()
        getStickerAndCut(0, false) { scanResult, bitmap, isSubject, _ ->
            val top = topRecord()
            val canvasW = canvasWidth(top).toFloat()
            val canvasH = canvasHeight(top).toFloat()
            // The picture is scaled to fit half the canvas each way and is centred. A 2000 by 1000
            // bitmap on a 1000 by 1000 canvas gets min(0.25, 0.5) = 0.25, so it becomes 500 by 250
            // and is placed at 250, 375.
            val scale = min(canvasW / 2 / bitmap.width, canvasH / 2 / bitmap.height)
            val width = bitmap.width * scale
            val height = bitmap.height * scale
            // Type 2 is used for a cut-out subject and 3 otherwise.
            val params = GraphicParams(
                canvasW, canvasH, width, height, if (isSubject) 2 else 3,
                (canvasW - width) / 2, (canvasH - height) / 2, imageParams = scanResult.toImageParams()
            )
            params.m0(nextIndex())
            mPhotoEditor.addSticker(params)
            // Each added photo becomes one history entry.
            saveCurrentGraphic()
        }
    }

    private fun addText() {
        closeAllWindow()
        val top = topRecord()
        val canvasW = canvasWidth(top).toFloat()
        val canvasH = canvasHeight(top).toFloat()
        // On a 1000 by 800 canvas, height is 100, so the other values passed are 800 and 100, the
        // position is 100 and 350, and the text gets 60.
        val height = canvasH / 8
        val params = GraphicParams(
            canvasW, canvasH, canvasW * 0.8f, height, 4, canvasW * 0.1f, (canvasH - height) / 2,
            textParams = TextParams(getString(R.string.edit_image_layer_text), height * 0.6f, 0, "#FFFFFFFF")
        )
        params.m0(nextIndex())
        // The cast requires addImage to return a TextLayerDrawer for these params.
        val layer = mPhotoEditor.addImage(params) as TextLayerDrawer
        // Recorded before the sheet opens, so the history holds the layer even if the sheet closes
        // without changes.
        saveCurrentGraphic()
        layer.notifySelected()
        showEditTextWindow(0, layer, true)
    }

    /**
     * Returns one more than the largest K() among the layers, or 1 when there are none.
     */
    private fun nextIndex() = (mPhotoEditor.layerManager.getLayers().maxOfOrNull { it.params.K() } ?: 0) + 1

    private fun showLayers() {
        closeAllWindow()
        val layers = mPhotoEditor.layerManager.getLayers()
        val window = editImageWindowManager.showLayerWindow(this, layers, object : com.calrovan.editor.detail.window.LayerWindow.CallBack {
            override fun onLayerSelected(layerWindow: com.calrovan.editor.detail.window.LayerWindow, idParam: String) {
                layerWindow.dismiss()
                // The selection goes through onGraphicSelect of a new GraphicEventListener, the
                // same listener type that init sets on the editor.
                layers.firstOrNull { it.params.H() == idParam }?.let { GraphicEventListener(this@EditImageActivity).onGraphicSelect(it) }
            }

            override fun onItemMoved(fromPosition: Int, toPosition: Int) {
                val from = layers[fromPosition]
                val to = layers[toPosition]
                // The two layers trade their K() values and their places in the list, and then the
                // view is redrawn. Nothing is recorded until the window closes.
                val index = from.params.K()
                from.params.m0(to.params.K())
                to.params.m0(index)
                java.util.Collections.swap(layers, fromPosition, toPosition)
                binding?.photoEditorView?.invalidate()
            }
        })
        window?.setOnDismissListener {
            // Recorded only when the window reports that a position changed.
            if ((window as com.calrovan.editor.detail.window.LayerWindow).isChangePosition) saveCurrentGraphic()
        }
        binding?.tvLayerShow?.let { window?.showAsDropDown(it) }
    }

    private fun showResize() {
        closeAllWindow()
        val top = topRecord()
        showFragment(EfficiencyPickerFragment.newInstance("${top.outPutWidth}*${top.outPutHeight}").apply {
            listener = object : EfficiencyListener {
                override fun onSizeChanged(containerHeight: Int, width: Int, height: Int, isFill: Boolean) {
                    // Needs top's background graphic, the one whose L() is 0 or -1; without it,
                    // the preview is skipped.
                    val background = top.graphicParams.firstOrNull { it.L() == 0 || it.L() == -1 } ?: return
                    // Each preview passes top's graphics as they were when the picker opened.
                    mPhotoEditor.scaleLayers(widthBody, heightBody, width, height, top.graphicParams, isFill, background)
                }

                override fun onConfirm(width: Int, height: Int, isFill: Boolean) {
                    checkVipAndResize(width, height)
                }

                override fun onBackPressed() {}

                override fun onDismiss() {
                    cancelResize()
                }
            }
        })
    }

    /**
     * The picked ratio is fitted to the body. With a 1000 by 800 body, 1:1 gives 800 by 800; 16:9
     * gives 1000 by 1000 * 9 / 16 = 562, because the division is on Ints. The VIP answer then goes
     * to VipCheckCallback, and an error goes to SubscriptionErrorCallback.
     */
    private fun checkVipAndResize(width: Int, height: Int) {
        // The picked size is a ratio: the output takes it at the editor's size, as the canvas does.
        resizeSize = if (widthBody * height < heightBody * width) widthBody to widthBody * height / width
        else heightBody * width / height to heightBody
        VipBilling.getVipStateOnce(true).compose(RxSchedulers.async()).subscribe({
            VipCheckCallback(this, width, height).invoke(it)
        }, {
            SubscriptionErrorCallback(this).invoke(it)
        }).addTo(this)
    }

    private fun cancelResize() {
        // Drops the pending size, removes the picker, measures the body again and shows the top of
        // the history, which takes back any preview.
        resizeSize = null
        closeFragment()
        resetEditorBody()
        imageLayerDataProvider.setGraphicTop()
    }

    private fun onSaveClick() {
        closeAllWindow()
        mPhotoEditor.refreshLayers()
        val batch = batchRecord
        if (batch != null) {
            // A batch edit returns the whole history to the caller, as a new list, and skips
            // rendering.
            setResult(RESULT_OK, Intent().putExtra(GRAPHIC_RECORD, BatchModeGraphicRecord(batch.id, ArrayList(imageLayerDataProvider.recordBack))))
            finish()
            return
        }
        // The history is stored before rendering starts, whether or not the render succeeds.
        saveCreation()
        val top = topRecord()
        // Renders at the top record's output size; a confirmed resize has set that size through
        // saveCurrentGraphic.
        mPhotoEditor.saveImage(top.outPutWidth.toFloat(), top.outPutHeight.toFloat(), object : SaveBitmapCallback {
            override fun onSuccess(graphicParams: ArrayList<GraphicParams>) {
                showFragment(SaveBitmapFragment.newInstance().apply {
                    graphics = graphicParams
                    outPutWidth = top.outPutWidth.toFloat()
                    outPutHeight = top.outPutHeight.toFloat()
                    onSaveBitmapListener = SaveBitmapCloseListener(this@EditImageActivity)
                })
            }

            override fun onFailure(exception: Exception) {
                ToastUtils.showShort(R.string.edit_image_save_failed)
            }
        })
    }

    /** Keeps the undo history in My content (the creation the editor was opened with, if any). */
    private fun saveCreation() {
        // Both time fields get the same millisecond string.
        val now = System.currentTimeMillis().toString()
        // The whole undo history is stored as one JSON string under recordId, which is passed as
        // given.
        RecordRepository.saveRecord(TemplateRecord(recordId, Gson().toJson(imageLayerDataProvider.recordBack), 0, now, now))
            .compose(RxSchedulers.asyncCompletable())
            .subscribe({}, { it.printStackTrace() })
            .addTo(this)
    }

    override fun onBackPressed() {
        // Back closes the topmost thing first. The resize picker is cancelled so its preview is
        // taken back; otherwise another fragment is closed, then any open windows; only when none
        // of these is showing does the default Back run.
        when {
            currentShowFragment is EfficiencyPickerFragment -> cancelResize()
            currentShowFragment != null -> closeFragment()
            editImageWindowManager.isHasWindowShow() -> closeAllWindow()
            else -> super.onBackPressed()
        }
    }

    companion object {
        /** Result extra of the batch history: a BatchModeGraphicRecord. */
        const val GRAPHIC_RECORD = "graphic_record"
        const val TEMPLATE_DATA = "template_data"
        const val SCAN_RESULT = "scan_result"
        const val RECORD = "record"
        const val SOURCE = "source"
        const val BATCH_RECORD = "batch_record"
        const val RECORD_ID = "record_id"

        /**
         * These are the values of resultActCtrl; -1 means no flow is waiting.
         */
        const val RESULT_RESIZE = 0
        const val RESULT_CROP = 1
        const val RESULT_VIP = 2

        /** Opens [templateData], its subject layer filled with [scanResult]. */
        fun start(activity: Activity?, templateData: TemplateData, scanResult: ScanResult? = null) {
            // A null activity starts nothing.
            activity ?: return
            activity.startActivity(
                Intent(activity, EditImageActivity::class.java)
                    .putExtra(TEMPLATE_DATA, templateData)
                    .putExtra(SCAN_RESULT, scanResult)
            )
        }

        /** Opens the layers of [graphicRecord]; [source] names the screen it comes from. */
        fun start(activity: Activity?, graphicRecord: GraphicRecord, source: String? = null) {
            // A null activity starts nothing.
            activity ?: return
            activity.startActivity(
                Intent(activity, EditImageActivity::class.java)
                    .putExtra(RECORD, graphicRecord)
                    .putExtra(SOURCE, source)
            )
        }

        /** Opens the saved creation with [recordId]. */
        fun newIntent(context: Context, recordId: Long): Intent =
            Intent(context, EditImageActivity::class.java).putExtra(RECORD_ID, recordId)

        /** Opens a batch photo's history; the edited history comes back under [GRAPHIC_RECORD]. */
        fun newIntent(context: Context, batchRecord: BatchModeGraphicRecord): Intent =
            Intent(context, EditImageActivity::class.java).putExtra(BATCH_RECORD, batchRecord)
    }
}
