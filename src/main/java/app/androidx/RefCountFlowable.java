/*
 * Shares one connection to a ConnectableFlowable among many subscribers. It connects once the live
 * subscriber count reaches a threshold and tears the connection down when the count falls back to
 * zero, either at once or after a delay on a scheduler. subscribeActual creates or reuses a
 * ConnectionState and wraps each subscriber in a RefCountSubscriber. A terminal event from that
 * wrapper goes to decrementAndDispose, and a cancellation goes to scheduleCleanup, which may run
 * cleanup directly or through ConnectionState.run on a timer. Every change to counts, flags and
 * the connection field happens while holding the RefCountFlowable instance's lock.
 */
package app.androidx;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class RefCountFlowable<T> extends RxFlowable<T> {
    /**
     * Current shared state; null before the first subscription and again after teardown, so the
     * next subscriber starts a fresh connection.
     */
    public ConnectionState connection;
    public final ConnectableFlowable<T> source;
    /**
     * Threshold of live subscribers at which connect is called.
     */
    public final int subscriberCount;
    public final Scheduler2 scheduler;
    public final long timeoutDuration;
    public final TimeUnit timeUnit;

    /**
     * Connects on the first subscriber with zero delay; the null scheduler is never used because a
     * zero timeout never reaches scheduleDirect.
     */
    public RefCountFlowable(ConnectableFlowable<T> source) {
        this(source, 1, 0L, TimeUnit.NANOSECONDS, null);
    }
    public RefCountFlowable(ConnectableFlowable<T> connectableFlowable, int publisherCount, long timeout, TimeUnit unit, Scheduler2 scheduler) {
        this.source = connectableFlowable;
        this.subscriberCount = publisherCount;
        this.timeoutDuration = timeout;
        this.timeUnit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        boolean shouldConnect;
        ConnectionState state;
        synchronized (this) {
            state = this.connection;
            if (state == null) {
                state = new ConnectionState(this);
                this.connection = state;
            }
            long connectionSubscriberCount = state.subscriberCount;
            // A subscriber arriving while the count is zero cancels any pending delayed cleanup,
            // so the existing connection is reused.
            if (connectionSubscriberCount == 0 && state.timer != null) {
                state.timer.dispose();
            }
            state.subscriberCount = connectionSubscriberCount + 1;
            // Connects exactly once per state: with a threshold of 2, the first subscriber makes
            // the count 1 (no connect) and the second makes it 2 (connect). A third sees connected
            // set and skips.
            if (state.connected || state.subscriberCount != this.subscriberCount) {
                shouldConnect = false;
            } else {
                shouldConnect = true;
                state.connected = true;
            }
        }
        // Subscribing happens before connect and outside the lock, so the subscriber is attached
        // before the source starts emitting. The state is passed as the connect callback and
        // receives the connection Disposable in accept.
        this.source.subscribe(new RefCountSubscriber<>(subscriber, this, state));
        if (shouldConnect) {
            this.source.connect(state);
        }
    }

    /**
     * The AtomicBoolean is a once-only flag, so a completion, error or cancel decrements the
     * shared count at most once per subscriber.
     */
    public static final class RefCountSubscriber<T> extends AtomicBoolean implements FlowableSubscriber<T>, Subscription {
        public static final long serialVersionUID = -7419642935409022375L;
        public final ConnectionState connection;
        public final Subscriber<? super T> downstream;
        public final RefCountFlowable<T> parent;
        public Subscription upstream;

        public RefCountSubscriber(Subscriber<? super T> actual, RefCountFlowable<T> refCount, ConnectionState connection) {
            this.downstream = actual;
            this.parent = refCount;
            this.connection = connection;
        }
        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            if (compareAndSet(false, true)) {
                parent.decrementAndDispose(this.connection);
                this.downstream.onError(e);
                return;
            }
            // An error arriving after the flag is already set cannot reach downstream and is
            // passed to RxJavaPlugins instead.
            RxJavaPlugins.onError(e);
        }

        @Override
        public void onComplete() {
            if (compareAndSet(false, true)) {
                parent.decrementAndDispose(this.connection);
                this.downstream.onComplete();
            }
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // validate rejects a second subscription when upstream is already set.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void request(long life) {
            this.upstream.request(life);
        }

        @Override
        public void cancel() {
            // Upstream is cancelled unconditionally; only the count update is guarded, so a cancel
            // after onComplete does not decrement again.
            this.upstream.cancel();
            if (compareAndSet(false, true)) {
                this.parent.scheduleCleanup(this.connection);
            }
        }
    }


    /**
     * Called on cancellation; it decrements the count and, when the last subscriber of a connected
     * state leaves, starts teardown.
     */
    public void scheduleCleanup(ConnectionState connectionState) {
        SerialDisposable serialDisposable;
        synchronized (this) {
            // A stale state from an earlier connection is ignored.
            if (this.connection == null || this.connection != connectionState) {
                return;
            }
            ConnectionState currentConnectionState = connectionState;
            long count2 = currentConnectionState.subscriberCount - 1;
            currentConnectionState.subscriberCount = count2;
            if (count2 != 0 || !currentConnectionState.connected) {
                return;
            }
            // A zero timeout tears down immediately while still holding the lock; otherwise a
            // timer is stored on the state so a new subscriber can cancel it.
            if (this.timeoutDuration == 0) {
                cleanup(connectionState);
                return;
            }
            serialDisposable = new SerialDisposable();
            currentConnectionState.timer = serialDisposable;
        }
        // the delayed cleanup is scheduled outside the lock
        serialDisposable.replace(this.scheduler.scheduleDirect(connectionState, this.timeoutDuration, this.timeUnit));
    }

    /**
     * Holds the connection's Disposable as its AtomicReference value. Its run method is the
     * delayed-cleanup task, and its accept method is the callback that connect invokes.
     */
    public static final class ConnectionState extends AtomicReference<Disposable> implements Runnable, Consumer<Disposable> {
        public static final long serialVersionUID = -4552101107598366241L;
        /**
         * Set when cleanup ran before connect delivered its Disposable; accept then hands the late
         * Disposable to the source.
         */
        public boolean completed;
        public boolean connected;
        public final RefCountFlowable<?> parent;
        public Disposable timer;
        public long subscriberCount;

        public ConnectionState(RefCountFlowable<?> parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            this.parent.cleanup(this);
        }

        @Override
        public void accept(Disposable disposable) throws Exception {
            // The Disposable is stored first, so cleanup can always read it once it has arrived;
            // the completed check is then made under the parent's lock.
            DisposableHelper.set(this, disposable);
            synchronized (this.parent) {
                if (this.completed) {
                    ((DisposableCallback) this.parent.source).accept(disposable);
                }
            }
        }
    }

    public void cleanup(ConnectionState connectionState) {
        synchronized (this) {
            // Rechecks both conditions because a subscriber may have joined, or a newer connection
            // may have replaced this one, while the timer was pending.
            if (connectionState.subscriberCount == 0 && connectionState == this.connection) {
                this.connection = null;
                // The Disposable is read before it is disposed, so a DisposableCallback source
                // receives the original reference.
                Disposable disposableToClose = connectionState.get();
                DisposableHelper.dispose(connectionState);
                if (this.source instanceof Disposable) {
                    ((Disposable) this.source).dispose();
                } else if (this.source instanceof DisposableCallback) {
                    // A null value means connect has not yet called accept, so the reset is
                    // deferred through the completed flag.
                    if (disposableToClose == null) {
                        connectionState.completed = true;
                    } else {
                        ((DisposableCallback) this.source).accept(disposableToClose);
                    }
                }
            }
        }
    }

    /**
     * Terminal path. It detaches the state if it is still current and cancels its timer, then
     * decrements; when the count reaches zero it resets the source right away, with no delay.
     */
    public void decrementAndDispose(ConnectionState connectionState) {
        synchronized (this) {
            if (!(this.connection == null || this.connection != connectionState || this.connection == null)) {
                this.connection = null;
                if (connectionState.timer != null) {
                    connectionState.timer.dispose();
                }
            }
            ConnectionState currentConnectionState = connectionState;
            long count = currentConnectionState.subscriberCount - 1;
            currentConnectionState.subscriberCount = count;
            if (count == 0) {
                if (this.source instanceof Disposable) {
                    ((Disposable) this.source).dispose();
                } else if (this.source instanceof DisposableCallback) {
                    ((DisposableCallback) this.source).accept(connectionState.get());
                }
            }
        }
    }
}
