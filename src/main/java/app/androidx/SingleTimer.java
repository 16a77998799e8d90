/*
 * Emits 0L to the observer after a delay on the given scheduler. One object serves as both the
 * scheduled task and the observer's disposable.
 */
package app.androidx;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Signals a {@code 0L} after the specified delay.
 */
public final class SingleTimer extends Single<Long> {
    public final Scheduler scheduler;

    public final TimeUnit unit;

    public final long delay;

    public SingleTimer(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Long> observer) {
        TimerDisposable disposable = new TimerDisposable(observer);
        // onSubscribe runs before scheduling, so the observer already holds a disposable when the
        // timer fires, even with a zero delay.
        observer.onSubscribe(disposable);
        Disposable task = scheduler.scheduleDirect(disposable, delay, unit);
        // Through replace, if the observer has already disposed, the scheduled task is disposed
        // right away, which cancels the timer.
        disposable.setResource(task);
    }

    public static final class TimerDisposable extends AtomicReference<Disposable>
                implements Disposable, Runnable {

        /**
         * AtomicReference is serializable, hence the serial version id.
         */
        public static final long serialVersionUID = 8465401857522493082L;
        public final SingleObserver<? super Long> downstream;

        public TimerDisposable(SingleObserver<? super Long> observer) {
            this.downstream = observer;
        }

        public void setResource(Disposable resource) {
            DisposableHelper.replace(this, resource);
        }
        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
        @Override
        public void run() {
            // Runs on the scheduler's thread and always emits 0L, whatever the delay was.
            downstream.onSuccess(0L);
        }
    }
}
