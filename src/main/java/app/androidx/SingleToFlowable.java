/*
 * Adapts a Flowable2 source, observed through onSuccess, onError and onComplete, to a Reactive
 * Streams Subscriber: ToFlowableObserver receives the source's signals and forwards them, passing
 * a success value to the inherited complete method.
 */
package app.androidx;

public final class SingleToFlowable<T> extends RxFlowable<T> implements HasUpstream<T> {
    public final Flowable2<T> source;

    public SingleToFlowable(Flowable2<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new ToFlowableObserver<>(s));
    }

    @Override
    public Flowable2<T> source() {
        return source;
    }

    public static final class ToFlowableObserver<T> extends BaseSubscriber<T>
            implements SingleObserver2<T> {

        public static final long serialVersionUID = 7603343402964826922L;

        public Disposable upstream;

        public ToFlowableObserver(Subscriber<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second or null Disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // The downstream receives this object as its Subscription, so its cancel reaches
                // the source.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void cancel() {
            // Cancels the inherited subscription state first, then disposes the source.
            super.cancel();
            upstream.dispose();
        }
    }
}
