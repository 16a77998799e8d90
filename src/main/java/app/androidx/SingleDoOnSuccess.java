/*
 * Passes a single result through to its observer and then hands the same value to an extra
 * consumer. subscribeActual wraps the observer, and the wrapper forwards subscription, disposal
 * and errors unchanged.
 */
package app.androidx;

public final class SingleDoOnSuccess<T> extends Single<T> {

    public final SingleSource<T> source;

    public final Consumer<? super T> onSuccessAction;

    public SingleDoOnSuccess(SingleSource<T> source, Consumer<? super T> action) {
        this.source = source;
        this.onSuccessAction = action;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscription gets its own wrapper, so the consumer runs once per subscriber that
        // succeeds.
        source.subscribe(new DoOnSuccessObserver<>(observer, onSuccessAction));
    }

    public static final class DoOnSuccessObserver<T> implements SingleObserver<T>, Disposable {

        public final SingleObserver<? super T> downstream;

        public final Consumer<? super T> onSuccessAction;

        public Disposable upstream;

        public DoOnSuccessObserver(SingleObserver<? super T> s, Consumer<? super T> onSuccessAction) {
            this.downstream = s;
            this.onSuccessAction = onSuccessAction;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // Downstream receives the value before the consumer runs, so the consumer cannot stop
            // or change delivery.
            downstream.onSuccess(value);

            try {
                onSuccessAction.accept(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A consumer failure goes to RxJavaPlugins rather than downstream, because
                // downstream has already received its success.
                RxJavaPlugins.onError(ex);
            }
        }
    }

}
