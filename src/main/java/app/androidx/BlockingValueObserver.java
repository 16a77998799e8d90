package app.androidx;

/**
 * Keeps the last value from onNext; onError clears it, keeps the error and counts down.
 */
public final class BlockingValueObserver<T>
        extends BaseBlockingSubscriber<T> {

    /**
     * Each call overwrites the value, so only the last one is kept; no countdown happens here.
     */
    @Override
    public void onNext(T t) {
        value = t;
    }

    @Override
    public void onError(Throwable e) {
        value = null;
        error = e;
        countDown();
    }
}
