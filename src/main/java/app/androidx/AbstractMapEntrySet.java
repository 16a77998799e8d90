/*
 * Set of map entries whose contains and remove accept any Object: non-entries give false, entries
 * go to the subclass's matchEntry test or, through removeEntry, to the superclass remove.
 */
package app.androidx;

import java.util.Map;

public abstract class AbstractMapEntrySet<E extends Map.Entry<? extends K, ? extends V>, K, V> extends AbstractSetBase<E> {

   public final boolean containsEntry(@NotNull E element) {
      Intrinsics.p(element, "element");
      return this.matchEntry(element);
   }

   public boolean removeEntry(Map.Entry<?, ?> element) {
      return super.remove(element);
   }

   public abstract boolean matchEntry(@NotNull Map.Entry<? extends K, ? extends V> entry);

   @Override
   public final boolean contains(Object element) {
      // Unchecked cast; the entry's key and value types aren't verified here.
      return element instanceof Map.Entry ? this.containsEntry((E) element) : false;
   }

   @Override
   public final boolean remove(Object element) {
      return element instanceof Map.Entry ? this.removeEntry((Map.Entry<?, ?>) element) : false;
   }
}
