package app.androidx;

public interface Releasable {

    /**
     * Takes a Continuation, so Kotlin callers see this as a suspending call.
     */
    @Nullable2
    Object awaitData(@NotNull Continuation<? super Unit> continuation);

    int getSize();

    boolean isClosed();

    void release();
}
