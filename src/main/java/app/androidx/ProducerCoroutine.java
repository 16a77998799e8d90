/*
 * Producer coroutine that turns its block into a continuation bound to itself at construction.
 * onStart launches that continuation cancellably. channel() gets the receive side of the
 * underlying channel, then calls start() before returning it, so reading the channel also starts
 * the producer.
 */
package app.androidx;

public final class ProducerCoroutine<E> extends ChannelProducer<E> {
    @NotNull
    public final Continuation<Unit> job;

    public ProducerCoroutine(@NotNull CoroutineContext parentContext, @NotNull Channel<E> channel, @NotNull Function22<? super ProducerScope<? super E>, ? super Continuation<? super Unit>, ? extends Object> block) {
        super(parentContext, channel, false);
        this.job = Builder.createCoroutine(block, this, this);
    }


    @Override
    public void onStart() {
        Jobs.startCancellable(this.job, this);
    }

    @Override
    @NotNull
    public ReceiveChannel<E> channel() {
        // Fetched before start(), so the returned channel is the one that existed when start ran.
        ReceiveChannel<E> _channel = getChannel().channel();
        this.start();
        return _channel;
    }
}
