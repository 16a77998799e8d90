/*
 * Scope coroutine whose childCancelled() returns false for every cause, so a child's cancellation
 * is not handled by this coroutine.
 */
package app.androidx;

public final class NonCancellableContinuation<T> extends ScopeCoroutine<T> {
    public NonCancellableContinuation(@NotNull CoroutineContext context, @NotNull Continuation<? super T> delegate) {
        super(context, delegate);
    }

    @Override
    public boolean childCancelled(@NotNull Throwable cause) {
        return false;
    }
}
