/*
 * Forwards at most count items from the source, then cancels it and completes the subscriber.
 * TakeSubscriber keeps two counters: remaining, used only by the signal methods, limits delivered
 * items, while its own atomic value limits the total demand passed upstream through request. A
 * zero count cancels upstream at once and hands the subscriber an empty subscription.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicLong;

public final class FlowableTake<T> extends FlowableBase<T, T> {

    public final long count;

    public FlowableTake(RxFlowable<T> src, long count) {
        super(src);
        this.count = count;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new TakeSubscriber<>(s, count));
    }

    public static final class TakeSubscriber<T> extends AtomicLong implements FlowableSubscriber<T>, Subscription {
        public static final long serialVersionUID = 2288246011222124525L;
        public final Subscriber<? super T> downstream;
        public long remaining;
        public Subscription upstream;

        public TakeSubscriber(Subscriber<? super T> actual, long limit) {
            this.downstream = actual;
            this.remaining = limit;
            this.lazySet(limit);
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.l(this.upstream, s)) {
                // With a zero limit, upstream is not stored and the subscriber is completed
                // through EmptySubscription.a.
                if (remaining == 0) {
                    s.cancel();
                    EmptySubscription.a(downstream);
                } else {
                    this.upstream = s;
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }

        @Override
        public void onNext(T t) {
            long r = remaining;
            // remaining also acts as the terminal flag: once it is zero, later items are ignored,
            // onComplete is dropped and a late error goes to RxJavaPlugins.Y.
            if (remaining > 0) {
                remaining = --r;
                downstream.onNext(t);
                // With limit 2, the second item brings r to 0, so upstream is cancelled right
                // after that item is delivered and completion follows.
                if (r == 0) {
                    upstream.cancel();
                    downstream.onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (remaining > 0) {
                remaining = 0;
                downstream.onError(t);
            } else {
                RxJavaPlugins.Y(t);
            }
        }

        @Override
        public void onComplete() {
            if (remaining > 0) {
                remaining = 0;
                downstream.onComplete();
            }
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.k(n)) {
                for (;;) {
                    long r = get();
                    if (r == 0) {
                        break;
                    }
                    // Clamps n to what is left: with limit 5, request(8) asks upstream for 5 and
                    // later calls find 0 and ask for nothing; compareAndSet retries when another
                    // thread changed the counter meanwhile.
                    long toRequest = r <= n ? r : n;
                    if (compareAndSet(r, r - toRequest)) {
                        upstream.request(toRequest);
                        break;
                    }
                }
            }
        }
    }
}
