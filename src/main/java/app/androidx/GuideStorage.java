/*
 * Keeps the ApkResourceBean list as one JSON string under a single key of the preferences file
 * named by AdResourceCache.PREFS_FILE_NAME. load parses it with Gson and save serializes the whole
 * list to replace what is stored.
 */
package app.androidx;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** The promoted apps with their downloaded files, kept as JSON in the guide preferences. */
public final class GuideStorage {
    public static final String APK_RESOURCE_LIST_KEY = "SP_APK_RESOURCE_LIST";

    private GuideStorage() {
    }

    public static List<ApkResourceBean> load(Context context) {
        String json = context.getSharedPreferences(AdResourceCache.PREFS_FILE_NAME, Context.MODE_PRIVATE)
                .getString(APK_RESOURCE_LIST_KEY, "");
        try {
            // Gson gives null when nothing is stored, and that maps to an empty list. Malformed
            // JSON is caught below and also yields an empty list, so callers never see null.
            List<ApkResourceBean> beans = new Gson().fromJson(json, new TypeToken<ArrayList<ApkResourceBean>>() {
            }.getType());
            return beans == null ? new ArrayList<>() : beans;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static void save(Context context, List<ApkResourceBean> beans) {
        // apply() writes in the background. The list passed in replaces the stored one entirely,
        // so callers must save the full list.
        context.getSharedPreferences(AdResourceCache.PREFS_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(APK_RESOURCE_LIST_KEY, new Gson().toJson(beans)).apply();
    }
}
