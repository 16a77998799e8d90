/*
 * Declares a two-argument function that gives a typed result from evaluate and an untyped one from
 * evaluateBoxed, and can return a nested Builder view of itself.
 */
package app.androidx;

import app.androidx.by2;
import app.androidx.ih4;
import app.androidx.jh4;
import app.androidx.me3;
import app.androidx.s83;

public interface BinaryFunction<D, E, V> extends me3<V>, s83<D, E, V> {
   V evaluate(D first, E second);

   @by2(
      version = "1.1"
   )
   @jh4
   Object evaluateBoxed(D first, E second);

   @ih4
   BinaryFunction.Builder<D, E, V> asBuilder();

   public interface Builder<D, E, V> extends me3.c<V>, s83<D, E, V> {
   }
}
