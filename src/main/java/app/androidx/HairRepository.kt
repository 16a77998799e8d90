/*
 * Fetches a module's hairstyles as a cold Observable. Each subscription builds the URL from the
 * server_url resource, runs a blocking OkHttp GET on the subscribing thread, and parses the JSON
 * body with Gson.
 */
package app.androidx

import com.calrovan.editor.R
import com.calrovan.editor.application.AppApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Client of the hair catalogue: GET {server_url}hair?module={module} answers the module's hairstyles as a JSON
 * array of [HairStyleData].
 */
class HairRepository {
    companion object {
        /**
         * One shared client pools connections for every fetch, with 15 s to connect and 30 s to
         * read.
         */
        private val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        fun fetchHairDataList(module: Long): Observable<List<HairStyleData>> = Observable.fromCallable {
            // Without an application context the callable throws, and the Observable emits that as
            // an error.
            val context = AppApplication.context ?: throw IOException("no hair server")
            val url = context.getString(R.string.server_url).toHttpUrl().newBuilder()
                .addPathSegment("hair")
                .addQueryParameter("module", module.toString())
                .build()
            // use closes the response on both the success and the failure path.
            client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    // A non-2xx status or missing body becomes an error, e.g. "hair 7: HTTP 404".
                    throw IOException("hair $module: HTTP ${response.code}")
                }
                Gson().fromJson<List<HairStyleData>>(body.string(), object : TypeToken<List<HairStyleData>>() {}.type)
            }
        }
    }
}
