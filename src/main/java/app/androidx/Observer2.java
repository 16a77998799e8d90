package app.androidx;

/**
 * Items and errors are annotated non-null, so implementations need not null-check t or e.
 */
public interface Observer2<T> {

    /**
     * Receives the handle with which the connection can be disposed.
     */
    void onSubscribe(@NonNull2 Disposable d);

    /**
     * Receives a new item.
     *
     * @param t the emitted item
     */
    void onNext(@NonNull2 T t);

    /**
     * Receives an error.
     *
     * @param e the encountered exception
     */
    void onError(@NonNull2 Throwable e);

    /**
     * Signals completion.
     */
    void onComplete();
}
