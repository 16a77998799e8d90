/*
 * Memory cache of resources, sized by each resource's own size, that shrinks on system memory-trim
 * callbacks and reports each evicted resource to a listener.
 */
package app.androidx;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapLruCache extends LruSizeCache<CacheKey, Resource<?>> implements MemoryCache {
   public ResourceRemovedListener listener;

   public BitmapLruCache(long size) {
      super(size);
   }

   @Override
   @SuppressLint("InlinedApi")
   public void onTrimMemory(int level) {
      // Level 40 and above (background and worse) empties the cache; level 20 (UI hidden) and up,
      // or 15 (running critical), halves it.
      if (level >= 40) {
         evictAll();
      } else if (level >= 20 || level == 15) {
         trimToSize(getMaxSize() / 2);
      }
   }

   @Override
   public void setListener(@NonNull ResourceRemovedListener listener) {
      this.listener = listener;
   }

   @Override
   public int getItemSize(@Nullable Resource<?> item) {
      return item == null ? super.getItemSize(null) : item.getSize();
   }

   @Override
   public void onItemEvicted(@NonNull CacheKey key, @Nullable Resource<?> item) {
      if (listener != null && item != null) {
         listener.onResourceRemoved(item);
      }
   }
}
