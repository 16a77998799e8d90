/*
 * Single that, on each subscription, hands the observer a disposable and then emits the stored
 * value at once.
 */
package app.androidx;

public final class SingleJust<T> extends Single<T> {

    public final T value;

    public SingleJust(T value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        observer.onSubscribe(Disposables.a());
        observer.onSuccess(value);
    }
}
