/*
 * Subscribes a fresh inner observer for each subscriber; that observer runs the consumer on the
 * success value before passing the value on. Subscription and error signals pass through
 * unchanged.
 */
package app.androidx;

/**
 * Calls a consumer with the success item before forwarding the success event to
 * the downstream.
 *
 * @param <T> the value type
 */
public final class SingleDoOnSuccess2<T> extends Single<T> {
    public final Consumer<? super T> onSuccessConsumer;

    public final SingleSource<T> source;

    public SingleDoOnSuccess2(SingleSource<T> source, Consumer<? super T> onSuccessConsumer) {
        this.source = source;
        this.onSuccessConsumer = onSuccessConsumer;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(new SuccessObserver(observer));
    }

    /**
     * The class is not static, so each observer reads the consumer from its enclosing operator.
     */
    public final class SuccessObserver implements SingleObserver<T> {

        public final SingleObserver<? super T> downstream;

        public SuccessObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream disposable is handed over as is, so disposing from downstream disposes
            // the source directly.
            this.downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {

            // If the consumer throws a non-fatal error, the downstream gets that error instead of
            // the value, so it still receives exactly one terminal signal.
            try {
                onSuccessConsumer.accept(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                this.downstream.onError(ex);
                return;
            }

            this.downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }
}
