/*
 * Caches one AppPrefs per preference file name in a static map, so every getInstance call with the
 * same name shares one wrapper over that file. Writes go through apply.
 */
package app.androidx;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrovan.editor.application.AppApplication;

import java.util.HashMap;
import java.util.Map;

/** A named store of text values, kept in the app's SharedPreferences of that name. */
public final class AppPrefs {
    public static final String DEFAULT_NAME = "app_prefs";

    /**
     * Access is guarded by the synchronized getInstance, and entries are never removed.
     */
    private static final Map<String, AppPrefs> INSTANCES = new HashMap<>();

    private final SharedPreferences preferences;

    private AppPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static AppPrefs getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    /**
     * Synchronized so that two threads asking for a new name create only one instance; the first
     * call for a name needs the application context.
     */
    public static synchronized AppPrefs getInstance(String name) {
        AppPrefs prefs = INSTANCES.get(name);
        if (prefs == null) {
            prefs = new AppPrefs(AppApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
            INSTANCES.put(name, prefs);
        }
        return prefs;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so an immediate
        // getString already sees the new value.
        preferences.edit().putString(key, value).apply();
    }
}
