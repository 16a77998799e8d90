/*
 * Runs a Runnable either through call, which returns null, or on each subscription, then reports
 * completion or the thrown error.
 */
package app.androidx;

import java.util.concurrent.Callable;

public final class RunnableCompletable<T> extends AbstractFlowable<T> implements Callable<T> {

    public final Runnable action;

    public RunnableCompletable(Runnable action) {
        this.action = action;
    }

    @Override
    public T call() throws Exception {
        action.run();
        return null;
    }

    @Override
    public void subscribeActual(SingleObserver2<? super T> observer) {
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);

        // Disposing inside onSubscribe keeps the action from running.
        if (d.isDisposed()) {
            return;
        }
        try {
            action.run();
        } catch (Throwable ex) {
            // Fatal errors are rethrown; others reach the observer, or the global handler if it
            // disposed meanwhile.
            Exceptions.throwIfFatal(ex);
            if (!d.isDisposed()) {
                observer.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }
            return;
        }

        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
