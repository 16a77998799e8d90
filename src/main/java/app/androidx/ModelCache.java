package app.androidx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Queue;

/**
 * Caches values per model and target size. Keys come from a shared pool. A key held by the cache
 * goes back to the pool only when its entry is removed, so it must not be reused while it is still
 * stored.
 */
public class ModelCache<A, B> {

    public static final int DEFAULT_SIZE = 250;

    public final LruSizeCache<ModelKey<A>, B> cache;

    /**
     * Constructor for a new cache with a size equal to {@link #DEFAULT_SIZE}.
     */
    public ModelCache() {
        this(DEFAULT_SIZE);
    }

    public ModelCache(long size) {
        cache = new LruSizeCache<ModelKey<A>, B>(size) {
            @Override
            public void onEntryRemoved(@NonNull ModelKey<A> key, @Nullable B value) {
                // Evicted keys are returned to the pool. After removal the cache no longer refers
                // to them.
                key.recycle();
            }
        };
    }

    /**
     * Removes all items from the cache.
     */
    public void clear() {
        cache.evictAll();
    }

    /**
     * Returns the cached value for the given model and dimensions, or null if there is none.
     *
     * @param model  The model to retrieve a value for.
     * @param width  The width.
     * @param height The height.
     */
    @Nullable
    public B get(A model, int width, int height) {
        ModelKey<A> key = ModelKey.obtain(model, width, height);
        B result = cache.get(key);
        // The lookup key is needed only for equals and hashCode during get, so it goes back to the
        // pool right away.
        key.recycle();

        return result;
    }

    /**
     * Put the given model value into the cache for the given dimensions.
     *
     * @param model   The model to use as a key base.
     * @param width   The width.
     * @param height  The height.
     * @param value   The value to cache.
     */
    public void put(A model, int width, int height, B value) {
        ModelKey<A> key = ModelKey.obtain(model, width, height);
        // The key is not recycled here because the cache now holds it. onEntryRemoved recycles it
        // later.
        cache.put(key, value);
    }

    @VisibleForTesting
    public static final class ModelKey<A> {
        public static final Queue<ModelKey<?>> KEY_POOL = HashUtils.createQueue(0);
        public int height;
        public int width;
        public A model;

        @SuppressWarnings("unchecked")
        public static <A> ModelKey<A> obtain(A model, int width, int height) {
            ModelKey<A> result;
            // Access to the pool is synchronized on the queue itself, so obtain and recycle may
            // run on different threads.
            synchronized (KEY_POOL) {
                result = (ModelKey<A>) KEY_POOL.poll();
            }
            // If the pool is empty, a new key is allocated.
            if (result == null) {
                result = new ModelKey<>();
            }
            result.init(model, width, height);
            return result;
        }

        private void init(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        public void recycle() {
            synchronized (KEY_POOL) {
                KEY_POOL.offer(this);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ModelKey) {
                ModelKey<?> other = (ModelKey<?>) o;
                // model must be non-null. equals and hashCode call methods on it and would throw a
                // NullPointerException.
                return width == other.width && height == other.height && model.equals(other.model);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Example: with height 2 and width 3, the value is 31*2+3 = 65, then 31*65 +
            // model.hashCode() = 2015 + model.hashCode().
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }
    }
}
