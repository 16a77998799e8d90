/*
 * Adapts a Flowable2 source to an Observable by giving each subscriber a ToObservableObserver.
 * That observer passes a success to completeWith, an error to error and a completion to
 * completeEmpty, all inherited from DeferredScalarObserver.
 */
package app.androidx;

public final class SingleToObservable3<T> extends Observable<T> implements HasUpstream<T> {
  public final Flowable2<T> source;

  public SingleToObservable3(Flowable2<T> source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(Observer2<? super T> observer) {
    source.subscribe(create(observer));
  }

  @Override
  public Flowable2<T> source() {
    return source;
  }

  public static <T> SingleObserver2<T> create(Observer2<? super T> observer) {
    return new ToObservableObserver<T>(observer);
  }

  public static final class ToObservableObserver<T> extends DeferredScalarObserver<T>
  implements SingleObserver2<T> {

    public static final long serialVersionUID = 7603343402964826922L;

    public Disposable upstream;

    public ToObservableObserver(Observer2<? super T> downstream) {
      super(downstream);
    }

    @Override
    public void dispose() {
      // Disposes the deferred-value state first, then the source subscription.
      super.dispose();
      upstream.dispose();
    }

    @Override
    public void onSubscribe(Disposable d) {
      // Keeps only a Disposable that validate accepts, then hands this observer downstream as its
      // Disposable.
      if (DisposableHelper.validate(this.upstream, d)) {
        upstream = d;

        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onSuccess(T value) {
      completeWith(value);
    }

    @Override
    public void onError(Throwable e) {
      error(e);
    }

    @Override
    public void onComplete() {
      completeEmpty();
    }
  }
}
