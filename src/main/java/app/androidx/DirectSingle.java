/*
 * Forwards each subscriber straight to the wrapped producer, adding no scheduling or cancellation
 * handle of its own.
 */
package app.androidx;

public final class DirectSingle<T> extends BaseSingle<T> {
    public final SingleProducer<T> source;
    public DirectSingle(SingleProducer<T> source) {
        this.source = source;
    }
    @Override
    public void subscribeActual(SingleResultObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
