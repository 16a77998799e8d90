/*
 * Delays subscribing to the main source until the other Publisher emits its first item or
 * completes. An error from other goes to the downstream instead, and the main source is then never
 * subscribed. TakeUntilMainSubscriber watches other and owns the handoff, while TakeUntilObserver
 * forwards every main-source signal unchanged. The main subscriber is the Disposable given to the
 * downstream, so disposing cancels other and disposes the main-source subscription together.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleTakeUntil2<T, U> extends AbstractFlowableOperator<T, T> {

    public final Publisher<U> other;


    public SingleTakeUntil2(Flowable2<T> source, Publisher<U> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(final SingleObserver2<? super T> s) {
        // Only other is subscribed here; the main subscriber subscribes to source later.
        other.subscribe(new TakeUntilMainSubscriber<>(s, source));
    }

    public static final class TakeUntilObserver<T> extends AtomicReference<Disposable>
            implements SingleObserver2<T> {

        public static final long serialVersionUID = 706635022205076709L;

        public final SingleObserver2<? super T> downstream;

        public TakeUntilObserver(SingleObserver2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Holds the main source's Disposable in this reference, so the main subscriber's
            // dispose and isDisposed can reach it.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T t) {
            downstream.onSuccess(t);
        }
    }

    public static final class TakeUntilMainSubscriber<T> implements FlowableSubscriber<Object>, Disposable {

        public final TakeUntilObserver<T> innerSubscriber;

        public Flowable2<T> source;

        public Subscription upstream;

        public TakeUntilMainSubscriber(SingleObserver2<? super T> downstream, Flowable2<T> source) {
            this.innerSubscriber = new TakeUntilObserver<>(downstream);
            this.source = source;
        }

        // Subscribes to the main source once; the reference is cleared first.
        public void subscribeSource() {
            Flowable2<T> source = this.source;
            this.source = null;
            source.subscribe(innerSubscriber);
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                // The downstream gets its only onSubscribe call here, before demand is requested,
                // so it can dispose before the source starts.
                innerSubscriber.downstream.onSubscribe(this);

                // Requests unbounded demand; only the first item matters, because it cancels this
                // subscription.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
            DisposableHelper.dispose(innerSubscriber);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(innerSubscriber.get());
        }

        @Override
        public void onNext(Object t) {
            // The CANCELLED check lets the handoff happen once: after onNext cancels, a later
            // onComplete is ignored and a later onError goes to RxJavaPlugins.
            if (upstream != SubscriptionHelper.CANCELLED) {
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;

                subscribeSource();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (upstream != SubscriptionHelper.CANCELLED) {
                upstream = SubscriptionHelper.CANCELLED;

                innerSubscriber.downstream.onError(t);
            } else {
                // An error that arrives after the handoff or after dispose can no longer reach the
                // downstream, so it goes to the global handler.
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (upstream != SubscriptionHelper.CANCELLED) {
                upstream = SubscriptionHelper.CANCELLED;

                subscribeSource();
            }
        }
    }
}
