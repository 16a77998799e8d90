/*
 * Resubscribes to a source each time it completes, so its items are emitted count times in total,
 * with Long.MAX_VALUE meaning without end. A SubscriptionArbiter is handed to the subscriber first
 * and receives each round's upstream subscription, so demand carries over between rounds.
 * RepeatSubscriber counts the items of each round and reports them to the arbiter before the next
 * subscription; an error ends the sequence at once.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicInteger;

public final class FlowableRepeat<T> extends FlowableBase<T, T> {

    public final long count;

    public FlowableRepeat(RxFlowable<T> src, long count) {
        super(src);
        this.count = count;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {

        SubscriptionArbiter subscriptionArbiter = new SubscriptionArbiter(false);

        s.onSubscribe(subscriptionArbiter);

        // The first subscription is itself one round, so count 3 leaves 2 repeats; Long.MAX_VALUE
        // is kept as is and never runs out.
        long remaining = count != Long.MAX_VALUE ? count - 1L : Long.MAX_VALUE;

        RepeatSubscriber<T> parent = new RepeatSubscriber<>(s, remaining, subscriptionArbiter, source);

        parent.subscribeNext();
    }

    public static final class RepeatSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T> {
        public static final long serialVersionUID = -7098360935104053232L;
        public final Subscriber<? super T> downstream;
        public final SubscriptionArbiter arbiter;
        public final Publisher<? extends T> source;
        public long remaining;
        /**
         * Items emitted during the current round, passed to arbiter.l and reset before
         * resubscribing.
         */
        public long produced;


        public RepeatSubscriber(Subscriber<? super T> actual, long count, SubscriptionArbiter sa, Publisher<? extends T> source) {
            this.downstream = actual;
            this.arbiter = sa;
            this.source = source;
            this.remaining = count;
        }

        @Override
        public void onSubscribe(Subscription s) {
            arbiter.m(s);
        }

        @Override
        public void onNext(T t) {
            produced++;
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            long r = remaining;
            if (r != Long.MAX_VALUE) {
                remaining = r - 1;
            }
            // r is the value before the decrement: with remaining 1 one more round runs, and the
            // completion after it finds 0 and ends the sequence.
            if (r != 0) {
                subscribeNext();
            } else {
                downstream.onComplete();
            }
        }

        public void subscribeNext() {
            // The AtomicInteger counts pending resubscribe requests; only the caller that raises
            // it from zero runs the loop, so an onComplete fired synchronously inside source.c
            // adds to the count instead of recursing, and the loop subscribes again.
            if (getAndIncrement() == 0) {
                int missed = 1;
                for (;;) {
                    // Leaves the loop without subscribing again whenever arbiter.i returns true.
                    if (arbiter.i()) {
                        return;
                    }

                    long c = produced;
                    if (c != 0L) {
                        produced = 0L;
                        arbiter.l(c);
                    }

                    source.c(this);

                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }
    }
}
