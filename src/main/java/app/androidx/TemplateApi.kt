/*
 * Fetches the template catalogue when the returned Observable is subscribed, blocking that thread
 * for the request, and parses the body with one shared Gson. The ids are joined with commas, so
 * ids 3 and 7 send ids=3,7, and no ids sends an empty value. A missing context, a failed status or
 * a missing body each end the stream with an IOException.
 */
package app.androidx

import com.calrovan.editor.R
import com.calrovan.editor.application.AppApplication
import com.google.gson.Gson
import io.reactivex.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Client of the template service: GET {server_url}template/config?ids={module ids, comma
 * separated} answers the catalogue of those modules as TemplateConfig JSON.
 */
object TemplateApi {

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    private val gson = Gson()

    /** The catalogue, fetched on subscription. */
    fun fetchConfig(vararg moduleIds: Long): Observable<TemplateConfig> = Observable.fromCallable {
        val context = AppApplication.context ?: throw IOException("no template server")
        // addPathSegments splits on the slash, so template and config are added as two path
        // segments.
        val url = context.getString(R.string.server_url).toHttpUrl().newBuilder()
            .addPathSegments("template/config")
            .addQueryParameter("ids", moduleIds.joinToString(","))
            .build()
        client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) {
                throw IOException("template config: HTTP ${response.code}")
            }
            gson.fromJson(body.string(), TemplateConfig::class.java)
        }
    }
}
