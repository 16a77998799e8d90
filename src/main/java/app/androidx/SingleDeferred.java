/*
 * Builds the real Single for each subscriber: it calls supplier, rejects a null result, and
 * subscribes the observer to it. A thrown failure goes through Exceptions.throwIfFatal and is then
 * sent to the observer as an error.
 */
package app.androidx;

import java.util.concurrent.Callable;

public final class SingleDeferred<T> extends Single<T> {

    public final Callable<? extends Subscribable2<? extends T>> supplier;

    public SingleDeferred(Callable<? extends Subscribable2<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        Subscribable2<? extends T> source;

        try {
            source = ObjectHelper.requireNonNull(supplier.call(), "The singleSupplier returned a null SingleSource");
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            EmptyDisposable.error(t, observer);
            return;
        }

        source.subscribe(observer);
    }

}
