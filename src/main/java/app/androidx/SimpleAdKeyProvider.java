/*
 * Derives per-ad storage keys by appending suffixes to the app key. For example, the app key
 * "splash" gives "splash_last_load" and "splash_show_times_today".
 */
package app.androidx;

import androidx.annotation.NonNull;

/**
 * Builds the storage keys of an ad by appending fixed suffixes to its key.
 */
public class SimpleAdKeyProvider implements AdKeyProvider {
    public static final String TAG = "SimpleAdKeyProvider";

    /**
     * The suffix fields are static and not final, so reassigning one changes the keys that every
     * instance returns afterwards.
     */
    public static String LAST_LOAD_SUC_KEY_SUFFIX = "_last_load_suc";
    public static String LAST_LOAD_KEY_SUFFIX = "_last_load";
    public static String LAST_SHOW_TIME_KEY_SUFFIX = "_last_show_time";
    public static String SHOW_TIMES_TODAY_KEY_SUFFIX = "_show_times_today";
    public static String AD_LAST_SHOW_DATE_KEY_SUFFIX = "_ad_last_show_date";

    @NonNull
    public String appKey;

    public SimpleAdKeyProvider(@NonNull String appKey) {
        AdLogger.getInstance().log(TAG, "key provider " + appKey);
        this.appKey = appKey;
    }

    @Override
    public String getLastLoadKey() {
        return appKey + LAST_LOAD_KEY_SUFFIX;
    }

    @Override
    public String getAdLastShowDateKey() {
        return appKey + AD_LAST_SHOW_DATE_KEY_SUFFIX;
    }

    @Override
    public String getShowTimesTodayKey() {
        return appKey + SHOW_TIMES_TODAY_KEY_SUFFIX;
    }

    @Override
    public String getLastLoadSucKey() {
        return appKey + LAST_LOAD_SUC_KEY_SUFFIX;
    }

    @Override
    public String getLastShowTimeKey() {
        return appKey + LAST_SHOW_TIME_KEY_SUFFIX;
    }

    @Override
    public String getAdInfoKey() {
        // Unlike the other keys, this one ignores appKey, so every instance returns the same key.
        return "ad_info";
    }
}
