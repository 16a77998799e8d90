/*
 * Emitter contract: deliver a success value or an error, set a cancellable, check disposal,
 * receive a subscription.
 */
package app.androidx;

public interface SingleResultEmitter<T> {

    void onSuccess(@NotNull2 T success);

    void onError(@NotNull2 Throwable error);

    boolean tryOnError(@NotNull2 Throwable error);

    void setCancellable(@Nullable Disposable disposable);

    boolean isDisposed();

    void onSubscribe(@Nullable Subscription s);
}
