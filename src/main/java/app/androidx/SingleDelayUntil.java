/*
 * Delays subscription to a single source until another Publisher signals. subscribeActual
 * subscribes only to the other publisher. Its first item or its completion subscribes the main
 * source, whose result reaches the observer through ResumeSingleObserver. An error from the other
 * publisher goes to the observer instead, and the main source is then never subscribed. The done
 * flag lets only the first of these signals act.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleDelayUntil<T, U> extends Single<T> {

    public final Subscribable2<T> source;
    public final Publisher<U> otherPublisher;

    public SingleDelayUntil(Subscribable2<T> source, Publisher<U> otherPublisher) {
        this.source = source;
        this.otherPublisher = otherPublisher;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        otherPublisher.subscribe(new DelayUntilSubscriber<>(observer, source));
    }

    public static final class DelayUntilSubscriber<T, U>
            extends AtomicReference<Disposable>
            implements FlowableSubscriber<U>, Disposable {

        public static final long serialVersionUID = -8565274649390031272L;

        public final SingleObserver<? super T> downstream;
        public final Subscribable2<T> source;
        public Subscription upstream;
        public boolean done;

        public DelayUntilSubscriber(SingleObserver<? super T> downstream, Subscribable2<T> source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
                // Requests without limit, since any single item is enough to trigger the switch.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void dispose() {
            upstream.cancel();
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onNext(U t) {
            // The other publisher is cancelled after its first item and onComplete does the
            // switch; any later completion is then ignored through done.
            upstream.cancel();
            onComplete();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error arriving after the switch is routed to RxJavaPlugins rather than to the
                // observer.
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

            // The other source has signalled, so subscribe to the main source now.
            source.subscribe(new ResumeSingleObserver<>(this, downstream));
        }
    }
}
