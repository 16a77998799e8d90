/*
 * Static helpers for building sets. A BuilderSet is created, a caller-supplied action fills it,
 * and build finishes it; the other helpers wrap one element in a singleton set or copy an array
 * into a TreeSet. build must receive a set made by createSetBuilder or
 * createSetBuilderWithCapacity, because it casts its argument to BuilderSet.
 */
package app.androidx;

import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

public class SetBuildersKt {
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   @ExperimentalApi
   public static final <E> Set<E> build(@NotNull Set<E> builder) {
      Intrinsics.p(builder, "builder");
      // Any Set that is not a BuilderSet fails here with ClassCastException.
      return ((BuilderSet)builder).build();
   }

   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   @ExperimentalApi
   public static final <E> Set<E> createSetBuilder() {
      return (Set)(new BuilderSet());
   }

   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   @ExperimentalApi
   public static final <E> Set<E> createSetBuilderWithCapacity(int capacity) {
      return (Set)(new BuilderSet(capacity));
   }

   @SinceKotlin(
      version = "1.3"
   )
   @InlineOnly
   @ExperimentalApi
   public static final <E> Set<E> buildWithCapacity(int capacity, BlockFunction<? super Set<E>, Unit> builderAction) {
      Intrinsics.p(builderAction, "builderAction");
      Set set = createSetBuilderWithCapacity(capacity);
      // The action must run before build, since build finishes the set the action has filled.
      builderAction.invoke(set);
      return build(set);
   }

   @SinceKotlin(
      version = "1.3"
   )
   @InlineOnly
   @ExperimentalApi
   public static final <E> Set<E> buildSet(BlockFunction<? super Set<E>, Unit> builderAction) {
      Intrinsics.p(builderAction, "builderAction");
      Set set = createSetBuilder();
      builderAction.invoke(set);
      return build(set);
   }

   @NotNull
   public static final <T> Set<T> setOf(T element) {
      // Collections.singleton gives an unmodifiable one-element set, so callers cannot add to it.
      Set set = Collections.singleton(element);
      Intrinsics.o(set,  "singleton(element)");
      return set;
   }

   @NotNull
   public static final <T> TreeSet<T> sortedSetOfComparator(@NotNull Comparator<? super T> comparator, @NotNull T... elements) {
      Intrinsics.p(comparator, "comparator");
      Intrinsics.p(elements, "elements");
      // The result is a TreeSet, which orders by the given comparator and keeps only one of any
      // elements the comparator ranks equal.
      return ArrayCollections.toCollection(elements, new TreeSet<>(comparator));
   }

   @NotNull
   public static final <T> TreeSet<T> sortedSetOf(@NotNull T... elements) {
      Intrinsics.p(elements, "elements");
      return ArrayCollections.toCollection(elements, new TreeSet<>());
   }
}
