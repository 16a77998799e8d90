package app.androidx

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The subscription page's videos last given by remote config, kept in AppPrefs; the built-in
 * SubVideoRepository list until then.
 */
object SubVideoStore {
    private const val KEY = "sub_videos"

    fun getVideos(): MutableList<SubVideo> {
        val json = AppPrefs.getInstance().getString(KEY, "")
        if (!json.isNullOrEmpty()) {
            try {
                return Gson().fromJson(json, object : TypeToken<ArrayList<SubVideo>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return SubVideoRepository.videos.toMutableList()
    }

    fun saveVideos(videos: List<SubVideo>) {
        AppPrefs.getInstance().putString(KEY, Gson().toJson(videos))
    }
}
