/*
 * Flow that passes upstream emissions through a transform function. collect wraps the downstream
 * collector together with the transform in a SafeFlowCollector and collects the upstream into it.
 * snapshot bypasses the transform and returns the upstream's snapshot.
 */
package app.androidx;

import java.util.List;

public final class TransformFlow<T> implements Flow<T> {
   @NotNull
   public final Function22<FlowCollector<? super T>, Continuation<? super Unit>, Object> transform;
   @NotNull
   public final Flow<T> upstream;

   public TransformFlow(@NotNull Flow<? extends T> upstream, @NotNull Function22<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> transform) {
      this.upstream = (Flow)upstream;
      this.transform = (Function22)transform;
   }

   @Override
   @Nullable2
   public Object collect(@NotNull FlowCollector<? super T> collector, @NotNull Continuation<? super Unit> $completion) {
      Object result = this.upstream.collect((FlowCollector)(new SafeFlowCollector(collector, this.transform)), $completion);
      // The suspension marker is passed through so the caller suspends. Any other completed result
      // is reported as Unit.
      return result == CoroutineSuspend.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   @Override
   @NotNull
   public List<T> snapshot() {
      return this.upstream.snapshot();
   }
}
