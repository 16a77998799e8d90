/*
 * Maps each upstream item to a SingleSource and emits only the result of the latest one. A new
 * upstream item disposes and replaces the previous inner observer, so an earlier result not yet
 * emitted is dropped. Upstream is requested without limit, while downstream demand is counted in
 * requested. Upstream signals, inner results and requests all funnel into drain, a loop serialized
 * by the AtomicInteger work counter. EMPTY_INNER in inner marks cancellation or failure, after
 * which no new inner is installed.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class FlowableFlatMapSingle<T, R> extends Flowable<R> {
    public final boolean delayErrors;
    public final Function<? super T, ? extends SingleSource<? extends R>> mapper;
    public final Flowable<T> source;

    public static final class FlatMapSingleSubscriber<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
        /**
         * A sentinel with no parent. Once inner holds it, onNext installs nothing new and drain
         * treats it as no inner.
         */
        public static final InnerObserver<Object> EMPTY_INNER = new InnerObserver<>((FlatMapSingleSubscriber<?, Object>) null);
        public static final long serialVersionUID = -5402190102429853762L;
        public volatile boolean cancelled;
        public final boolean delayErrors;
        public final Subscriber<? super R> downstream;
        public final AtomicThrowable errors;
        /**
         * Counts items sent downstream. Only drain updates it, comparing it with requested to
         * respect demand.
         */
        public long emitted;
        public final AtomicReference<InnerObserver<R>> inner;
        public final Function<? super T, ? extends SingleSource<? extends R>> mapper;
        public volatile boolean done;
        public final AtomicLong requested;
        public Subscription upstream;

        public static final class InnerObserver<R> extends AtomicReference<Disposable> implements SingleObserver<R> {
            public static final long serialVersionUID = 8042919737683345351L;
            public volatile R item;
            public final FlatMapSingleSubscriber<?, R> parent;

            public InnerObserver(FlatMapSingleSubscriber<?, R> flatMapMaybeObserver) {
                this.parent = flatMapMaybeObserver;
            }

            public void dispose() {
                DisposableHelper.a(this);
            }

            @Override
            public void onError(Throwable error) {
                this.parent.innerError(this, error);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableHelper.i(this, disposable);
            }

            @Override
            public void onSuccess(R value) {
                this.item = value;
                this.parent.drain();
            }
        }

        public FlatMapSingleSubscriber(Subscriber<? super R> subscriber,
                                       Function<? super T, ? extends SingleSource<? extends R>> function,
                                       boolean delayErrors) {
            this.downstream = subscriber;
            this.mapper = function;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.requested = new AtomicLong();
            this.inner = new AtomicReference<>();
        }

        public void drain() {
            // Only the caller that moves the counter from 0 runs the loop. Other callers just
            // raise it, which makes the running loop pass again.
            if (getAndIncrement() != 0) {
                return;
            }
            Subscriber<? super R> downstream = this.downstream;
            AtomicThrowable errors = this.errors;
            AtomicReference<InnerObserver<R>> inner = this.inner;
            AtomicLong requested = this.requested;
            long emitted = this.emitted;
            int missed = 1;
            while (!this.cancelled) {
                // Without delayErrors, the first recorded error ends the stream at once, even if a
                // result is waiting.
                if (errors.get() != null && !this.delayErrors) {
                    downstream.onError(errors.h());
                    return;
                }
                boolean isDone = this.done;
                InnerObserver<R> current = inner.get();
                boolean empty = current == null || current == EMPTY_INNER;
                // Completion waits for both upstream done and no live inner, so a pending Single
                // can still deliver first.
                if (isDone && empty) {
                    Throwable error = errors.h();
                    if (error != null) {
                        downstream.onError(error);
                    } else {
                        downstream.onComplete();
                    }
                    return;
                }
                // Emit the latest inner result only when there is demand for it
                if (!empty && current.item != null && emitted != requested.get()) {
                    // Clears inner only if it still holds this observer, so an inner installed by
                    // a concurrent onNext is kept.
                    inner.compareAndSet(current, null);
                    downstream.onNext(current.item);
                    emitted++;
                    continue;
                }
                this.emitted = emitted;
                // A nonzero result means more drain calls arrived meanwhile. Example: a second
                // drain raises the counter to 2, the first loop's addAndGet(-1) returns 1, and the
                // loop runs once more before reaching 0.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        public void innerError(InnerObserver<R> observer, Throwable error) {
            // The error counts only if this observer is still the current inner. Errors from a
            // replaced observer go to RxJavaPlugins.Y instead.
            if (this.inner.compareAndSet(observer, null) && this.errors.a(error)) {
                if (!this.delayErrors) {
                    this.upstream.cancel();
                    disposeInner();
                }
                drain();
                return;
            }
            RxJavaPlugins.Y(error);
        }

        @Override
        public void cancel() {
            // cancelled is set first so a running drain loop exits at its next check.
            this.cancelled = true;
            this.upstream.cancel();
            disposeInner();
        }

        public void disposeInner() {
            InnerObserver innerObserver = this.inner.getAndSet((InnerObserver) EMPTY_INNER);
            if (innerObserver != null && innerObserver != EMPTY_INNER) {
                innerObserver.dispose();
            }
        }

        @Override
        public void onComplete() {
            this.done = true;
            drain();
        }

        @Override
        public void onError(Throwable error) {
            // With delayErrors, the current inner keeps running and drain reports the error only
            // after it finishes.
            if (this.errors.a(error)) {
                if (!this.delayErrors) {
                    disposeInner();
                }
                this.done = true;
                drain();
                return;
            }
            RxJavaPlugins.Y(error);
        }

        @Override
        public void onNext(T t) {
            InnerObserver<R> innerObserver = this.inner.get();
            if (innerObserver != null) {
                innerObserver.dispose();
            }
            SingleSource<? extends R> singleSource;
            try {
                singleSource = (SingleSource) ObjectHelper.g(this.mapper.apply(t), "The mapper returned a null SingleSource");
            } catch (Throwable error) {
                // When the mapper throws or returns null, upstream is cancelled and inner is
                // parked at EMPTY_INNER before the error goes through onError.
                Exceptions.b(error);
                this.upstream.cancel();
                this.inner.getAndSet((InnerObserver) EMPTY_INNER);
                onError(error);
                return;
            }
            InnerObserver<R> innerObserver2 = new InnerObserver<>(this);
            InnerObserver<R> current;
            // Retries the swap until it succeeds, but gives up once EMPTY_INNER appears, so no
            // Single is subscribed after termination.
            do {
                current = this.inner.get();
                if (current == EMPTY_INNER) {
                    return;
                }
            } while (!this.inner.compareAndSet(current, innerObserver2));
            singleSource.subscribe(innerObserver2);
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.l(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Backpressure applies only between drain and downstream, never upstream.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void request(long n) {
            BackpressureHelper.a(this.requested, n);
            drain();
        }
    }

    public FlowableFlatMapSingle(Flowable<T> flowable,
                                 Function<? super T, ? extends SingleSource<? extends R>> function,
                                 boolean delayErrors) {
        this.source = flowable;
        this.mapper = function;
        this.delayErrors = delayErrors;
    }

    @Override
    public void j6(Subscriber<? super R> subscriber) {
        this.source.i6(new FlatMapSingleSubscriber(subscriber, this.mapper, this.delayErrors));
    }
}
