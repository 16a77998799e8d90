/*
 * Holds named marker symbols and an empty marker, each with a getter, and runs select blocks.
 * select creates a builder bound to the caller's continuation and lets the block register clauses
 * on it. Any exception from the block goes to the builder, and then the builder's result is
 * returned. selectInline does the same between two inline markers. selectOnTimeout converts the
 * time to milliseconds and registers a timeout clause.
 */
package app.androidx;

public final class SelectKt {
   @NotNull
   public static final Object notSelected = new Symbol("NOT_SELECTED");
   @NotNull
   public static final Object alreadySelected = new Symbol("ALREADY_SELECTED");
   @NotNull
   public static final Object undecided = new Symbol("UNDECIDED");
   @NotNull
   public static final Object resumed = new Symbol("RESUMED");
   @NotNull
   public static final EmptyFactory emptyMarker = new EmptyFactory();

   public static final Object getResumed() {
      return resumed;
   }

   public static final EmptyFactory getEmptyMarker() {
      return emptyMarker;
   }

   public static final Object getUndecided() {
      return undecided;
   }

   @NotNull
   public static final Object getAlreadySelected() {
      return alreadySelected;
   }

   @NotNull
   public static final Object getNotSelected() {
      return notSelected;
   }

   @ExperimentalTimeApi
   @ExperimentalSelectApi
   public static final <R> void selectOnTimeout(@NotNull SelectBuilder<? super R> $this$selectOnTimeout, long time, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
      $this$selectOnTimeout.onTimeout(Delays.toDelayMillis(time), block);
   }

   @Nullable2
   public static final <R> Object select(@NotNull Function1<? super SelectBuilder<? super R>, Unit> block, @NotNull Continuation<? super R> $completion) {
      SelectBuilderImpl builder = new SelectBuilderImpl($completion);

      // A throwable raised while the block registers clauses is handed to the builder rather than
      // thrown from here, so the result is still read from the builder afterwards.
      try {
         ((Function1)block).invoke(builder);
      } catch (Throwable e) {
         builder.handleBuilderException(e);
      }

      Object result = builder.getResult();
      // When the result is the suspension marker the caller suspends, and the debug probes are
      // told about it first.
      if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
         DebugProbes.probeCoroutineSuspended($completion);
      }

      return result;
   }

   public static final <R> Object selectInline(Function1<? super SelectBuilder<? super R>, Unit> block, Continuation<? super R> $completion) {
      InlineMarker.mark(0);
      SelectBuilderImpl builder = new SelectBuilderImpl($completion);

      try {
         ((Function1)block).invoke(builder);
      } catch (Throwable e) {
         builder.handleBuilderException(e);
      }

      Object result = builder.getResult();
      if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
         DebugProbes.probeCoroutineSuspended($completion);
      }

      InlineMarker.mark(1);
      return result;
   }
}
