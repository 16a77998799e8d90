/*
 * Caches lists of classes keyed by three classes; every map access locks on the ArrayMap, so get,
 * put and clear can run from several threads.
 */
package app.androidx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassTripleCache {
    public final AtomicReference<ClassTriple> reusableKey = new AtomicReference<>();
    public final ArrayMap<ClassTriple, List<Class<?>>> cache = new ArrayMap<>();

    public void clear() {
        synchronized (this.cache) {
            this.cache.clear();
        }
    }

    @Nullable
    public List<Class<?>> get(@NonNull Class<?> clazz1, @NonNull Class<?> clazz2, @NonNull Class<?> clazz3) {
        // One lookup key is reused instead of allocating a new one per query
        ClassTriple key = this.reusableKey.getAndSet(null);
        // getAndSet(null) gives the shared key to one caller at a time; a concurrent caller finds
        // null and builds its own key.
        if (key == null) {
            key = new ClassTriple(clazz1, clazz2, clazz3);
        } else {
            key.set(clazz1, clazz2, clazz3);
        }
        List<Class<?>> result;
        synchronized (this.cache) {
            result = this.cache.get(key);
        }
        // The key goes back only after the lookup, so no other thread rewrites it mid-search; a
        // miss returns null.
        this.reusableKey.set(key);
        return result;
    }

    public void put(@NonNull Class<?> clazz1, @NonNull Class<?> clazz2, @NonNull Class<?> clazz3, @NonNull List<Class<?>> classes) {
        synchronized (this.cache) {
            // A fresh key is stored because the reusable one is rewritten on every get, which
            // would change a key already in the map.
            this.cache.put(new ClassTriple(clazz1, clazz2, clazz3), classes);
        }
    }
}
