package app.androidx;

/**
 * A {@link ReferenceDisposable} that works with a {@link Runnable}.
 */
public final class RunnableDisposable extends ReferenceDisposable<Runnable> {
    /**
     * Initializes the {@link Runnable}.
     *
     * @param value the Runnable
     */
    public RunnableDisposable(Runnable value) {
        super(value);
    }

    /**
     * Disposing runs the wrapped Runnable directly on the thread that calls dispose.
     */
    @Override
    public void onDispose(@NonNull Runnable value) {
        value.run();
    }

    @Override
    public String toString() {
        return new StringBuilder("RunnableDisposable(disposed=").append(isDisposed()).append(", ").append(get())
                .append(")").toString();
    }

    public static final long serialVersionUID = -8219729196779211169L;


}
