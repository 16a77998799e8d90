package app.androidx;

import android.util.SparseArray;

import com.calrovan.editor.album.cache.Cache;

import java.util.List;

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
