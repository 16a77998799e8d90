/*
 * Singleton that stores one list of BatchPhoto as a Gson JSON string under the "BATCH_LIST" key of
 * an AppPrefs store created lazily by PreferencesFactory. setBatchPhotos writes the serialized
 * list, or an empty string for null, and getBatchPhotos parses it back, falling back to an empty
 * list.
 */
package app.androidx;

import com.calrovan.editor.ui.batchmode.data.BatchPhoto;

import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BatchPhotoStorage {
    @NotNull
    public static final BatchPhotoStorage INSTANCE = new BatchPhotoStorage();
    @NotNull
    public static final String BATCH_LIST_KEY = "BATCH_LIST";
    @NotNull
    public static final Lazy preferencesLazy = LazyKt.lazy(PreferencesFactory.INSTANCE);
    @NotNull
    public static final Gson gson = new Gson();
    private final AppPrefs getPreferences() {
        return (AppPrefs)preferencesLazy.getValue();
    }

    @NotNull
    public final Gson getGson() {
        return gson;
    }

    @NotNull
    public final List<BatchPhoto> getBatchPhotos() {
        // Returned unchanged when the stored string is empty or when reading or parsing throws,
        // such as a null from getString failing the check below.
        List<BatchPhoto> list = CollectionsKt.emptyList();

        try {
            String strJson = this.getPreferences().getString("BATCH_LIST", null);
            Intrinsics.checkNotNullExpressionValue(strJson, "strJson");
            if (strJson.length() > 0) {
                // The TypeToken subclass keeps the element type, so Gson builds BatchPhoto
                // objects.
                Type turnsType = (new BatchPhotoListType()).getType();
                Object parsed = gson.fromJson(strJson, turnsType);
                Intrinsics.checkNotNullExpressionValue(parsed, "GSON.fromJson(strJson, turnsType)");
                list = (List<BatchPhoto>)parsed;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public final void setBatchPhotos(@Nullable List<BatchPhoto> batchPhotos) {
        if (batchPhotos != null) {
            String str = gson.toJson(batchPhotos);
            this.getPreferences().putString("BATCH_LIST", str);
        } else {
            this.getPreferences().putString("BATCH_LIST", "");
        }
    }
}
