/*
 * Static entry points for a key-value store. Each operation has a form that uses the current store
 * and a "From"/"To"/"Of" form that takes an explicit store. The current store is the one set with
 * setStore, or KeyValueStore.getDefault() while none is set. Every method passes the call straight
 * through to the store.
 */
package app.androidx;

import androidx.annotation.NonNull;

@SuppressWarnings("unchecked")
public final class StoreFacade {
    /**
     * Stays null until setStore is called, and getStore falls back to the default while it is
     * null.
     */
    public static KeyValueStore store;

    public static void clear() {
        clearStore(getStore());
    }

    public static void clearStore(@NonNull KeyValueStore store) {
        store.clear();
    }

    @SuppressWarnings({"unused", "UnusedReturnValue"})
    public static <T> T get(@NonNull String key) {
        return getFrom(key, getStore());
    }

    @SuppressWarnings("UnusedReturnValue")
    public static <T> T getFrom(@NonNull String key, @NonNull KeyValueStore store) {
        return store.get(key);
    }

    @SuppressWarnings({"unused", "UnusedReturnValue"})
    public static <T> T getOrDefault(@NonNull String key, T value) {
        return getOrDefaultFrom(key, value, getStore());
    }

    @SuppressWarnings({"unused", "UnusedReturnValue"})
    public static <T> T getOrDefaultFrom(@NonNull String key, T value, @NonNull KeyValueStore store) {
        return store.getOrDefault(key, value);
    }

    public static int size() {
        return sizeOf(getStore());
    }

    public static int sizeOf(@NonNull KeyValueStore store) {
        return store.size();
    }

    /**
     * Calling setStore(null) returns every later call to the default store.
     */
    public static KeyValueStore getStore() {
        return null == store ? KeyValueStore.getDefault() : store;
    }

    public static void setStore(KeyValueStore target) {
        store = target;
    }

    @SuppressWarnings({"unused", "UnusedReturnValue"})
    public static void put(@NonNull String key, Object value) {
        putTo(key, value, getStore());
    }

    /**
     * Calls putWithTime on the store, passing the time argument unchanged.
     */
    @SuppressWarnings({"SameParameterValue", "unused"})
    public static void putInt(@NonNull String key, Object value, int time) {
        putIntTo(key, value, time, getStore());
    }

    @SuppressWarnings("SameParameterValue")
    public static void putIntTo(@NonNull String key, Object value, int time, @NonNull KeyValueStore store) {
        store.putWithTime(key, value, time);
    }

    public static void putTo(@NonNull String key, Object value, @NonNull KeyValueStore store) {
        store.put(key, value);
    }

    @SuppressWarnings("unused")
    public static Object getObject(@NonNull String key) {
        return getObjectFrom(key, getStore());
    }

    public static Object getObjectFrom(@NonNull String key, @NonNull KeyValueStore store) {
        return store.getObject(key);
    }
}
