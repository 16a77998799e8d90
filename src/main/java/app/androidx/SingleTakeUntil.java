/*
 * Holds back the source's terminal signal until a second Publisher, other, signals.
 * TakeUntilOtherObserver subscribes to the source, stores a success value or error in the shared
 * TakeUntilMainObserver, and only then subscribes that main observer to other. Other's first item,
 * completion or error makes the main observer release the stored outcome downstream. Downstream
 * disposes through TakeUntilOtherObserver, which disposes the source and cancels the subscription
 * to other.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleTakeUntil<T, U> extends AbstractFlowableOperator<T, T> {
    public final Publisher<U> other;

    public SingleTakeUntil(Flowable2<T> source, Publisher<U> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(SingleObserver2<? super T> s) {
        source.subscribe(new TakeUntilOtherObserver<>(s, other));
    }

    public static final class TakeUntilOtherObserver<T, U> implements SingleObserver2<T>, Disposable {
        public final TakeUntilMainObserver<T> main;
        public final Publisher<U> other;

        public Disposable upstream;

        public TakeUntilOtherObserver(SingleObserver2<? super T> downstream, Publisher<U> other) {
            this.main = new TakeUntilMainObserver<>(downstream);
            this.other = other;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first non-null Disposable; downstream then sees this
            // object as its Disposable.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                main.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // Marking the source DISPOSED before subscribing to other means a later dispose only
            // cancels the other subscription.
            upstream = DisposableHelper.DISPOSED;
            main.value = value;

            subscribeOther();
        }

        public void subscribeOther() {
            other.subscribe(main);
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            main.error = e;

            subscribeOther();
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;

            subscribeOther();
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
            SubscriptionHelper.cancel(main);
        }

        @Override
        public boolean isDisposed() {
            // Disposal is tracked on the main observer's subscription, so this turns true after
            // dispose or after the first item from other.
            return main.get() == SubscriptionHelper.CANCELLED;
        }
    }

    public static final class TakeUntilMainObserver<T>
            extends AtomicReference<Subscription>
            implements FlowableSubscriber<Object> {

        public static final long serialVersionUID = -1215060610805418006L;

        public final SingleObserver2<? super T> downstream;

        public T value;
        public Throwable error;

        public TakeUntilMainObserver(SingleObserver2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Requests an unbounded amount from other; a second subscription is refused.
            SubscriptionHelper.setOnce(this, s, Long.MAX_VALUE);
        }

        @Override
        public void onNext(Object t) {
            Subscription s = get();
            // Only the first item acts: it swaps in CANCELLED, cancels other and then delivers the
            // stored outcome.
            if (s != SubscriptionHelper.CANCELLED) {
                lazySet(SubscriptionHelper.CANCELLED);
                s.cancel();
                onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            Throwable ex = error;
            if (ex == null) {
                downstream.onError(t);
            } else {
                // When both the source and other failed, both errors go downstream together, the
                // source's first.
                downstream.onError(new CompositeException(ex, t));
            }
        }

        @Override
        public void onComplete() {
            Throwable ex = error;
            if (ex != null) {
                downstream.onError(ex);
            } else {
                // A null value means the source completed without one, so downstream gets
                // onComplete.
                T v = value;
                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onComplete();
                }
            }
        }
    }
}
