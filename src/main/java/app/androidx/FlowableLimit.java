/*
 * Passes at most count items from an upstream source to a subscriber, then cancels upstream and
 * completes. subscribeActual wraps the subscriber in LimitSubscriber, which relays each signal and
 * also caps the total demand forwarded upstream at count. With count 0, upstream is cancelled at
 * once and the subscriber gets an empty, completed subscription instead.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class FlowableLimit<T> extends FlowableBase<T, T> {

    public final long count;

    public FlowableLimit(RxFlowable<T> src, long count) {
        super(src);
        this.count = count;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new LimitSubscriber<>(s, count));
    }

    /**
     * The requested counter holds how much may still be asked of upstream, so the total demand
     * sent upstream never exceeds count.
     */
    public static final class LimitSubscriber<T> extends AtomicBoolean implements FlowableSubscriber<T>, Subscription {
        public static final long serialVersionUID = -5636543848937116287L;
        public final Subscriber<? super T> downstream;
        public final long count;
        /**
         * Items still allowed to pass; it is decremented on every onNext, and an item is forwarded
         * only while the value before that decrement is positive.
         */
        public long remaining;
        public Subscription upstream;
        /**
         * Set once a terminal signal has gone downstream, so later onNext, onError and onComplete
         * calls are dropped, with a late error routed to RxJavaPlugins.Y.
         */
        public boolean done;
        private final AtomicLong requested;
        public LimitSubscriber(Subscriber<? super T> actual, long count) {
            this.downstream = actual;
            this.count = count;
            this.remaining = count;
            this.requested = new AtomicLong(count);
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.l(this.upstream, s)) {
                this.upstream = s;

                // With a zero limit the downstream never receives this object: it gets
                // EmptySubscription.a instead, and done blocks any signals upstream might still
                // send.
                if (count == 0) {
                    s.cancel();
                    done = true;
                    EmptySubscription.a(downstream);
                } else {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            long r = remaining;
            // With count 2, the first item leaves remaining at 1 and the second leaves 0, which
            // sets stop; a third item finds r at 0 and is dropped.
            long left = remaining = r - 1;
            if (r > 0) {
                boolean stop = left == 0;
                downstream.onNext(t);

                // The item is delivered before cancelling, so the last allowed item still reaches
                // downstream; onComplete then sets done.
                if (stop) {
                    upstream.cancel();
                    onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.Y(t);
                return;
            }
            done = true;
            upstream.cancel();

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
        public void request(long n) {
            // If SubscriptionHelper.k rejects n, nothing is requested and no signal is sent from
            // here.
            if (!SubscriptionHelper.k(n)) {
                return;
            }
            // Each request is capped by what is left of count. With count 5, request(3) then
            // request(10) asks upstream for 3 and then 2.
            for (;;) {
                long r = requested.get();
                if (r == 0L) {
                    return;
                }
                long toRequest = Math.min(r, n);
                // compareAndSet retries when another thread changed requested between the read and
                // the update, so the amounts handed upstream never add up to more than count.
                if (requested.compareAndSet(r, r - toRequest)) {
                    upstream.request(toRequest);
                    return;
                }
            }

        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
