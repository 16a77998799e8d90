/*
 * Single operator that runs an Action when the subscriber disposes. The observer keeps the action
 * in its own atomic reference and clears it with getAndSet() on dispose. As a result, the action
 * and the upstream dispose run at most once, even under repeated or concurrent dispose calls.
 * Success and error pass straight through without touching the action.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleDoOnDispose<T> extends Single<T> {

    public final SingleSource<T> source;

    public final Action onDispose;

    public SingleDoOnDispose(SingleSource<T> source, Action onDispose) {
        this.source = source;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new DoOnDisposeObserver<T>(observer, onDispose));
    }

    public static final class DoOnDisposeObserver<T> extends AtomicReference<Action>
    implements SingleObserver<T>, Disposable {

        public static final long serialVersionUID = -8583764624474935784L;

        public final SingleObserver<? super T> downstream;

        public Disposable upstream;

        public DoOnDisposeObserver(SingleObserver<? super T> actual, Action onDispose) {
            this.downstream = actual;
            // The action is stored before the observer is handed to the source, so any later
            // dispose can find it.
            lazySet(onDispose);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate() rejects a second onSubscribe and keeps the first upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            Action a = getAndSet(null);
            // A null action means dispose already ran, so repeat calls skip both the action and
            // the upstream dispose.
            if (a != null) {
                try {
                    a.run();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown; any other failure goes to RxJavaPlugins, so the
                    // upstream is still disposed afterwards.
                    Exceptions.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                }

                upstream.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            // This reflects only the upstream's state, not whether the dispose action has run.
            return upstream.isDisposed();
        }
    }
}
