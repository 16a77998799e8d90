/*
 * Re-emits a source single's result later on a TaskScheduler. A success always waits for delay in
 * unit. An error waits for the same delay only when delayError is set; otherwise it is scheduled
 * at once with delay 0. subscribeActual hands the downstream one SequentialHandle before
 * subscribing to source. DelayObserver first puts the upstream's handle in it, then replaces that
 * with the handle of the scheduled task, so the downstream's handle always refers to the current
 * stage.
 */
package app.androidx;

import java.util.concurrent.TimeUnit;

public final class DelayedSingle<T> extends BaseSingle<T> {
    public final SingleProducer<? extends T> source;
    public final long delay;
    public final TimeUnit unit;
    public final TaskScheduler scheduler;
    public final boolean delayError;
    public DelayedSingle(SingleProducer<? extends T> source, long delay, TimeUnit unit, TaskScheduler scheduler, boolean delayError) {
        this.source = source;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }
    @Override
    public void subscribeActual(SingleResultObserver<? super T> observer) {
        // The handle reaches the downstream before source.subscribe, so it already exists when the
        // upstream calls onSubscribe, even if that happens inside the subscribe call.
        SequentialHandle sd = new SequentialHandle();
        observer.onSubscribe(sd);
        source.subscribe(new DelayObserver(sd, observer));
    }
    public final class DelayObserver implements SingleResultObserver<T> {
        public final SequentialHandle serialDisposable;
        public final SingleResultObserver<? super T> downstream;
        public DelayObserver(SequentialHandle sd, SingleResultObserver<? super T> observer) {
            this.serialDisposable = sd;
            this.downstream = observer;
        }
        @Override
        public void onError(final Throwable throwable) {
            // Example: delay 2 s with delayError false → the error is still scheduled, with 0
            // delay, so it too goes through scheduler.scheduleDirect.
            serialDisposable.replace(scheduler.scheduleDirect(new ErrorTask(throwable), delayError ? delay : 0, unit));
        }

        public final class ErrorTask implements Runnable {
            public final Throwable throwable;
            public ErrorTask(Throwable throwable) {
                this.throwable = throwable;
            }
            @Override
            public void run() {
                downstream.onError(throwable);
            }
        }

        @Override
        public void onSubscribe(CancelHandle disposable) {
            serialDisposable.replace(disposable);
        }

        @Override
        public void onSuccess(T element) {
            serialDisposable.replace(scheduler.scheduleDirect(new SuccessTask(element), delay, unit));
        }

        public final class SuccessTask implements Runnable {
            public final T element;
            public SuccessTask(T element) {
                this.element = element;
            }
            @Override
            public void run() {
                downstream.onSuccess(element);
            }
        }
    }
}
