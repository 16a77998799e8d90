/*
 * Declares a generic task contract: waiting for results or values, a continuation getter, handle
 * subscription, completion and cancellation checks, and exceptional completion.
 */
package app.androidx;

@Keep3
public interface SuspendableTask<R> {
    @Nullable
    Object awaitResult(@Nullable CoroutineSupport.PendingOp pendingOp);
    @NotNull
    Continuation<R> getStateFlow();
    void subscribe(@NotNull DisposableHandle disposableHandle);
    @Nullable
    Object awaitValue(@NotNull AtomicOpHolder atomicOpHolder);
    boolean isCompleted();
    boolean isCancelled();
    void completeExceptionally(@NotNull Throwable throwable);
}
