/*
 * Merges the items of a source observable with the one value of another single-value source into
 * one downstream stream, completing only after the main source completes and the single's value
 * has been emitted. MergeWithObserver serialises all emissions with its own AtomicInteger as a
 * work counter: an emitter that moves it from 0 to 1 emits directly, others queue their item and
 * leave it to the thread running drainLoop. An error accepted by errors.a hands the other side's
 * subscription to p22.a and is delivered from the drain loop.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.androidx.bq2;
import app.androidx.f12;
import app.androidx.g02;
import app.androidx.j32;
import app.androidx.l02;
import app.androidx.o02;
import app.androidx.p22;
import app.androidx.sr2;
import app.androidx.tf2;
import app.androidx.zn2;
import app.androidx.zz1;

public final class ObservableMergeWithSingle<T> extends tf2<T, T> {
    public final o02<? extends T> other;

    public ObservableMergeWithSingle(zz1<T> source, o02<? extends T> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(g02<? super T> observer) {
        MergeWithObserver<T> parent = new MergeWithObserver<>(observer);
        // Downstream receives the disposable before either source is subscribed, so it can dispose
        // before any item arrives.
        observer.onSubscribe(parent);

        s.subscribe(parent);
        other.a(parent.innerObserver);
    }

    public static final class MergeWithObserver<T> extends AtomicInteger implements g02<T>, f12 {

        public static final long serialVersionUID = -4592979584110982903L;

        public final g02<? super T> downstream;

        public final AtomicReference<f12> upstream;

        public final InnerSingleObserver<T> innerObserver;

        public final bq2 errors;

        public volatile j32<T> queue;

        public T value;

        public static final int STATE_HAS_VALUE = 1;
        public static final int STATE_COMPLETE = 2;

        /**
         * 0 until the single succeeds, STATE_HAS_VALUE while its value waits in value,
         * STATE_COMPLETE once it has been emitted.
         */
        public volatile int state;

        public volatile boolean disposed;

        public volatile boolean done;

        public MergeWithObserver(g02<? super T> actual) {
            this.downstream = actual;
            this.upstream = new AtomicReference<>();
            this.innerObserver = new InnerSingleObserver<>(this);
            this.errors = new bq2();
        }

        @Override
        public void dispose() {
            disposed = true;
            p22.a(upstream);
            p22.a(innerObserver);
            // Only the thread that moves the counter off 0 clears the fields; otherwise a running
            // drain loop sees disposed and clears them.
            if (getAndIncrement() == 0) {
                queue = null;
                value = null;
            }
        }

        @Override
        public boolean isDisposed() {
            return p22.b(upstream.get());
        }

        @Override
        public void onSubscribe(f12 d) {
            p22.i(upstream, d);
        }

        @Override
        public void onNext(T t) {
            // Fast path: with no emission in progress the item goes straight downstream, and if
            // the counter drops back to 0 nothing arrived meanwhile, so no drain is needed.
            if (compareAndSet(0, 1)) {
                downstream.onNext(t);
                if (decrementAndGet() == 0) {
                    return;
                }
            } else {
                j32<T> q = getOrCreateQueue();
                q.offer(t);
                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drainLoop();
        }

        @Override
        public void onError(Throwable e) {
            // Errors from the main source cancel the single and reach downstream only through the
            // drain loop.
            if (errors.a(e)) {
                p22.a(innerObserver);
                drain();
            } else {
                sr2.Y(e);
            }
        }

        @Override
        public void onComplete() {
            // Completion is only recorded; drainLoop sends onComplete once the queue is empty and
            // the single's value has been emitted.
            done = true;
            drain();
        }

        public void onInnerSuccess(T value) {
            if (compareAndSet(0, 1)) {
                downstream.onNext(value);
                // The counter stays at 1 here; drainLoop's addAndGet(-missed) releases it after
                // checking for work that arrived meanwhile.
                state = STATE_COMPLETE;
            } else {
                // value is written before the volatile state, so a drainer that reads
                // STATE_HAS_VALUE also sees the value.
                this.value = value;
                state = STATE_HAS_VALUE;
                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drainLoop();
        }

        public void onInnerError(Throwable ex) {
            if (errors.a(ex)) {
                p22.a(upstream);
                drain();
            } else {
                sr2.Y(ex);
            }
        }

        public void drain() {
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        public void drainLoop() {
            final g02<? super T> actual = downstream;
            // missed is the work count this pass has accounted for. Example: if two more signals
            // raised the counter to 3, addAndGet(-1) returns 2 and the loop runs again, then
            // addAndGet(-2) reaches 0 and exits.
            int missed = 1;

            for (;;) {

                for (;;) {
                    if (disposed) {
                        value = null;
                        queue = null;
                        return;
                    }

                    if (errors.get() != null) {
                        value = null;
                        queue = null;
                        actual.onError(errors.h());
                        return;
                    }

                    int s = state;
                    // The single's value is emitted before any queued main item polled in the same
                    // pass.
                    if (s == STATE_HAS_VALUE) {
                        T value = this.value;
                        this.value = null;
                        s = STATE_COMPLETE;
                        state = s;

                        actual.onNext(value);
                    }

                    boolean d = done;
                    j32<T> q = queue;
                    T v = q != null ? q.poll() : null;
                    boolean empty = v == null;

                    if (d && empty && s == STATE_COMPLETE) {
                        queue = null;
                        actual.onComplete();
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    actual.onNext(v);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        public j32<T> getOrCreateQueue() {
            j32<T> q = queue;
            if (q == null) {
                // The queue exists only once an item had to wait, sized by zz1.bufferSize().
                q = new zn2<>(zz1.bufferSize());
                queue = q;
            }
            return q;
        }

        /**
         * Holds the single's own subscription, so it can be passed to p22.a separately from
         * upstream.
         */
        public static final class InnerSingleObserver<T> extends AtomicReference<f12>
        implements l02<T> {

            public static final long serialVersionUID = -2935427570954647017L;

            public final MergeWithObserver<T> parent;

            public InnerSingleObserver(MergeWithObserver<T> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(f12 d) {
                p22.i(this, d);
            }

            @Override
            public void onSuccess(T value) {
                parent.onInnerSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                parent.onInnerError(e);
            }
        }
    }
}
