package app.androidx;

import java.util.concurrent.CancellationException;

/**
 * Coroutine that works on a {@link MessageChannel} and hands its failures to the
 * exception handling of its context.
 */
public class ScopedCoroutine<E> extends ChannelCoroutineBase<E> implements ChannelScope<E> {

    /**
     * Create a scoped coroutine.
     *
     * @param parentContext The coroutineContext for this scope.
     * @param channel Channel for this scope to produce.
     * @param active Is the coroutine active.
     */
    public ScopedCoroutine(@NotNull CoroutineContext parentContext, @NotNull MessageChannel<E> channel, boolean active){
        // The third argument is always false here; only the active flag comes from the caller.
        super(parentContext, channel, false, active);

        //Link this scope to the job of the parent context
        initParentJob(parentContext.get(Job.i0));
    }

    /**
     * Returns true so the failure counts as handled once it has been reported to the context's
     * exception handling.
     */
    @Override
    public boolean handleException(@NotNull Throwable throwable) {
        //Report the exception to the context's exception handling
        CoroutineExceptions.handle(getContext(), throwable);
        return true;
    }

    @Override
    public void onCancelled(@Nullable Throwable cause) {
        final CancellableChannel receiveChannel = getChannel();

        // A null cause cancels the channel with no cause, a CancellationException is passed on as
        // it is, and any other throwable is wrapped in one titled "<simple class name> was
        // cancelled" that keeps it as the cause.
        receiveChannel.cancel(cause != null ?
            cause instanceof CancellationException ?
                (CancellationException) cause : CancellationExceptions.create(DebugStrings.classSimpleName(this) + " was cancelled", cause) : null
        );
    }
}
