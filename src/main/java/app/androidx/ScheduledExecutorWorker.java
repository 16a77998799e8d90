/*
 * Scheduler worker backed by one ScheduledExecutorService, built by SchedulerPoolFactory from the
 * given thread factory. Every path first passes the task through RxJavaPlugins.onSchedule, then
 * wraps it in a task object that receives its Future. One-shot tasks are submitted at once when
 * the delay is zero or negative, and scheduled otherwise. A RejectedExecutionException goes to
 * RxJavaPlugins.onError instead of being thrown. dispose and shutdown flip the same flag, so only
 * the first of them reaches the executor.
 */
package app.androidx;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledExecutorWorker extends Scheduler.Worker implements Disposable {

    /**
     * volatile, so a disposal on one thread is seen by schedule on another.
     */
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;

    @Override
    @NonNull
    public Disposable schedule(@NonNull Runnable run) {
        // Passing a null unit works because a delay of 0 takes the submit branch, which never
        // reads the unit.
        return schedule(run, 0, null);
    }

    @NonNull
    @Override
    public Disposable schedule(@NonNull Runnable action, long delayTime, @NonNull TimeUnit unit) {
        // Once disposed, tasks are dropped and get a no-op Disposable; they never reach the
        // stopped executor.
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(action, delayTime, unit, null);
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
    @NonNull
    public ScheduledRunnable scheduleActual(Runnable run, long delayTime, @NonNull TimeUnit unit, @CanBeNull DisposableSet parent) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);
        if (parent != null) {
            // If add returns false, the task is returned without ever being submitted.
            if (!parent.add(sr)) {
                return sr;
            }
        }
        Future<?> f;
        try {
            if (delayTime <= 0) {
                // The Callable cast selects the submit and schedule overloads that take a
                // Callable.
                f = executor.submit((Callable<Object>)sr);
            } else {
                f = executor.schedule((Callable<Object>)sr, delayTime, unit);
            }
            // The Future is attached only after a successful submit; on rejection sr never gets
            // one.
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            if (parent != null) {
                // Removing the rejected task keeps it from staying in the parent set. The
                // unsubmitted sr is still returned.
                parent.remove(sr);
            }
            RxJavaPlugins.onError(ex);
        }

        return sr;
    }



    public ScheduledExecutorWorker(ThreadFactory factory) {
        executor = SchedulerPoolFactory.create(factory);
    }

    /**
     * Does not check disposed and relies on the executor rejecting work after a shutdown.
     */
    public Disposable scheduleDirect(Runnable decoratedRun, long delayTime, TimeUnit unit) {
        ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(decoratedRun));
        Future<?> f;
        try {
            if (delayTime <= 0) {
                f = executor.submit(task);
            } else {
                f = executor.schedule(task, delayTime, unit);
            }
            task.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            // Unlike scheduleActual, a rejection here returns EmptyDisposable instead of the task.
            return EmptyDisposable.INSTANCE;
        }

        return task;
    }


    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        // A period of zero or less bypasses fixed-rate scheduling. Only the first run is submitted
        // or scheduled here, and the wrapper is given the executor. For example, period 0 with
        // initialDelay 100 ms schedules the first run 100 ms out.
        if (period <= 0L) {
            InstantPeriodicTask periodicWrapper = new InstantPeriodicTask(decoratedRun, executor);

            Future<?> f;
            try {
                if (initialDelay <= 0L) {
                    f = executor.submit(periodicWrapper);
                } else {
                    f = executor.schedule(periodicWrapper, initialDelay, unit);
                }
                periodicWrapper.setFirst(f);
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return periodicWrapper;
        }

        ScheduledPeriodicTask periodicWrapper = new ScheduledPeriodicTask(decoratedRun);

        try {
            // scheduleAtFixedRate needs a positive period, which the branch above guarantees. For
            // example, initialDelay 0 and a period of 1 second start runs at 0, 1 and 2 seconds.
            Future<?> f = executor.scheduleAtFixedRate(periodicWrapper, initialDelay, period, unit);
            periodicWrapper.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }

        return periodicWrapper;
    }

    /**
     * Unlike dispose, this lets tasks already queued still run, while later submissions are
     * rejected.
     */
    public void shutdown() {
        if (!disposed) {
            disposed = true;
            executor.shutdown();
        }
    }
}
