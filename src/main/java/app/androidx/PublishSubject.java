/*
 * Hot multicast subject: each onNext goes only to the observers registered at that moment, and
 * nothing is replayed. The observer list is a copy-on-write array held in an AtomicReference; add
 * and remove retry compareAndSet until their swap wins. The TERMINATED sentinel marks completion
 * or error, and error is set before that swap. Observers that subscribe after termination get the
 * stored terminal event at once. Each PublishDisposable links one observer to this subject and
 * removes itself from the array when disposed.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A subject that relays each item to the observers subscribed at that moment.
 * @param <T> the value type
 */
public final class PublishSubject<T> extends Subject<T> {

    /**
     * Starts as EMPTY. Published arrays are never modified in place; every change installs a new
     * array, so readers can iterate a snapshot without locking.
     */
    public final AtomicReference<PublishDisposable<T>[]> subscribers = new AtomicReference<PublishDisposable<T>[]>(EMPTY);

    /**
     * Creates a new PublishSubject.
     * @param <T> the value type
     * @return the new PublishSubject instance
     */
    @CheckReturnValue
    @NonNull
    public static <T> PublishSubject<T> create() {
        return new PublishSubject<T>();
    }

    @Override
    public boolean hasObservers() {
        return subscribers.get().length != 0;
    }

    @Override
    public boolean hasThrowable() {
        // TERMINATED and EMPTY are separate zero-length arrays compared by identity. This lets a
        // finished subject be told apart from one that just has no observers.
        return subscribers.get() == TERMINATED && error != null;
    }

    @Override
    public Throwable getThrowable() {
        return subscribers.get() == TERMINATED ? error : null;
    }

    @Override
    public boolean hasComplete() {
        return subscribers.get() == TERMINATED && error == null;
    }

    public boolean add(PublishDisposable<T> ps) {
        // The loop retries when another thread swapped the array between the get and the
        // compareAndSet.
        for (;;) {
            PublishDisposable<T>[] a = subscribers.get();
            if (a == TERMINATED) {
                return false;
            }

            int len = a.length;
            @SuppressWarnings("unchecked")
            PublishDisposable<T>[] b = new PublishDisposable[len + 1];
            System.arraycopy(a, 0, b, 0, len);
            b[len] = ps;

            if (subscribers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void remove(PublishDisposable<T> ps) {
        for (;;) {
            PublishDisposable<T>[] a = subscribers.get();
            // Nothing to remove from an empty or terminated subject. An observer that is not found
            // also returns with no change.
            if (a == TERMINATED || a == EMPTY) {
                return;
            }

            int len = a.length;
            int j = -1;
            for (int i = 0; i < len; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            PublishDisposable<T>[] b;
            // Removing the last observer reuses EMPTY instead of allocating. Otherwise the two
            // arraycopy calls close the gap: removing index 1 from [a,b,c] copies a, then c into
            // position 1, giving [a,c].
            if (len == 1) {
                b = EMPTY;
            } else {
                b = new PublishDisposable[len - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, len - j - 1);
            }

            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete() {
        if (subscribers.get() == TERMINATED) {
            return;
        }
        // getAndSet takes the current list atomically. If onComplete races with another onComplete
        // or onError, the losing call receives TERMINATED, which is empty, so its observers are
        // notified only once.
        for (PublishDisposable<T> s : subscribers.getAndSet((PublishDisposable<T>[])TERMINATED)) {
            s.complete();
        }
    }

    public Throwable error;

    @SuppressWarnings("unchecked")
    @Override
    public void onError(Throwable e) {
        ObjectHelper.requireNonNull(e, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        // An error that arrives after termination goes to the global RxJavaPlugins handler instead
        // of being dropped.
        if (subscribers.get() == TERMINATED) {
            RxJavaPlugins.onError(e);
            return;
        }
        error = e;
        for (PublishDisposable<T> s : subscribers.getAndSet((PublishDisposable<T>[])TERMINATED)) {
            s.error(e);
        }
    }

    @Override
    public void onNext(T t) {
        ObjectHelper.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Iterates the snapshot taken by get, so an observer added during this loop does not
        // receive this item.
        for (PublishDisposable<T> s : subscribers.get()) {
            s.next(t);
        }
    }

    @Override
    public void onSubscribe(Disposable s) {
        // Once terminated, the subject has no use for a new upstream, so that upstream is
        // disposed.
        if (subscribers.get() == TERMINATED) {
            s.dispose();
        }
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        PublishDisposable<T> ps = new PublishDisposable<T>(observer, this);
        // onSubscribe runs before add, so the observer can dispose immediately. That dispose finds
        // nothing to remove, so the isDisposed check removes the entry after it is added.
        observer.onSubscribe(ps);
        if (add(ps)) {
            if (ps.isDisposed()) {
                remove(ps);
            }
        } else {
            // add fails only after termination. A null error then means the subject completed
            // normally.
            Throwable ex = error;
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }

    /**
     * The AtomicBoolean value is the disposed flag. compareAndSet in dispose makes it idempotent,
     * so remove runs at most once per instance.
     */
    public static final class PublishDisposable<T> extends AtomicBoolean implements Disposable {


        public static final long serialVersionUID = 3562861878281475070L;
        public final Observer2<? super T> downstream;
        public final PublishSubject<T> parent;

        public PublishDisposable(Observer2<? super T> downstream, PublishSubject<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }

        public void complete() {
            if (!get()) {
                downstream.onComplete();
            }
        }

        public void error(Throwable t) {
            // An error for an observer that is already disposed goes to RxJavaPlugins rather than
            // to the downstream.
            if (get()) {
                RxJavaPlugins.onError(t);
            } else {
                downstream.onError(t);
            }
        }

        public void next(T t) {
            if (!get()) {
                downstream.onNext(t);
            }
        }
    }
    @SuppressWarnings("rawtypes")
    public static final PublishDisposable[] TERMINATED = new PublishDisposable[0];

    @SuppressWarnings("rawtypes")
    public static final PublishDisposable[] EMPTY = new PublishDisposable[0];
}
