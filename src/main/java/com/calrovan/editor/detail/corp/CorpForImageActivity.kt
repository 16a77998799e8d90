/*
 * Lets the user crop an image and returns the cropped result as a PNG. createIntent packs the
 * source GraphicParams, a ScanResult and an optional earlier result into the Intent. init reads
 * these extras and, when an earlier result exists, refits the source params to that result's
 * bitmap. It then loads the bitmaps in lifecycleScope and posts setupCropLayer so the crop view
 * has been measured first. On confirm, the crop is rendered, masked against the source image,
 * saved, and returned as ImageParams under paramsKey.
 */
package com.calrovan.editor.detail.corp

import app.androidx.ImageLayerDrawer
import app.androidx.TemplateRenderer
import app.androidx.ImageParamsConverter as ScanResultConverter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.gyf.immersionbar.ImmersionBar
import com.calrovan.editor.R
import com.calrovan.editor.application.AppApplication
import com.calrovan.editor.base.BaseActivity
import com.calrovan.editor.databinding.ActivityCorpForImageBinding
import com.calrovan.editor.detail.EditImageViewModel
import com.calrovan.editor.ui.scan.data.ScanResult

import ja.burhanrashid52.photoeditor.params.GraphicParams
import ja.burhanrashid52.photoeditor.params.ImageParams

import java.io.File

import kotlin.math.max

import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ImageUtils
import java.util.UUID

class CorpForImageActivity : BaseActivity<ActivityCorpForImageBinding, EditImageViewModel>() {

    companion object {
        /**
         * One key serves two Intents: it holds the incoming GraphicParams and also the outgoing
         * ImageParams result.
         */
        val paramsKey = "aniu"

        private const val KEY_SCAN_RESULT = "aniu1"

        private const val KEY_RESULT = "aniu2"

        /**
         * Returns null only when params is null; result may be null and is still put, so the
         * activity treats a missing earlier result as "no edits yet".
         */
        fun createIntent(context: Context, params: GraphicParams?, result: ScanResult?, scanResult: ScanResult): Intent? {
            if (params == null) {
                return null
            }
            val intent = Intent(context, CorpForImageActivity::class.java)
            intent.putExtra(paramsKey, params)
            intent.putExtra(KEY_SCAN_RESULT, scanResult)
            intent.putExtra(KEY_RESULT, result)
            return intent
        }

    }

    private lateinit var graphicParams: GraphicParams

    /**
     * Holds the incoming params; when an earlier result exists, its size and position are
     * overwritten with the fit computed in init.
     */
    private lateinit var graphicSourceParams: GraphicParams

    private lateinit var imageParamsCrop: ImageParams

    /**
     * Loaded inside the coroutine in init and read by setupCropLayer, which does nothing while it
     * is still null.
     */
    private var bitmapCrop: Bitmap? = null

    override fun onBundle(bundle: Bundle) {

    }

    override fun init(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        val params = intent.getParcelableExtra<GraphicParams>(paramsKey)
        params?.u0(0f)
        params?.v0(1f)
        params?.w0(1f)
        val scanResult = intent.getParcelableExtra<ScanResult>(KEY_SCAN_RESULT)
        // Both extras are required; returning here leaves the lateinit fields unset, so no later
        // code in init may run.
        if (params == null || scanResult == null) {
            finish()
            return
        }
        graphicSourceParams = params

        // 存在修改记录，将最终修改记录赋值
        val lastResult = intent.getParcelableExtra<ScanResult>(KEY_RESULT)
        if (lastResult != null) {
            val graphicSourceParams = this@CorpForImageActivity.graphicSourceParams
            // The c0() check selects imagePath or the transparent result path, and the same check
            // later decides whether the converted params are adjusted.
            val resultBitmap = ImageUtils.getBitmap(if (graphicSourceParams.c0()) lastResult.imagePath else lastResult.transparentResult.path)
            if (resultBitmap != null) {
                val imageResultParams = ScanResultConverter.toImageParams(lastResult)

                if (graphicSourceParams.c0()) {
                    imageResultParams.m(imageResultParams.i()!!)
                    val wh = ImageUtils.getSize(imageResultParams.i())
                    imageResultParams.j()?.set(0, 0, wh[0], wh[1])
                }

                graphicSourceParams.l0(imageResultParams)
                val bitmapWidth = resultBitmap.width
                val bitmapHeight = resultBitmap.height
                // The fitted rectangle's width, height, x and y are copied into the source params
                // so the earlier result replaces the original at the fitted size.
                val rate = TemplateRenderer.INSTANCE.fitRect(
                    bitmapWidth.toFloat(),
                    bitmapHeight.toFloat(),
                    graphicSourceParams.X(),
                    graphicSourceParams.F(),
                    graphicSourceParams.M(),
                    graphicSourceParams.N()
                )
                graphicSourceParams.A0(rate.width)
                graphicSourceParams.j0(rate.height)
                graphicSourceParams.o0(rate.x)
                graphicSourceParams.p0(rate.y)
                // The bitmap was needed only for its dimensions, so it is recycled right after
                // fitting.
                resultBitmap.recycle()
            }
        }

        this@CorpForImageActivity.imageParamsCrop = ScanResultConverter.toImageParams(scanResult)

        // When no source path exists, init returns before any click listener is attached.
        val source = graphicSourceParams.J()?.i() ?: return

        lifecycleScope.launch {
            val bitmap = ImageUtils.getBitmap(source)
            binding?.cropView?.B(bitmap)
            bitmapCrop = ImageUtils.getBitmap(imageParamsCrop.i())
            // Called after bitmapCrop is assigned, so the posted setupCropLayer can read it.
            initCrop()
        }

        binding?.ivBack?.setOnClickListener { finish() }
        binding?.ivRotateLeft?.setOnClickListener { binding?.cropView?.w(-90f) }
        binding?.ivRotateRight?.setOnClickListener { binding?.cropView?.w(90f) }
        binding?.ivConfirm?.setOnClickListener { onConfirmClicked(source) }
    }

