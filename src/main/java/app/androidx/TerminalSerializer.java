package app.androidx;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serializes onNext and terminal events through an AtomicInteger "gate".
 */
public final class TerminalSerializer {
    /** Utility class.  */
    public TerminalSerializer() {
        // Every construction throws, so all use goes through the static methods.
        throw new IllegalStateException("No instances!");
    }

    /**
     * Records the error and emits it if no other event is in progress.
     * @param observer the observer to use
     * @param error the error to emit eventually
     * @param wip the AtomicInteger that represents the gate and work-in-progress counter
     * @param terminate the terminate state to combine with the error
     */
    public static void errorObserver(Observer2<?> observer, Throwable error, AtomicInteger wip, ErrorHolder terminate) {
        // The error is emitted here only if the gate was 0. Otherwise the running onNext sees the
        // raised count and emits the combined error itself.
        if (terminate.addError(error)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(terminate.terminate());
            }
        } else {
            // The error could not be added to the terminal state, so it goes to RxJavaPlugins and
            // not to the observer.
            RxJavaPlugins.Y(error);
        }
    }

    /**
     * Records the error and emits it if no other event is in progress.
     * @param subscriber the subscriber to use
     * @param error the error to emit eventually
     * @param wip the AtomicInteger that represents the gate and work-in-progress counter
     * @param terminate the terminate state to combine with the error
     */
    public static void errorSubscriber(Subscriber<?> subscriber, Throwable error, AtomicInteger wip, ErrorHolder terminate) {
        // Same gate protocol as errorObserver.
        if (terminate.addError(error)) {
            if (wip.getAndIncrement() == 0) {
                subscriber.onError(terminate.terminate());
            }
        } else {
            RxJavaPlugins.Y(error);
        }
    }

    /**
     * Does the necessary serialization and termination checking before calling {@link Observer2#onNext(Object)} on
     * the target observer.
     * @param observer the target observer
     * @param value the value to emit
     * @param wip the AtomicInteger that represents the gate and work-in-progress counter
     * @param terminate the terminate state
     * @param <T> the value type
     */
    public static <T> void onNextObserver(Observer2<? super T> observer, T value, AtomicInteger wip, ErrorHolder terminate) {
        // The plain read skips the CAS while the gate is busy. Either way, a value that arrives
        // while another event holds the gate is dropped.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);

            // A nonzero result means a terminal call raised the count during onNext and left the
            // emission to this thread. For example: 0 becomes 1 here, complete makes it 2, and the
            // decrement gives 1, so the terminal event is sent here. The count never returns to 0,
            // so the gate stays closed.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = terminate.terminate();
                if (ex != null) {
                    observer.onError(ex);
                } else {
                    observer.onComplete();
                }
            }
        }
    }


    /**
     * Does the necessary serialization and termination checking before calling {@link Subscriber#onNext(Object)} on
     * the target subscriber.
     * @param subscriber the target subscriber
     * @param value the value to emit
     * @param wip the AtomicInteger that represents the gate and work-in-progress counter
     * @param terminate the terminate state
     * @param <T> the value type
     */
    public static <T> void onNextSubscriber(Subscriber<? super T> subscriber, T value, AtomicInteger wip, ErrorHolder terminate) {
        // Same gate protocol as onNextObserver.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            subscriber.onNext(value);

            if (wip.decrementAndGet() != 0) {
                Throwable ex = terminate.terminate();
                if (ex != null) {
                    subscriber.onError(ex);
                } else {
                    subscriber.onComplete();
                }
            }
        }
    }


    /**
     * Emits the terminal event to the target observer if no other event is in progress:
     * {@link Observer2#onError(Throwable)} if an error was recorded, else onComplete.
     * @param observer the observer to complete
     * @param wip the AtomicInteger that represents the gate and work-in-progress counter
     * @param terminate the terminate state
     */
    public static void completeObserver(Observer2<?> observer, AtomicInteger wip, ErrorHolder terminate) {
        // Only the caller that finds the gate at 0 emits. The increment is never undone, so at
        // most one terminal event gets through the gate.
        if (wip.getAndIncrement() == 0) {
            Throwable ex = terminate.terminate();
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }


    /**
     * Emits the terminal event to the target subscriber if no other event is in progress:
     * {@link Subscriber#onError(Throwable)} if an error was recorded, else onComplete.
     * @param subscriber the subscriber to complete
     * @param wip the AtomicInteger that represents the gate and work-in-progress counter
     * @param terminate the terminate state
     */
    public static void completeSubscriber(Subscriber<?> subscriber, AtomicInteger wip, ErrorHolder terminate) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = terminate.terminate();
            if (ex != null) {
                subscriber.onError(ex);
            } else {
                subscriber.onComplete();
            }
        }
    }
}
