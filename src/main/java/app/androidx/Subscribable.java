package app.androidx;

/**
 * A source whose values of type Q can be handed to a suspending collector.
 */
public interface Subscribable<Q> {

    /**
     * Each value of type Q goes to the collector with a continuation. R is the task's type and is
     * not tied to Q.
     */
    @Keep3
    <R> void collect(@NotNull SuspendableTask<? super R> task, @NotNull Function22<? super Q, ? super Continuation<? super R>, ?> collector);
}
