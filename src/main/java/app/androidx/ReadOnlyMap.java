/*
 * Wraps a Map as a read-only Map view and adds a lookup that falls back to a function for absent
 * keys. Every read method forwards to the wrapped map, and every mutator throws
 * UnsupportedOperationException.
 */
package app.androidx;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ReadOnlyMap<K, V> implements ReadOnlyMapBase<K, V> {

    @NotNull
    public final Map<K, V> map;
    @NotNull
    public final BlockFunction<K, V> defaultValue;

    /**
     * Stores the given map and function by reference without copying, so later changes made
     * through the original map show through this view.
     */
    public ReadOnlyMap(Map<K, ? extends V> map, BlockFunction<? super K, ? extends V> blockFunction) {
        this.map = (Map<K, V>) map;
        this.defaultValue = (BlockFunction<K, V>) blockFunction;
    }

    public Set<Map.Entry<K, V>> getEntries() {
        return this.getMap().entrySet();
    }

    public Set<K> getKeys() {
        return this.getMap().keySet();
    }

    public int getSize() {
        return this.getMap().size();
    }

    @Override
    public boolean containsKey(Object key) {
        return this.getMap().containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return this.getMap().containsValue(value);
    }

    public Collection<V> getValues() {
        return this.getMap().values();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return this.getEntries();
    }

    /**
     * Equality and hashCode are those of the wrapped map, so this view equals any map with the
     * same entries.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        return this.getMap().equals(other);
    }

    @Override
    @NotNull
    public Map<K, V> getMap() {
        return this.map;
    }

    @Override
    @Nullable
    public V get(Object key) {
        return this.getMap().get(key);
    }

    /**
     * The fallback runs only when the key is truly absent: a key mapped to null returns null,
     * while a missing key returns defaultValue.invoke(key).
     */
    @Override
    public V getWithDefault(K key) {
        Map<K, V> currentMap = this.getMap();
        V value = currentMap.get(key);
        return value == null && !currentMap.containsKey(key) ? this.defaultValue.invoke(key) : value;
    }

    @Override
    public int hashCode() {
        return this.getMap().hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.getMap().isEmpty();
    }

    @Override
    public final Set<K> keySet() {
        return this.getKeys();
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    @NotNull
    public String toString() {
        return this.getMap().toString();
    }

    @Override
    public final Collection<V> values() {
        return this.getValues();
    }

    /**
     * All four mutators throw the same exception, so the view cannot be changed through this
     * object.
     */
    @Override
    public void clear() {
        String message = "Operation is not supported for read-only collection";
        throw new UnsupportedOperationException(message);
    }

    @Override
    public V put(K k, V v) {
        String message = "Operation is not supported for read-only collection";
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> from) {
        String message = "Operation is not supported for read-only collection";
        throw new UnsupportedOperationException(message);
    }

    @Override
    public V remove(Object key) {
        String message = "Operation is not supported for read-only collection";
        throw new UnsupportedOperationException(message);
    }
}
