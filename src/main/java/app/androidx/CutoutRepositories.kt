@file:JvmName("CutoutRepositories")

package app.androidx

import android.net.Uri
import com.calrovan.editor.R
import com.calrovan.editor.application.AppApplication
import io.reactivex.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

private val cutoutClient = OkHttpClient.Builder()
    .connectTimeout(15, TimeUnit.SECONDS)
    .readTimeout(60, TimeUnit.SECONDS)
    .writeTimeout(60, TimeUnit.SECONDS)
    .build()

/** Where the cut-out services' result images are kept. */
private val resultDir: File
    get() = File(AppApplication.context!!.filesDir, "segment_tmp").apply { mkdirs() }

/**
 * Uploads the image at [uri] to POST {server_url}[path] as the multipart field "image" and returns the status
 * code and body of the answer.
 */
private fun upload(path: String, uri: Uri): Pair<Int, ByteArray> {
    val context = AppApplication.context!!
    val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        ?: throw IOException("cannot read $uri")
    val body = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("image", uri.lastPathSegment ?: "image.png", bytes.toRequestBody("image/*".toMediaType()))
        .build()
    val url = context.getString(R.string.server_url).toHttpUrl().resolve(path)!!
    cutoutClient.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
        return response.code to (response.body?.bytes() ?: ByteArray(0))
    }
}

/** Saves a result PNG and gives its path, which Glide loads like an address. */
private fun saveResult(bytes: ByteArray): String =
    File(resultDir, "${UUID.randomUUID()}.png").apply { writeBytes(bytes) }.absolutePath

private fun isPng(bytes: ByteArray): Boolean =
    bytes.size > 8 && bytes[0] == 0x89.toByte() && bytes[1] == 'P'.code.toByte() && bytes[2] == 'N'.code.toByte()

/**
 * The segment service: POST {server_url}cutout/segment with the photo, answered by the cut-out as a PNG (the
 * subject on a transparent background, the photo's size).
 */
object SegmentRepository {

    /** The path of the cut-out of the photo at [uri]. */
    fun getSegmentImageResult(uri: Uri): Observable<String> = Observable.fromCallable {
        val (code, bytes) = upload("cutout/segment", uri)
        if (code !in 200..299) throw IOException("cutout/segment: HTTP $code")
        if (!isPng(bytes)) throw IOException("cutout/segment: no PNG in the answer")
        saveResult(bytes)
    }
}

/**
 * The mask service: POST {server_url}cutout/mask with the photo, answered by a mask PNG of the photo's size
 * (white keeps the subject, black is background); GraphicMergeUtil applies it to the photo.
 */
object GraphicRepository {

    /** The path of the mask of the photo at [uri]. */
    fun getGraphicResult(uri: Uri): Observable<String> = Observable.fromCallable {
        val (code, bytes) = upload("cutout/mask", uri)
        if (code !in 200..299) throw GomoApiException("cutout/mask: HTTP $code")
        if (!isPng(bytes)) throw GomoParseException("cutout/mask: no PNG in the answer")
        saveResult(bytes)
    }
}
