/*
 * Delivers one fixed value to a subscriber, using its own AtomicInteger value as the state:
 * NO_REQUEST, REQUESTED or CANCELLED. The value leaves by one of two paths: request pushes it
 * through onNext and then onComplete, while the fused path hands it out once through poll. After
 * the value has left, both paths find the state changed and do nothing more.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicInteger;

public final class SingleItemSubscription<T> extends AtomicInteger implements FuseableSubscription<T> {


    public static final long serialVersionUID = -3830916580126663321L;
    public static final int NO_REQUEST      = 0;
    public static final int REQUESTED       = 1;
    public static final int CANCELLED       = 2;


    public final Subscriber<? super T> downstream;

    public final T value;

    public SingleItemSubscription(Subscriber<? super T> downstream, T value) {
        this.downstream = downstream;
        this.value = value;
    }

    @Override
    public void cancel() {
        // Cancelling only changes the state; once the value has been taken, this stops the
        // onComplete that would follow onNext.
        lazySet(CANCELLED);
    }

    @Override
    public void clear() {
        // Marks the value as used, so a later poll returns null.
        lazySet(REQUESTED);
    }

    public boolean isCancelled() {
        return get() == CANCELLED;
    }

    @Override
    public boolean offer(T v) {
        // consumers wouldn't use the offer methods
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offerPair(T v1, T v2) {
        // consumers wouldn't use the offer methods
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean isEmpty() {
        // Returns true once the value has been requested, polled, cleared or cancelled.
        return get() != NO_REQUEST;
    }

    @Nullable
    @Override
    public T poll() {
        if (get() == NO_REQUEST) {
            lazySet(REQUESTED);
            return value;
        }
        return null;
    }

    @Override
    public void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            // The compare-and-set lets only one call emit the value, even when request is called
            // again or from several threads.
            if (compareAndSet(NO_REQUEST, REQUESTED)) {
                Subscriber<? super T> a = downstream;
                a.onNext(value);
                // Skips onComplete when the subscriber cancelled from inside its onNext.
                if (get() != CANCELLED) {
                    a.onComplete();
                }
            }
        }
    }

    @Override
    public int requestFusion(int requestedMode) {
        // only the synchronous fusion mode is granted
        return requestedMode & 1;
    }
}
