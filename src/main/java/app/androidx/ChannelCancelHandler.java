/*
 * A job-handle node that runs when invoked with a cancellation cause. If its stored channel task
 * reports itself cancelled, it passes that task and the stored block to its job's awaitCompletion;
 * otherwise it does nothing.
 */
package app.androidx;

public final class ChannelCancelHandler<T, R> extends JobHandleNode {
    @NotNull
    public final SuspendableTask<R> channel;
    @NotNull
    public final Function22<T, Continuation<? super R>, Object> block;

    public ChannelCancelHandler(@NotNull SuspendableTask<? super R> channel, @NotNull Function22<? super T, ? super Continuation<? super R>, ? extends Object> block) {
        // Unchecked casts narrow the wildcard constructor types to the exact field types.
        this.channel = (SuspendableTask<R>) channel;
        this.block = (Function22) block;
    }

    @Override
    public void onCancel(@Nullable2 Throwable cause) {
        if (channel.isCancelled()) {
            getJob().awaitCompletion(channel, block);
        }
    }

    @Override
    public Object invoke(Object cause) {
        onCancel((Throwable) cause);
        return Unit.INSTANCE;
    }

}
