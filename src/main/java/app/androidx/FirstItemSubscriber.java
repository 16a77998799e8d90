/*
 * Takes the first item it receives, cancels the upstream and releases the waiter; an error that
 * arrives after a value goes to RxJavaPlugins.
 */
package app.androidx;

public final class FirstItemSubscriber<T> extends BaseBlockingSubscriber<T> {

    @Override
    public void onNext(T t) {
        if (value == null) {
            value = t;

            subscription.cancel();

            countDown();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (value == null) {
            error = t;
        } else {
            RxJavaPlugins.onError(t);
        }
        countDown();
    }
}
