/*
 * Fetches the store catalogue when the returned Observable is subscribed, blocking that thread for
 * the request, and parses the JSON body into a StoreResultBean. The URL is the server_url string
 * resource plus a store segment, with both ids as query values. A missing application context, a
 * non-success status or a missing body each end the stream with an IOException instead of a value.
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
 * Client of the sticker and background store: GET {server_url}store?background={background}&sticker={sticker}
 * answers both catalogues (categories and items) as one [StoreResultBean].
 */
class StoreRepository {
    companion object {
        /**
         * One client, with its connection pool, is shared by every fetch; connecting may take 15
         * seconds and each read may wait up to 30.
         */
        private val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        fun fetchStickerBg(background: Long, sticker: Long): Observable<StoreResultBean> = Observable.fromCallable {
            val context = AppApplication.context ?: throw IOException("no store server")
            val url = context.getString(R.string.server_url).toHttpUrl().newBuilder()
                .addPathSegment("store")
                .addQueryParameter("background", background.toString())
                .addQueryParameter("sticker", sticker.toString())
                .build()
            // use closes the response whether parsing returns or throws.
            client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    throw IOException("store: HTTP ${response.code}")
                }
                Gson().fromJson(body.string(), StoreResultBean::class.java)
            }
        }
    }
}
