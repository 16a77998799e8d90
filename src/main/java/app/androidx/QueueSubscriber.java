/*
 * Turns each signal from an upstream source into an entry on a shared queue, so another thread or
 * loop can drain them in order. This object also holds the upstream Subscription in its own
 * reference, forwards demand to it, and on cancel enqueues a sentinel.
 */
package app.androidx;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public final class QueueSubscriber<T> extends AtomicReference<Subscription> implements FlowableSubscriber<T>, Subscription {

    public static final long serialVersionUID = -4875965440900746268L;
    /**
     * Put on the queue by cancel so the consumer can tell cancellation apart from the
     * NotificationLite entries.
     */
    public static final Object CANCELLED_SENTINEL = new Object();
    public final Queue<Object> queue;
    public QueueSubscriber(Queue<Object> queue) {
        this.queue = queue;
    }


    @Override
    public void onSubscribe(Subscription s) {
        // The subscription entry is enqueued only when SubscriptionHelper.i returns true.
        if (SubscriptionHelper.i(this, s)) {
            queue.offer(NotificationLite.subscription(this));
        }
    }

    @Override
    public void cancel() {
        if (SubscriptionHelper.cancel(this)) {
            // marks the cancellation for the consumer of the queue
            queue.offer(CANCELLED_SENTINEL);
        }
    }

    public boolean isCancelled() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onComplete() {
        queue.offer(NotificationLite.complete());
    }

    @Override
    public void onError(Throwable t) {
        queue.offer(NotificationLite.error(t));
    }

    @Override
    public void onNext(T t) {
        queue.offer(NotificationLite.next(t));
    }

    /**
     * Demand goes straight to the upstream subscription held in this reference; the queue plays no
     * part.
     */
    @Override
    public void request(long n) {
        get().request(n);
    }

}
