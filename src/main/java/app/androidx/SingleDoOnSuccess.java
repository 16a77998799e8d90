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
            downstream.onSuccess(value);

            try {
                onSuccessAction.accept(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }

    /**
     * Consumer-first variant: calls the consumer with the success item before forwarding the
     * success event to the downstream. Non-static inner class so it can read the outer
     * onSuccessAction.
     */
    public final class SuccessObserver implements SingleObserver<T> {

        public final SingleObserver<? super T> downstream;

        public SuccessObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream disposable is passed through unchanged, so disposing downstream
            // disposes the source.
            this.downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {

            try {
                // The consumer runs before downstream sees the value; if it throws, downstream
                // gets onError instead of onSuccess, never both.
                onSuccessAction.accept(value);
            } catch (Throwable ex) {
                // Fatal errors are rethrown rather than delivered.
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
