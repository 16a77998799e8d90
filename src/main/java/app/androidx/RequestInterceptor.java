package app.androidx;

/**
 * Wraps or replaces the observer. Any exception it throws reaches the caller.
 */
public interface RequestInterceptor {

    /**
     * Wraps the given downstream observer into the observer used upstream.
     *
     * @param observer the downstream observer
     * @return the observer to be used upstream
     */
    @NonNull2
    CompletableObserver apply(@NonNull2 CompletableObserver observer) throws Exception;
}
