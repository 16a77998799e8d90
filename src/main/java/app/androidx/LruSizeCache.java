package app.androidx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache which uses an access-ordered map to keep track of used items,
 * and evicts items based on size rather than count.
 * The per-item sizes are calculated by a single method,
 * {@link #sizeOf(Object)}
 * which you may override. Once the total size of all items exceeds
 * the effective maximum size, LRU entries are kicked
 * out.
 * Most methods in this class are synchronized.
 * @param <T> the type of the keys for this <tt>LruSizeCache</tt>
 * @param <Y> the type of the values for this <tt>LruSizeCache</tt>
 */
public class LruSizeCache<T, Y>
{
	public final Map<T, SizedEntry<Y>> entries;
	public final long maxSize;
	public long currentSize;
	public long effectiveMaxSize;

	/**
	 * Constructs a new LRU cache which grows up to given max size.
	 */
	public LruSizeCache(final long size)
	{
		// Access order is on, so get() and put() move an entry to the tail and iteration starts at
		// the least recently used entry. trimToSize evicts from that head.
		entries = new LinkedHashMap<>(100, 0.75f, true);
		maxSize = size;
		effectiveMaxSize = size;
	}

	/**
	 * Returns the size of item for this cache.
	 * Default is 1.
	 */
	public int sizeOf(@Nullable final Y item)
	{
		return 1;
	}

	/**
	 * Notification method allowing for cleanup of when an entry is removed.
	 * Nothing needs to be done by default.
	 */
	public void onEntryRemoved(@NonNull final T key, @Nullable final Y oldValue)
	{
	}

	/**
	 * Trims (or completely evicts) the cache until the current size of the
	 * cache no longer exceeds the effective maximal size.
	 */
	private void trimToCurrentSize()
	{
		trimToSize(effectiveMaxSize);
	}

	/**
	 * Completely evicts the cache, emptying all items.
	 */
	public void evictAll()
	{
		// Evicts while currentSize is above zero, calling onEntryRemoved for each evicted entry.
		trimToSize(0);
	}

	/**
	 * Sets the multiplier to apply to the constructor size.
	 *
	 * @param multiplier the multiplier.
	 */
	public synchronized void setSizeMultiplier(final float multiplier)
	{
		if (multiplier < 0) {
			throw new IllegalArgumentException("Multiplier must be >= 0");
		}
		// The cap is recomputed from the constructor size, not the current cap. For example,
		// maxSize 1000 and multiplier 0.5 give 500, and trimming then runs at once. Multiplier 0
		// gives a cap of 0, so put() stores nothing.
		effectiveMaxSize = Math.round(maxSize * multiplier);
		trimToCurrentSize();
	}

	/**
	 * Returns the effective maximum size of this cache in total.
	 */
	public synchronized long getMaxSize()
	{
		return effectiveMaxSize;
	}

	/**
	 * Returns the current size of the cache.
	 */
	public synchronized long getCurrentSize()
	{
		return currentSize;
	}

	/**
	 * Returns whether this cache has an entry for given key.
	 */
	public synchronized boolean contains(@NonNull final T key)
	{
		return entries.containsKey(key);
	}

	/**
	 * Returns the item for given key, or <tt>null</tt> if there is none.
	 */
	@Nullable
	public synchronized Y get(@NonNull final T key)
	{
		@Nullable
		final SizedEntry<Y> entry = entries.get(key);
		return (entry != null) ? entry.value : null;
	}

	/**
	 * Returns the amount of items in this cache.
	 */
	public synchronized int size()
	{
		return entries.size();
	}

	/**
	 * Adds a value to this cache for given key.
	 * If addition would cause the cache to
	 * subsequently exceed its maximal size,
	 * pushes out the least recently used items.
	 * @param key
	 * @param value
	 * @return the previous value for given key, if any; <tt>null</tt> otherwise
	 */
	@Nullable
	public synchronized Y put(@NonNull final T key, @Nullable final Y value)
	{
		final int size = sizeOf(value);
		// A value whose size reaches the cap is never stored. It goes straight to onEntryRemoved,
		// and any existing entry for the key is left untouched.
		if (size >= effectiveMaxSize) {
			// Too large
			onEntryRemoved(key, value);
			return null;
		}

		// Re-add to map first to update order
		if (value != null) {
			// Null values add no size.
			currentSize += size;
		}
		SizedEntry<Y> old = entries.put(key, value != null ? new SizedEntry<>(value, size) : null);
		if (old != null) {
			currentSize -= old.size;
			// old.value cannot be null because a SizedEntry is only built for a non-null value.
			// Replacing a value with an equal one sends no removal notice.
			if (!old.value.equals(value)) {
				onEntryRemoved(key, old.value);
			}
		}

		// The new entry is now the most recent one, so it is the last candidate for eviction.
		trimToCurrentSize();

		return old != null ? old.value : null;
	}

	/**
	 * Remove value for given key.
	 * @param key
	 * @return the value for given key, if exists; <tt>null</tt> otherwise
	 */
	@Nullable
	public synchronized Y remove(@NonNull final T key)
	{
		@Nullable
		final SizedEntry<Y> value = entries.remove(key);
		if (value == null) {
			return null;
		}

		// Unlike trimToSize, this path does not call onEntryRemoved.
		currentSize -= value.size;
		return value.value;
	}

	/**
	 * Shrink the cache size to given threshold.
	 * @param maxSize the maximum total size for this cache
	 */
	public synchronized void trimToSize(final long maxSize)
	{
		while (currentSize > maxSize) {
			// A fresh iterator is taken on each pass so that its head is always the current least
			// recently used entry.
			final Iterator<Map.Entry<T, SizedEntry<Y>>> iterator = entries.entrySet().iterator();
			final Map.Entry<T, SizedEntry<Y>> last = iterator.next();
			final SizedEntry<Y> toRemove = last.getValue();
			if (toRemove != null) {
				currentSize -= toRemove.size;
			}
			final T key = last.getKey();
			iterator.remove();
			onEntryRemoved(key, toRemove != null ? toRemove.value : null);
		}
	}

	/**
	 * An entry of the size cache, holding a value and its size.
	 * @param <Y> the value class for the containing cache
	 */
	public final static class SizedEntry<Y>
	{
		public final int size;
		public final Y value;

		public SizedEntry(final Y value, final int size)
		{
			this.value = value;
			this.size = size;
		}
	}
}
