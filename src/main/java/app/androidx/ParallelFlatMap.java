/*
 * Parallel operator that maps each item on every rail to a Publisher and merges the inner results
 * back into that same rail. Subscribing wraps each downstream subscriber in a flatMap subscriber
 * built from the mapper, error-delay flag, concurrency limit and prefetch. The source is then
 * subscribed with those wrappers, so the rail count matches the source's parallelism().
 */
package app.androidx;

public final class ParallelFlatMap<T, R> extends ParallelFlowable<R> {

    public final ParallelFlowable<T> source;

    public final Function<? super T, ? extends Publisher<? extends R>> mapper;

    public final boolean delayError;

    public final int maxConcurrency;

    public final int prefetch;

    public ParallelFlatMap(ParallelFlowable<T> source,
            Function<? super T, ? extends Publisher<? extends R>> mapper,
            boolean delayError, int maxConcurrency, int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.delayError = delayError;
        this.maxConcurrency = maxConcurrency;
        this.prefetch = prefetch;
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super R>[] subscribers) {
        // When validate() rejects the subscriber array, the source is never subscribed.
        if (!validate(subscribers)) {
            return;
        }
        int n = subscribers.length;
        Subscriber<T>[] parents = new Subscriber[n];
        for (int i = 0; i < n; i++) {
            // Wrappers keep their index, so source rail i always feeds downstream subscriber i.
            parents[i] = ParallelFlatMapSubscriber.create(subscribers[i], mapper, delayError, maxConcurrency, prefetch);
        }

        source.subscribe(parents);
    }

}
