/*
 * Base for iterators over short values: subclasses supply nextShortValue, nextShort forwards to
 * it, and the generic next boxes the result through ShortKt.box. remove always throws, so these
 * iterators cannot change their source.
 */
package app.androidx;

import java.util.Iterator;

@DeprecatedApi(level = DeprecationLevel.ERROR, message = "This class is not going to be stabilized and is to be removed soon.")
@SinceKotlin(version = "1.3")
public abstract class ShortIterator implements Iterator, MappedMarker {
   @Override
   public Object next() {
      return ShortKt.box(this.nextShort());
   }

   /** Returns the next element in the iteration without boxing. */
   public abstract short nextShortValue();

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public final short nextShort() {
      return this.nextShortValue();
   }
}
