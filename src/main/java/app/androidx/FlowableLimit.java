package app.androidx;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lets at most `count` items through and also caps what is requested upstream.
 */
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
     * The atomic flag marks that the first request has been seen. Only that first request may be
     * widened to unbounded.
     */
    public static final class LimitSubscriber<T> extends AtomicBoolean implements FlowableSubscriber<T>, Subscription {
        public static final long serialVersionUID = -5636543848937116287L;
        public final Subscriber<? super T> downstream;
        public final long count;
        public long remaining;
        public Subscription upstream;
        public boolean done;
        public LimitSubscriber(Subscriber<? super T> actual, long count) {
            this.downstream = actual;
            this.count = count;
            this.remaining = count;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.l(this.upstream, s)) {
                this.upstream = s;

                // With count 0, cancel at once and set done so stray upstream signals are dropped;
                // no item reaches downstream.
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
            // remaining is decremented even past zero, but the r > 0 guard drops extras. With
            // count 2, the third item sees r == 0 and is ignored.
            long left = remaining = r - 1;
            if (r > 0) {
                boolean stop = left == 0;
                downstream.onNext(t);

                if (stop) {
                    upstream.cancel();
                    // Completing through onComplete sets done, so a later completion or error from
                    // upstream is not forwarded.
                    onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // After termination, errors go to RxJavaPlugins.Y instead of downstream.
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
            if (!SubscriptionHelper.k(n)) {
                return;
            }
            // A first request of at least count asks upstream for Long.MAX_VALUE, since onNext
            // cuts off after count anyway. With count 5, request(10) becomes unbounded. A smaller
            // first request, such as request(3), and every later request are passed through
            // unchanged.
            if (!get() && compareAndSet(false, true)) {
                if (n >= count) {
                    upstream.request(Long.MAX_VALUE);
                    return;
                }
            }

            upstream.request(n);

        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
