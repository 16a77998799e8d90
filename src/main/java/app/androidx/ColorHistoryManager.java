/*
 * Saves and loads a list of color records as a JSON string under one key in the preferences. The
 * preferences are created lazily on first access. Saving sorts the list in place by time, newest
 * first, before writing it. Reading maps a missing or empty value to an empty list, and writing
 * null stores an empty string, which reads back as an empty list.
 */
package app.androidx;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 管理颜色历史记录的存储
 */
@SuppressWarnings("all")
public final class ColorHistoryManager {

    public static final String HISTORY_KEY = "COLOR_HISTORY_LIST";

    public static final ColorHistoryManager INSTANCE = new ColorHistoryManager();

    public static final Lazy prefsLazy = LazyKt.lazy(ColorHistoryPrefsFactory.INSTANCE);

    public static final Gson gson = new Gson();

    private SPUtils prefs() {
        return (SPUtils) prefsLazy.getValue();
    }

    @NotNull
    public final List<ColorRecord> getColorHistory() {
        List<ColorRecord> list = new ArrayList<>();
        String strJson = prefs().getString(HISTORY_KEY, null);
        if (strJson == null) {
            return list;
        }

        // An empty string is what a null save leaves behind, so it returns the empty list without
        // calling Gson.
        if (strJson.length() > 0) {
            Type turnsType = new ColorHistoryListType().getType();
            list = gson.fromJson(strJson, turnsType);
        }
        return list;
    }

    public final Gson getGson() {
        return gson;
    }

    public final void saveColorHistory(@Nullable List<ColorRecord> list) {
        if (list != null) {
            if (list.size() > 1) {
                // Sorts the caller's list in place. For example, times [1, 5, 3] become [5, 3, 1]
                // before being written.
                CollectionsKt.sortWith(list, new ColorHistoryComparator<ColorRecord>());
            }
        }
        if (list != null) {
            String json = gson.toJson(list);
            prefs().put(HISTORY_KEY, json);
        } else {
            prefs().put(HISTORY_KEY, "");
        }
    }
}
