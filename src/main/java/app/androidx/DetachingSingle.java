/*
 * A Single that subscribes to its source through an ObserverAdapter wrapping each subscriber. The
 * adapter passes on the subscription and then the single success or error. Afterwards, or once
 * disposed, it no longer holds the subscriber, so a finished or cancelled chain does not keep the
 * subscriber reachable.
 */
package app.androidx;

public final class DetachingSingle<T> extends Single<T> {

    public final SingleSource<T> source;

    public DetachingSingle(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> actual) {
        source.subscribe(new ObserverAdapter<>(actual));
    }

    // Drops its reference to the downstream observer once disposed or terminated.
    public static final class ObserverAdapter<T> implements SingleObserver<T>, Disposable {
        public SingleObserver<? super T> downstream;

        public Disposable upstream;

        public ObserverAdapter(SingleObserver<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second Disposable while upstream is already set, so downstream
            // sees onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // Marking upstream DISPOSED before delivering makes isDisposed report true even from
            // inside the downstream callback.
            this.upstream = DisposableHelper.DISPOSED;
            SingleObserver<? super T> a = this.downstream;
            // Any signal that comes after dispose or after an earlier terminal event finds null
            // and is dropped, so on one thread downstream receives at most one terminal call.
            if (a != null) {
                this.downstream = null;
                a.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            this.upstream = DisposableHelper.DISPOSED;
            SingleObserver<? super T> a = this.downstream;
            if (a != null) {
                this.downstream = null;
                a.onError(e);
            }
        }

        @Override
        public void dispose() {
            this.downstream = null;
            // Requires onSubscribe to have run first; before that upstream is null.
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
