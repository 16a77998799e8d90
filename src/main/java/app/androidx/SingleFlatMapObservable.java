/*
 * Turns a Single's success value into one of three terminal signals. The mapper returns a
 * Notification, and FlatMapSingleObserver relays it as onSuccess with its value, as onComplete, or
 * as onError with its error. subscribeActual subscribes the source with that observer, disposal
 * goes straight to the upstream Disposable, and source errors or mapper failures reach downstream
 * onError.
 */
package app.androidx;

@Experimental
public final class SingleFlatMapObservable<T, R> extends AbstractFlowable<R> {

    public final Single<T> source;

    public final Function<? super T, Notification<R>> mapper;

    public SingleFlatMapObservable(Single<T> source, Function<? super T, Notification<R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(SingleObserver2<? super R> downstream) {
        source.subscribe(new FlatMapSingleObserver<>(downstream, mapper));
    }

    public static final class FlatMapSingleObserver<T, R>
            implements SingleObserver<T>, Disposable {

        public final SingleObserver2<? super R> downstream;

        public final Function<? super T, Notification<R>> mapper;

        public Disposable upstream;

        public FlatMapSingleObserver(SingleObserver2<? super R> downstream, Function<? super T, Notification<R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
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
        public void onSubscribe(Disposable upstream) {
            // Only the first Disposable is accepted; downstream receives this observer, so its
            // dispose calls reach upstream.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            Notification<R> result;

            try {
                // A null Notification becomes an error, reported the same way as a mapper
                // exception.
                result = ObjectHelper.requireNonNull(mapper.apply(value), "The selector returned a null Notification");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            // Example: a Notification built from an error is neither onNext nor onComplete, so it
            // falls through to onError with that error.
            if (result.isOnNext()) {
                downstream.onSuccess(result.getValue());
            } else if (result.isOnComplete()) {
                downstream.onComplete();
            } else {
                downstream.onError(result.getError());
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