    private fun onConfirmClicked(originPath: String) {
        val binding = binding
        if (binding?.cropView?.l()?.isRunning == true) {
            return
        }
        lifecycleScope.launch {
            val cropView = this@CorpForImageActivity.binding?.cropView ?: return@launch
            // 以视图与原图中最大的边长作为输出基准
            val originsHW = ImageUtils.getSize(originPath)
            val width = cropView.width
            val height = cropView.height
            val graphicParams = cropView.n()!!
            val paths = arrayListOf(graphicParams.params)
            // The output base is the largest side of either the view or the source image, e.g.
            // view 1080x1440 and source 3000x4000 give a 4000x4000 render.
            val max = max(max(width, height), max(originsHW[0], originsHW[1])).toFloat()
            val last = TemplateRenderer.renderLayers(max.toInt(), max.toInt(), paths) ?: return@launch

            // Scale from view pixels to rendered pixels: with a 4000-wide render and a 1080-wide
            // view, radio is about 3.70.
            val radio = last.width.toFloat() / width

            // 获取图片
            val resultBitmap = Bitmap.createBitmap(
                (cropView.m().width() * radio).toInt(),
                (cropView.m().height() * radio).toInt(),
                Bitmap.Config.ARGB_8888
            )

            val maskBitmap = last
            // 计算遮罩的大小
            val maskDst = Rect(0, 0, maskBitmap.width, maskBitmap.height)

            val canvas = Canvas(resultBitmap)
            // Shifts the full render so the rectangle's top-left lands at the bitmap origin; a
            // left edge of 100 at radio 3.70 shifts it by -370.
            maskDst.offset((-cropView.m().left * radio).toInt(), (-cropView.m().top * radio).toInt())
            canvas.drawBitmap(maskBitmap, null, maskDst, null)

            // The source image is then stretched over the whole output bitmap, not over the
            // shifted render.
            maskDst.set(0, 0, resultBitmap.width, resultBitmap.height)
            // 绘制原始图片
            val originBitmap = ImageUtils.getBitmap(originPath)
            val originPaint = Paint()
            // With DST_IN, the pixels already drawn are kept and multiplied by the source image's
            // alpha; the source's own colours are not painted.
            originPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawBitmap(originBitmap, null, maskDst, originPaint)

            // A random UUID name keeps repeated crops from overwriting one another.
            val cloneFile = File(File(AppApplication.context!!.filesDir, "crop_origin"), "${UUID.randomUUID()}.png")
            if (ImageUtils.save(resultBitmap, cloneFile, Bitmap.CompressFormat.PNG)) {
                val imageParams = ImageParams(cloneFile.absolutePath, cloneFile.absolutePath, cloneFile.absolutePath, graphicSourceParams.J()!!.j())

                val newResult = Intent()
                newResult.putExtra(paramsKey, imageParams)
                setResult(Activity.RESULT_OK, newResult)
                finish()
            } else {
                // When saving fails, no result is set and the activity stays open.
                ToastUtils.showShort(R.string.crop_fail)
            }
        }
    }

    private fun initCrop() {
        val binding = binding
        // Posting delays setup until after layout, when cropView's width and height are known.
        binding?.cropView?.post { setupCropLayer() }
    }

    private fun setupCropLayer() {
        val bitmap = bitmapCrop ?: return
        val binding = binding ?: return
        val cropView = binding.cropView

        val viewH = cropView.height.toFloat()
        val viewW = cropView.width.toFloat()

        // 计算图像在画布上的坐标信息与比例
        val rate = TemplateRenderer.INSTANCE.fitRect(
            bitmap.width.toFloat(),
            bitmap.height.toFloat(),
            viewW,
            viewH,
            0f,
            0f
        )

        this.graphicParams = GraphicParams(viewW, viewH, rate.width, rate.height, 3, rate.x, rate.y)

        this@CorpForImageActivity.graphicParams.l0(this@CorpForImageActivity.imageParamsCrop)

        val nq = ImageLayerDrawer(this@CorpForImageActivity.graphicParams, true, null)
        this.binding?.cropView?.h(nq)
    }
}
