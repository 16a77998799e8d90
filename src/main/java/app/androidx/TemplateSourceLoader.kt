/*
 * Lets Glide load a SubjectImageModel by rendering it off-screen. buildLoadData keys the cache on
 * the model itself, so equal data-class models share one cached entry, and hands a Fetcher the
 * requested width. The fetcher sizes a bitmap from the layer's proportions, draws a
 * TemplatePreview into it and passes PNG bytes on; any exception on the way is reported as a load
 * failure.
 */
package app.androidx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.calrovan.editor.temlpate.widget.TemplatePreview
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer

/**
 * Glide loader that draws a template with the user's cut-out subject (a SubjectImageModel) as a
 * TemplatePreview does, at the requested width, and gives the picture as PNG bytes.
 */
class TemplateSourceLoader(private val context: Context) : ModelLoader<SubjectImageModel, ByteBuffer> {

    override fun buildLoadData(model: SubjectImageModel, width: Int, height: Int, options: Options): ModelLoader.LoadData<ByteBuffer> =
        ModelLoader.LoadData(ObjectKey(model), Fetcher(context, model, width))

    override fun handles(model: SubjectImageModel): Boolean = true

    private class Fetcher(
        private val context: Context,
        private val model: SubjectImageModel,
        private val width: Int
    ) : DataFetcher<ByteBuffer> {

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in ByteBuffer>) {
            try {
                val layer = model.layer
                // A width Glide leaves open (SIZE_ORIGINAL) draws the template at its output size.
                val w = if (width > 0) width else layer.outputW.toInt()
                // Height keeps the layer's proportions: a width of 540 for a layer 1080 wide and
                // 1920 high gives 960.
                val h = (w * layer.height / layer.widthValue).toInt()
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                TemplatePreview(context).apply {
                    setLayer(layer, File(model.scanResult.transparentResult.path))
                    // The view is not attached to a window, so layout gives it the bitmap's bounds
                    // before it draws.
                    layout(0, 0, w, h)
                    draw(Canvas(bitmap))
                }
                val out = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                // The bitmap is recycled as soon as its PNG bytes exist; only the byte copy
                // reaches Glide.
                bitmap.recycle()
                callback.onDataReady(ByteBuffer.wrap(out.toByteArray()))
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }

        /**
         * loadData finishes its work in one call and holds nothing open, so there is nothing to
         * clean up or cancel.
         */
        override fun cleanup() = Unit

        override fun cancel() = Unit

        override fun getDataClass(): Class<ByteBuffer> = ByteBuffer::class.java

        override fun getDataSource(): DataSource = DataSource.LOCAL
    }
}
