/*
 * Calls the face service through one OkHttp client with blocking requests inside
 * Observable.fromCallable. The work runs on the subscriber's scheduler, and any IO or JSON error
 * reaches onError. Every request is built by url() and sent by post(). The base address comes from
 * the server_url string resource, followed by the "face" path segment and the endpoint.
 */
package app.androidx

import com.calrovan.editor.R
import com.calrovan.editor.application.AppApplication
import com.calrovan.editor.portrait.baby.FaceDetectData
import com.calrovan.editor.portrait.bean.BabyReportEntity
import com.calrovan.editor.portrait.bean.FaceBabyBody
import com.calrovan.editor.portrait.bean.S3ImageInfo
import com.calrovan.editor.portrait.bean.S3ImageInfoBody
import com.google.gson.Gson
import io.reactivex.Observable
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Client of the face service. An image is first uploaded (POST face/upload, multipart part "image", answers an
 * [S3ImageInfo]); detection (POST face/detect with an [S3ImageInfoBody]) and the baby report (POST
 * face/baby?position=, with a [FaceBabyBody]) then name it by its key and answer JSON.
 */
object FaceRepository {
    /**
     * A reply slower than 60 seconds fails with a timeout IOException, which ends the Observable
     * with onError.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
    private val gson = Gson()
    private val json = "application/json; charset=utf-8".toMediaType()

    fun detectFace(file: File): Observable<FaceDetectData> = Observable.fromCallable {
        // Upload must come first, because the detect body names the image by the info that upload
        // returns. That same info is paired with the detection result.
        val image = upload(file)
        val entity = post(url("detect").build(), gson.toJson(S3ImageInfoBody(image)).toRequestBody(json),
            FaceDetectData.FaceEntity::class.java)
        FaceDetectData(entity, image)
    }

    /** position is the baby filter's index (ages 5, 10, 18). */
    fun getBabyReport(body: FaceBabyBody, position: Int): Observable<BabyReportEntity> = Observable.fromCallable {
        post(url("baby").addQueryParameter("position", position.toString()).build(),
            gson.toJson(body).toRequestBody(json), BabyReportEntity::class.java)
    }

    private fun upload(file: File): S3ImageInfo {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", file.name, file.asRequestBody("image/*".toMediaType()))
            .build()
        return post(url("upload").build(), body, S3ImageInfo::class.java)
    }

    private fun url(path: String): HttpUrl.Builder {
        // With no application context no URL can be built. Throwing IOException makes the
        // Observable fail instead of crashing the caller.
        val context = AppApplication.context ?: throw IOException("no face server")
        return context.getString(R.string.server_url).toHttpUrl().newBuilder()
            .addPathSegment("face")
            .addPathSegment(path)
    }

    /**
     * The use block closes the response once the body is read, even when the status check throws.
     */
    private fun <T> post(url: HttpUrl, body: RequestBody, type: Class<T>): T =
        client.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
            val text = response.body?.string()
            // A non-2xx status or a missing body throws with the path and code, for example a
            // message ending in face/detect: HTTP 500.
            if (!response.isSuccessful || text == null) {
                throw IOException("${url.encodedPath}: HTTP ${response.code}")
            }
            gson.fromJson(text, type)
        }
}
