/*
 * Runs a Runnable repeatedly on an ExecutorService: each call runs the task and then submits this
 * object to the executor again. Two atomic slots hold the outer future set through setRunFuture
 * and the latest resubmission. dispose swaps DISPOSED into both slots and cancels whatever was
 * there. runner records the thread inside call, so a cancel from that same thread does not
 * interrupt itself.
 */
package app.androidx;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorTask
  implements Callable<Void>, Disposable
{
  // Marker stored in both references once the task is disposed.
  public static final FutureTask<Void> DISPOSED = new FutureTask(Functions.EMPTY_RUNNABLE, null);

  public final Runnable task;

  public final ExecutorService executor;

  public final AtomicReference<Future<?>> runFuture;

  public final AtomicReference<Future<?>> submitFuture;

  /**
   * Set only while call is running, and null otherwise.
   */
  public Thread runner;

  public ExecutorTask(Runnable task, ExecutorService executor)
  {
    this.task = task;
    runFuture = new AtomicReference();
    submitFuture = new AtomicReference();
    this.executor = executor;
  }

  @Override
  public Void call() throws Exception
  {
    runner = Thread.currentThread();
    try
    {
      task.run();
      // If dispose has already run, setSubmitFuture cancels this new future at once, which ends
      // the cycle.
      setSubmitFuture(executor.submit(this));
      this.runner = null;
    }
    catch (Throwable error)
    {
      runner = null;
      // A throw from the task or from submit ends the cycle: nothing is resubmitted and the error
      // goes to RxJavaPlugins.
      RxJavaPlugins.onError(error);
    }
    return null;
  }

  @Override
  public void dispose()
  {
    Future future = (Future)runFuture.getAndSet(DISPOSED);
    if ((future != null) && (future != DISPOSED)) {
      if (runner == Thread.currentThread()) {
        future.cancel(false);
      } else {
        future.cancel(true);
      }
    }
    future = (Future)submitFuture.getAndSet(DISPOSED);
    if ((future != null) && (future != DISPOSED)) {
      if (runner == Thread.currentThread()) {
        future.cancel(false);
      } else {
        future.cancel(true);
      }
    }
  }

  @Override
  public boolean isDisposed()
  {
    // Only the run slot is checked; submitFuture is disposed in the same dispose call.
    return runFuture.get() == DISPOSED;
  }

  public void setRunFuture(Future<?> future)
  {
    Future current;
    // The loop retries when another thread changes the slot between get and compareAndSet. Once
    // DISPOSED is seen, the incoming future is cancelled instead of stored.
    do
    {
      current = (Future)runFuture.get();
      if (current == DISPOSED)
      {
        future.cancel(this.runner != Thread.currentThread());
        return;
      }
    } while (!runFuture.compareAndSet(current, future));
  }

  public void setSubmitFuture(Future<?> future)
  {
    Future current;
    do
    {
      current = (Future)submitFuture.get();
      if (current == DISPOSED)
      {
        future.cancel(this.runner != Thread.currentThread());
        return;
      }
    } while (!submitFuture.compareAndSet(current, future));
  }
}
