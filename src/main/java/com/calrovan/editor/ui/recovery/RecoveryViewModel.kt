package com.calrovan.editor.ui.recovery

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.androidx.ImageParamsConverter
import app.androidx.RecoveryResultException
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.RequestManager
import com.calrovan.editor.R
import com.calrovan.editor.detail.bean.GraphicRecord
import com.calrovan.editor.temlpate.TemplateViewModel
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.scan.data.TransparentResult
import com.google.gson.JsonParser
import io.reactivex.Observable
import ja.burhanrashid52.photoeditor.params.GraphicParams
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Old-photo restoration. The photo goes to the restore service (POST {server_url}restore, multipart part "image"),
 * which answers {"code": "OK", "url": address of the restored picture} or an error code; the restored picture is
 * then fetched and kept in the album folder.
 */
class RecoveryViewModel(application: Application) : AndroidViewModel(application) {

    /** Path of the restored picture shown. */
    val recoveryPath = MutableLiveData<String>()

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .build()

    /** Emits the path of the restored picture; a refusal fails with [RecoveryResultException]. */
    fun getRecoveryEnhance(requestManager: RequestManager, file: File): Observable<String> = Observable.fromCallable {
        val target = requestManager.asBitmap().load(restore(file)).submit()
        try {
            save(target.get())
        } finally {
            requestManager.clear(target)
        }
    }

    /**
     * Keeps the picture as shown (restored part and original part) and emits it as a whole-picture result; without
     * a restored picture it completes empty.
     */
    fun saveCover(bitmap: Bitmap?): Observable<ScanResult> = if (bitmap == null) Observable.empty() else Observable.fromCallable {
        val path = save(bitmap)
        val size = ImageUtils.getSize(path)
        ScanResult(path, path, TransparentResult(path, Rect(0, 0, size[0], size[1])))
    }

    /** The saved picture as an editor record: one image layer filling the canvas. */
    fun getResultPath(scanResult: ScanResult): GraphicRecord {
        val size = ImageUtils.getSize(scanResult.imagePath)
        val width = size[0].toFloat()
        val height = size[1].toFloat()
        val layer = GraphicParams(
            canvasWidth = width,
            canvasHeight = height,
            width = width,
            height = height,
            layerType = 0,
            x = 0f,
            y = 0f,
            imageParams = ImageParamsConverter.toImageParams(scanResult)
        )
        return GraphicRecord(size[0], size[1], "", "", false, arrayListOf(layer))
    }

    private fun restore(file: File): String {
        val base = getApplication<Application>().getString(R.string.server_url).toHttpUrl()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", file.name, file.asRequestBody("image/*".toMediaType()))
            .build()
        val request = Request.Builder().url(base.newBuilder().addPathSegment("restore").build()).post(body).build()
        return client.newCall(request).execute().use { response ->
            val text = response.body?.string()
            if (!response.isSuccessful || text == null) {
                throw IOException("restore: HTTP ${response.code}")
            }
            val json = JsonParser.parseString(text).asJsonObject
            val code = json.get("code")?.asString ?: ""
            if (code != "OK") {
                throw RecoveryResultException(code)
            }
            json.get("url").asString
        }
    }

    private fun save(bitmap: Bitmap): String {
        val file = File(TemplateViewModel.ALBUM_DIR, "${UUID.randomUUID()}.png")
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)
        return file.absolutePath
    }
}
