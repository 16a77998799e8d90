/*
 * Stores a list of AdGuideItem objects as one JSON string, plus a refresh timestamp, in a private
 * SharedPreferences file, and reads them back. All four static methods open the same file by name
 * on every call. Saves and loads meet only through the shared keys, and nothing is held in memory
 * between calls.
 */
package app.androidx;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 广告资源的获取、保存、刷新时间
 */
public class AdResourceCache {
    /**
     * The key text is used exactly as written, so renaming it would orphan lists already saved
     * under it.
     */
    public static final String AD_RESOURCE_LIST_KEY = "SP_AD_RESOURCE_LISE";
    public static final String LAST_REFRESH_TIME_KEY = "LAST_REFRESH_TIME";
    public static final String PREFS_FILE_NAME = "SP_FILE_GUIDE_QUANTITY";

    /**
     * Never returns null. A missing key yields the empty default string, which Gson parses to
     * null, and that becomes an empty list; a parse failure also ends in an empty list.
     */
    public static ArrayList<AdGuideItem> loadAdResources(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        try {
            Type type = new TypeToken<ArrayList<AdGuideItem>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<AdGuideItem> resources = gson.fromJson(sp.getString(AD_RESOURCE_LIST_KEY, ""), type);
            if (resources == null) {
                resources = new ArrayList<>();
            }
            return resources;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception has been printed.
        return new ArrayList<>();
    }

    public static long getLastRefreshTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        // Returns 0 until saveLastRefreshTime has run once.
        return sp.getLong(LAST_REFRESH_TIME_KEY, 0);
    }

    public static void saveAdResources(Context context, ArrayList<AdGuideItem> resources) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        // Replaces the whole stored list. commit() writes synchronously on the calling thread, and
        // its boolean result is ignored.
        sp.edit()
                .putString(AD_RESOURCE_LIST_KEY, new Gson().toJson(resources))
                .commit();
    }

    public static void saveLastRefreshTime(Context context, long lastRefreshTime) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putLong(LAST_REFRESH_TIME_KEY, lastRefreshTime).commit();
    }
}
