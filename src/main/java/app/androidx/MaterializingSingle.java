/*
 * Single of Notification values. Each subscriber triggers one subscription to source, through a
 * MaterializeSingleObserver that wraps that subscriber.
 */
package app.androidx;

@Experimental
public final class MaterializingSingle<T> extends Single<Notification<T>> {

    public final Single<T> source;

    public MaterializingSingle(Single<T> source) {
        this.source = source;
    }
    @Override
    public void subscribeActual(SingleObserver<? super Notification<T>> observer) {
        source.subscribe(new MaterializeSingleObserver<T>(observer));
    }
}
