/*
 * Collects each rail of a parallel source into its own container. subscribe asks the supplier for
 * one fresh container per subscriber, wraps each subscriber in a CollectSubscriber, and only then
 * subscribes the source with the wrapped array. Each CollectSubscriber requests everything, feeds
 * every item with its container to the collector, and on completion emits the filled container as
 * its single value. A supplier failure errors every subscriber before the source is subscribed at
 * all.
 */
package app.androidx;

import java.util.concurrent.Callable;

public final class FlowableCollectWithSupplier<T, C> extends Flowable<C> {

    public final Flowable<? extends T> source;
    public final Callable<? extends C> initialSupplier;
    public final BiConsumer<? super C, ? super T> collector;

    public FlowableCollectWithSupplier(Flowable<? extends T> source, Callable<? extends C> initialSupplier, BiConsumer<? super C, ? super T> collector) {
        this.source = source;
        this.initialSupplier = initialSupplier;
        this.collector = collector;
    }

    @Override
    public int parallelism() {
        // Rail count matches the source, since each source rail feeds exactly one collecting
        // subscriber.
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super C>[] subscribers) {
        if (!validate(subscribers)) {
            return;
        }

        int length = subscribers.length;
        Subscriber<? super T>[] collectSubscribers = new Subscriber[length];

        for (int i = 0; i < length; i++) {
            C initialValue;

            try {
                // A null container is treated as a failure, the same as a supplier that throws.
                initialValue = ObjectHelper.requireNonNull(initialSupplier.call(), "The initialSupplier returned a null value");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // The error reaches every subscriber, including those whose container was already
                // built, and the return skips subscribing the source.
                emitError(subscribers, ex);
                return;
            }

            collectSubscribers[i] = new CollectSubscriber<>(subscribers[i], initialValue, collector);
        }

        source.subscribe(collectSubscribers);
    }

    public void emitError(Subscriber<?>[] subscribers, Throwable ex) {
        for (Subscriber<?> subscriber : subscribers) {
            EmptySubscription.error(ex, subscriber);
        }
    }

    public static final class CollectSubscriber<T, C> extends ScalarSubscriber<T, C> {
        public static final long serialVersionUID2 = -4767392946044436228L;
        public final BiConsumer<? super C, ? super T> collector;

        public C collection;

        public boolean done2;

        public CollectSubscriber(Subscriber<? super C> downstream, C value, BiConsumer<? super C, ? super T> collector) {
            super(downstream);
            this.collection = value;
            this.collector = collector;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                downstream.onSubscribe(this);

                // Unbounded request, because items are folded into the container rather than
                // forwarded, so downstream demand cannot limit them.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void cancel() {
            super.cancel();
            // Upstream is cancelled after the base cancel so no further items reach the collector.
            upstream.cancel();
        }

        @Override
        public void onNext(T t) {
            if (done2) {
                return;
            }
            try {
                collector.accept(collection, t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Upstream is cancelled first so no more items arrive, then the collector's
                // failure is reported as this rail's error.
                cancel();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable t) {
            // A terminal signal arriving after done2 is set goes to the global plugin handler
            // instead of downstream.
            if (done2) {
                RxJavaPlugins.onError(t);
            } else {
                done2 = true;
                // Drops the container reference once the rail has failed, since it will never be
                // emitted.
                collection = null;
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (done2) {
                return;
            }
            done2 = true;
            // Reads and clears the container before complete(v) hands it downstream as the rail's
            // one value.
            C v = collection;
            collection = null;
            complete(v);
        }
    }
}
