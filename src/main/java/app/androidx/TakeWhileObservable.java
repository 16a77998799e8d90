/*
 * Observable operator that relays items while the predicate holds and completes at the first item
 * that fails it. The observer's done flag marks the cut-off. After it, further items are dropped,
 * a further completion is ignored, and a further error goes to RxJavaPlugins instead of
 * downstream.
 */
package app.androidx;

public final class TakeWhileObservable<T> extends AbstractObservableWithUpstream<T, T> {
    public final Predicate<? super T> predicate;

    public TakeWhileObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer2<? super T> t) {
        source.subscribe(new TakeWhileObserver<T>(t, predicate));
    }

    public static final class TakeWhileObserver<T> implements Observer2<T>, Disposable {
        public final Observer2<? super T> downstream;
        public final Predicate<? super T> predicate;
        public Disposable upstream;

        public boolean done;

        public TakeWhileObserver(Observer2<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Items that arrive after termination are dropped without testing the predicate.
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }
            // Example: with the predicate x < 3 over 1, 2, 5, 1, the items 1 and 2 are emitted,
            // and 5 disposes upstream and completes. A trailing 1 that still arrives is dropped by
            // the done check.
            if (b) {
                downstream.onNext(t);
            } else {
                // done is set before disposing, so anything the upstream signals during dispose is
                // ignored.
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // Downstream has already received its terminal signal, so a late error can only go
                // to the global handler.
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
