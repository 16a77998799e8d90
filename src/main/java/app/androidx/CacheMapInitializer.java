/*
 * Supplies a new empty SparseArray each time it is invoked; AlbumCacheManager uses the shared
 * INSTANCE as its lazy initializer, so each manager gets one map on first access.
 */
package app.androidx;

import android.util.SparseArray;

import com.calrovan.editor.album.cache.Cache;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class CacheMapInitializer extends Lambda<SparseArray<Cache<List<? extends SelectedItem>>>> implements Function0<SparseArray<Cache<List<? extends SelectedItem>>>> {
    public static final CacheMapInitializer INSTANCE = new CacheMapInitializer();

    @Override
    @NotNull
    public final SparseArray<Cache<List<? extends SelectedItem>>> invoke() {
        return new SparseArray<>();
    }

    public CacheMapInitializer() {
        super(0);
    }
}
