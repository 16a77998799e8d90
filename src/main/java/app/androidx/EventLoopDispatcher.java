/*
 * Abstract base dispatcher whose delay and invokeOnTimeout both fall back to Delay.DefaultImpls,
 * leaving subclasses to supply limitedParallelism and the dispatching itself.
 */
package app.androidx;

public abstract class EventLoopDispatcher extends BaseDispatcher implements Delay {
    public EventLoopDispatcher() {}

    /**
     * The marker argument is ignored; this only runs the no-argument constructor.
     */
    public EventLoopDispatcher(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    @Nullable2
    public Object delay(long timeMillis, @NotNull Continuation<? super Unit> continuation) {
        return Delay.DefaultImpls.delay(this, timeMillis, continuation);
    }

    @NotNull
    public abstract EventLoopDispatcher limitedParallelism();

    @Override
    @NotNull
    public DisposableHandle invokeOnTimeout(long timeMillis, @NotNull Runnable runnable, @NotNull CoroutineContext coroutineContext) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, runnable, coroutineContext);
    }
}
