/*
 * Keeps one selection cache per integer id and exposes a single shared manager. getCacheObserver
 * creates a PhotoCache for an id on first request and returns it as a lifecycle observer; the
 * PhotoCache receives this manager as its callback, whose detach drops that id from the map. The
 * other methods look up the cache by id and delegate to it, doing nothing when the id is -1 or has
 * no cache.
 */
package app.androidx;

import android.util.SparseArray;

import androidx.lifecycle.LifecycleObserver;

import com.calrovan.editor.album.cache.Cache;
import com.calrovan.editor.album.cache.PhotoCache;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlbumCacheManager implements CacheCallback<List<? extends SelectedItem>> {
    @NotNull
    public static final AlbumCacheManager.Companion companion = new AlbumCacheManager.Companion((DefaultConstructorMarker) null);
    /**
     * Created on first access by ManagerInitializer, under a lock, so concurrent first calls share
     * one instance.
     */
    @NotNull
    public static final Lazy<AlbumCacheManager> instance;
    /**
     * Lazily built empty SparseArray from CacheMapInitializer, keyed by cache id.
     */
    @NotNull
    public final Lazy caches;

    public static final Lazy getLazyInstance() {
        return instance;
    }

    private final SparseArray<Cache<List<SelectedItem>>> getCaches() {
        return (SparseArray) this.caches.getValue();
    }

    public final void addSelected(int cacheId, @NotNull SelectedItem selected) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        if (cacheId != -1) {
            Cache<List<SelectedItem>> cache = this.getCaches().get(cacheId);
            if (cache != null) {
                // The single item is wrapped in a one-element list because the cache stores lists.
                cache.addCache(CollectionsKt.listOf(selected));
            }
        }

    }

    @Nullable
    public final List<SelectedItem> getSelected(int cacheId) {
        List<SelectedItem> selected;
        if (cacheId != -1) {
            Cache<List<SelectedItem>> cache = this.getCaches().get(cacheId);
            // Yields null both for id -1 and for an id with no registered cache, so callers cannot
            // tell these apart.
            selected = cache != null ? cache.getCache() : null;
        } else {
            selected = null;
        }

        return selected;
    }

    @Override
    public void detach(int cacheId) {
        // After removal, a later getCacheObserver for the same id builds a new PhotoCache instead
        // of reusing this one.
        this.getCaches().remove(cacheId);
    }

    public final void removeAt(int cacheId, int index) {
        if (cacheId != -1) {
            Cache<List<SelectedItem>> cache = this.getCaches().get(cacheId);
            if (cache != null) {
                cache.remove(index);
            }
        }

    }

    public final void removeByUri(int cacheId, @NotNull String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (cacheId != -1) {
            Cache<List<SelectedItem>> cache = this.getCaches().get(cacheId);
            if (cache != null) {
                cache.remove(uri);
            }
        }

    }

    public final void updateSelected(int cacheId, @NotNull List<SelectedItem> selected) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        if (cacheId != -1) {
            Cache<List<SelectedItem>> cache = this.getCaches().get(cacheId);
            if (cache != null) {
                cache.onCache(selected);
            }
        }

    }

    @NotNull
    public final LifecycleObserver getCacheObserver(int cacheId) {
        Cache cache = this.getCaches().get(cacheId);
        // An existing cache is reused, so repeated calls with the same id return the same observer
        // until detach removes it.
        if (cache == null) {
            cache = new PhotoCache(cacheId, this);
            this.getCaches().put(cacheId, cache);
        }

        return (LifecycleObserver) cache;
    }

    public AlbumCacheManager() {
        this.caches = LazyKt.lazy(CacheMapInitializer.INSTANCE);
    }

    /**
     * Ignores the marker and runs the no-argument constructor; ManagerInitializer calls this
     * overload.
     */
    public AlbumCacheManager(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    static {
        instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ManagerInitializer.INSTANCE);
    }

    public static final class Companion {
        public static final KProperty[] $$delegatedProperties;

        @NotNull
        public final AlbumCacheManager getInstance() {
            // Reads the lazy instance, which creates it on the first call.
            return (AlbumCacheManager) AlbumCacheManager.getLazyInstance().getValue();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        static {
            $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlbumCacheManager.Companion.class), "instance", "getInstance$app_release()Lcom/calrovan/editor/album/cache/DistinctManager;"))};
        }
    }
}
