package app.androidx;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A {@link SingleObserver}, {@link CompletableObserver} and {@link SingleObserver2}
 * that blocks until the upstream terminates.
 *
 * @param <T> the value type received
 */
public final class BlockingObserver<T>
		extends CountDownLatch
		implements SingleObserver<T>, CompletableObserver, SingleObserver2<T> {
	public T value;
	public Throwable error;
	public Disposable upstream;
	/**
	 * Volatile so that a dispose() on another thread is seen by onSubscribe.
	 */
	public volatile boolean disposed;

	/**
	 * Construct a blocking observer.
	 */
	public BlockingObserver() {
		// A count of 1 means the first terminal signal releases every waiter. Later signals only
		// overwrite the fields.
		super(1);
	}

	@Override
	public void onSubscribe(Disposable d) {
		upstream = d;
		// If dispose() ran before subscription, the upstream is disposed as soon as it arrives.
		if (disposed) {
			d.dispose();
		}
	}

	@Override
	public void onSuccess(T t) {
		value = t;
		countDown();
	}

	@Override
	public void onError(Throwable e) {
		error = e;
		countDown();
	}

	@Override
	public void onComplete() {
		countDown();
	}

	/**
	 * Block until the current thread is notified and return the received value or
	 * rethrow the error; return {@code null} if the source is empty.
	 *
	 * @return the received value or {@code null} if no value is received
	 * because of an empty source
	 */
	public T blockingGet() {
		// Blocking.check and await run only while no terminal signal has arrived.
		if (getCount() != 0) {
			try {
				Blocking.check();
				await();
			} catch (InterruptedException ex) {
				// On interruption the upstream is disposed before the exception propagates.
				dispose();
				throw ExceptionUtils.propagate(ex);
			}
		}
		Throwable e = error;
		if (e != null) {
			throw ExceptionUtils.propagate(e);
		}
		return value;
	}

	/**
	 * Block until the current thread is notified and return the received value or
	 * rethrow the error; return the default value if the source is empty.
	 *
	 * @param defaultValue Alternative value to be returned when the source is empty
	 * @return the received value, or the {@code defaultValue} if the source is empty
	 */
	public T blockingGet(T defaultValue) {
		if (getCount() != 0) {
			try {
				Blocking.check();
				await();
			} catch (InterruptedException ex) {
				dispose();
				throw ExceptionUtils.propagate(ex);
			}
		}
		Throwable e = error;
		if (e != null) {
			throw ExceptionUtils.propagate(e);
		}
		T v = value;
		// A completion without a value leaves value null, so the default is returned.
		if (v != null) {
			return v;
		} else {
			return defaultValue;
		}
	}

	/**
	 * Block until the upstream terminates and return the possible error if any.
	 *
	 * @return the error; null if the upstream terminates normally
	 */
	public Throwable blockingGetError() {
		if (getCount() != 0) {
			try {
				Blocking.check();
				await();
			} catch (InterruptedException ex) {
				dispose();
				// Here the interruption is returned as the error instead of being thrown.
				return ex;
			}
		}
		return error;
	}

	/**
	 * Block a finite amount of time until the upstream terminates and return the possible
	 * error if any.
	 *
	 * @param timeout        the waiting time
	 * @param unit           the time unit of the waiting time
	 * @return the error; null if the upstream terminates normally
	 */
	public Throwable blockingGetError(long timeout, TimeUnit unit) {
		if (getCount() != 0) {
			try {
				Blocking.check();
				// On timeout the upstream is disposed and a TimeoutException is thrown.
				if (!await(timeout, unit)) {
					dispose();
					throw ExceptionUtils.propagate(new TimeoutException(ExceptionUtils.timeoutMessage(timeout, unit)));
				}
			} catch (InterruptedException ex) {
				dispose();
				throw ExceptionUtils.propagate(ex);
			}
		}
		return error;
	}

	/**
	 * Block a finite amount of time until the upstream terminates; rethrow the error if any.
	 *
	 * @return false if the waiting time elapsed, true otherwise
	 */
	public boolean awaitTimeout(long timeout, TimeUnit unit) {
		if (getCount() != 0) {
			try {
				Blocking.check();
				// On timeout this returns false instead of throwing. An upstream error is rethrown
				// only after termination.
				if (!await(timeout, unit)) {
					dispose();
					return false;
				}
			} catch (InterruptedException ex) {
				dispose();
				throw ExceptionUtils.propagate(ex);
			}
		}
		Throwable e = error;
		if (e != null) {
			throw ExceptionUtils.propagate(e);
		}
		return true;
	}

	/**
	 * Mark this observer as disposed and dispose the upstream if already set.
	 */
	public void dispose() {
		disposed = true;
		Disposable d = upstream;
		if (d != null) {
			d.dispose();
		}
	}
}
