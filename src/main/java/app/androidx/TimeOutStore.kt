/*
 * Keeps TimeOutParams as Gson JSON under one preference key. getParams returns a fresh default
 * TimeOutParams when nothing is stored, the string is empty, or parsing throws.
 */
package app.androidx

import com.calrovan.editor.initializer.configparser.bean.TimeOutParams
import com.google.gson.Gson

/** The cut-out timeouts last given by remote config, kept in AppPrefs. */
object TimeOutStore {
    private const val KEY = "scan_time_out_params"

    fun getParams(): TimeOutParams {
        val json = AppPrefs.getInstance().getString(KEY, "")
        if (json.isNullOrEmpty()) return TimeOutParams()
        return try {
            Gson().fromJson(json, TimeOutParams::class.java)
        } catch (e: Exception) {
            TimeOutParams()
        }
    }

    fun saveParams(params: TimeOutParams) {
        AppPrefs.getInstance().putString(KEY, Gson().toJson(params))
    }
}
