/*
 * Wraps each rail of a parallel flowable so every item is first passed to a consumer, and a
 * consumer failure is resolved by an error handler that decides, per failure, whether to stop,
 * fail, drop the item or run the consumer again. subscribe builds one wrapper per downstream
 * subscriber and subscribes the source with them; each wrapper forwards request and cancel to its
 * upstream and keeps a done flag so downstream gets at most one terminal signal. Conditional
 * subscribers get a variant that reports the downstream's acceptance back upstream.
 */
package app.androidx;

public final class RetryFlowable<T> extends ParallelFlowable<T> {
    /**
     * Called with the failure count for the current item, starting at 1, and the thrown error; its
     * result picks what happens next.
     */
    public final BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> errorHandler;
    /**
     * Run on every item before it is sent downstream; throwing is what triggers the error handler.
     */
    public final Consumer<? super T> predicate;
    public final ParallelFlowable<T> source;

    public RetryFlowable(ParallelFlowable<T> source, Consumer<? super T> predicate, BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> action) {
        this.source = source;
        this.predicate = predicate;
        this.errorHandler = action;
    }

    @Override
    public int parallelism() {
        return this.source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super T>[] subscribers) {
        // Nothing is subscribed when validate rejects the array.
        if (this.validate(subscribers)) {
            int n = subscribers.length;
            Subscriber[] parents = new Subscriber[n];

            for(int i = 0; i < n; ++i) {
                Subscriber<? super T> s = subscribers[i];
                // Keeping conditional subscribers on the conditional path lets their tryOnNext
                // result reach the source rail.
                if (s instanceof ConditionalSubscriber) {
                    parents[i] = new RetryFlowable.ConditionalRetrySubscriber<>((ConditionalSubscriber)s, this.predicate, this.errorHandler);
                } else {
                    parents[i] = new RetryFlowable.RetrySubscriber(s, this.predicate, this.errorHandler);
                }
            }

            this.source.subscribe(parents);
        }
    }

    public static final class ConditionalRetrySubscriber<T> implements ConditionalSubscriber<T>, Subscription {
        public final ConditionalSubscriber<? super T> downstream;
        public final BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> errorHandler;
        /**
         * Set by the first terminal signal; afterwards items are refused and further errors bypass
         * downstream.
         */
        public boolean done;
        public final Consumer<? super T> predicate;
        public Subscription upstream;

        public ConditionalRetrySubscriber(ConditionalSubscriber<? super T> t, Consumer<? super T> consumer, BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> biFunction) {
            this.downstream = t;
            this.predicate = consumer;
            this.errorHandler = biFunction;
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                // A late error after a terminal signal goes to RxJavaPlugins instead of
                // downstream.
                RxJavaPlugins.onError(t);
            } else {
                this.done = true;
                this.downstream.onError(t);
            }
        }

        @Override
        public void onNext(T t) {
            // An item that was dropped or rejected still used up one unit of demand, so one more
            // is requested to replace it, unless the stream has ended.
            if (!this.tryOnNext(t)) {
                if (!this.done) {
                    this.upstream.request(1L);
                }
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void request(long n) {
            this.upstream.request(n);
        }

        @Override
        public boolean tryOnNext(T t) {
            if (this.done) {
                return false;
            } else {
                // Counts consumer failures for this item only; it starts again at zero for each
                // item.
                long count = 0L;

                accepted: {
                    while(true) {
                        try {
                            this.predicate.accept(t);
                            break accepted;
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);

                            ParallelFailureHandling action;
                            try {
                                BiFunction handler = this.errorHandler;
                                ++count;
                                // Example: with a consumer that throws twice then succeeds and a
                                // handler returning the ordinal-3 action, the consumer runs three
                                // times, the handler sees counts 1 and 2, and the item then goes
                                // downstream.
                                action = (ParallelFailureHandling)ObjectHelper.requireNonNull((ParallelFailureHandling)handler.apply(count, ex), "The errorHandler returned a null item");
                            } catch (Throwable inner) {
                                // If the handler itself throws or returns null, upstream is
                                // cancelled and downstream gets both errors combined.
                                Exceptions.throwIfFatal(inner);
                                this.cancel();
                                this.onError(new CompositeException(ex, inner));
                                return false;
                            }

                            switch (action.ordinal()) {
                                // Ordinal 0 cancels upstream and completes downstream normally,
                                // swallowing the error.
                                case 0:
                                    this.cancel();
                                    this.onComplete();
                                    return false;
                                case 1:
                                // Ordinal 1 and any unlisted ordinal leave the switch and fail the
                                // stream with the original error below.
                                default:
                                    break;
                                // Ordinal 2 drops this item and keeps the stream running.
                                case 2:
                                    return false;
                                // Ordinal 3 runs the consumer again on the same item.
                                case 3:
                                    continue;
                            }

                            this.cancel();
                            this.onError(ex);
                            return false;
                        }
                    }
                }

                // Returns whether downstream accepted the item, so a rejection also leads onNext
                // to request a replacement.
                if (!this.downstream.tryOnNext(t)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Same retry logic for a plain subscriber; delivered items go through onNext, so tryOnNext
     * reports true whenever the consumer succeeds.
     */
    public static final class RetrySubscriber<T> implements ConditionalSubscriber<T>, Subscription {
        public final Subscriber<? super T> downstream;
        public final BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> errorHandler;
        public boolean done;
        public final Consumer<? super T> predicate;
        public Subscription upstream;

        public RetrySubscriber(Subscriber<? super T> t, Consumer<? super T> consumer, BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> biFunction) {
            this.downstream = t;
            this.predicate = consumer;
            this.errorHandler = biFunction;
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                RxJavaPlugins.onError(t);
            } else {
                this.done = true;
                this.downstream.onError(t);
            }
        }

        @Override
        public void onNext(T t) {
            if (!this.tryOnNext(t)) {
                // Requests a replacement for an item that was dropped or refused.
                this.upstream.request(1L);
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void request(long n) {
            this.upstream.request(n);
        }

        @Override
        public boolean tryOnNext(T t) {
            if (this.done) {
                return false;
            } else {
                long count = 0L;

                accepted: {
                    while(true) {
                        try {
                            this.predicate.accept(t);
                            break accepted;
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);

                            ParallelFailureHandling action;
                            try {
                                BiFunction handler = this.errorHandler;
                                ++count;
                                action = (ParallelFailureHandling)ObjectHelper.requireNonNull((ParallelFailureHandling)handler.apply(count, ex), "The errorHandler returned a null item");
                            } catch (Throwable inner) {
                                Exceptions.throwIfFatal(inner);
                                this.cancel();
                                this.onError(new CompositeException(ex, inner));
                                return false;
                            }

                            switch (action.ordinal()) {
                                case 0:
                                    this.cancel();
                                    this.onComplete();
                                    return false;
                                case 1:
                                default:
                                    break;
                                case 2:
                                    return false;
                                case 3:
                                    continue;
                            }

                            this.cancel();
                            this.onError(ex);
                            return false;
                        }
                    }
                }

                // A plain subscriber cannot refuse an item, so delivery always counts as accepted.
                this.downstream.onNext(t);
                return true;
            }
        }
    }
}
