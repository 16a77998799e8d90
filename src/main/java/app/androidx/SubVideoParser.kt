/*
 * Parses the array into SubVideo entries in array order and saves them in place of the stored
 * list; a missing key or a wrong type throws JSONException before anything is saved.
 */
package app.androidx

import org.json.JSONObject

/**
 * Reads remote config 61, {"i":[{"video_type":…,"video_url":…,"video_sort":…}, …]}, into
 * SubVideoStore.
 */
class SubVideoParser {
    fun parse(json: String) {
        val items = JSONObject(json).getJSONArray("i")
        val videos = ArrayList<SubVideo>(items.length())
        for (i in 0 until items.length()) {
            val item = items.getJSONObject(i)
            videos.add(SubVideo(item.getString("video_type"), item.getString("video_url"), item.getInt("video_sort")))
        }
        SubVideoStore.saveVideos(videos)
    }
}
