/*
 * Subscribes to a Subscribable2 source and relays its single result or error to a SingleObserver2
 * through SingleEmitterObserver. SingleEmitterObserver also hands itself to the downstream as the
 * Disposable. source() exposes the wrapped source.
 */
package app.androidx;

public final class SingleSourceWrapper<T> extends MaybeBase<T> implements HasUpstream2<T> {
  public final Subscribable2<T> source;

  public SingleSourceWrapper(Subscribable2<T> source) {
    this.source = source;
  }

  public static final class SingleEmitterObserver<T> implements SingleObserver<T>, Disposable {
    public final SingleObserver2<? super T> downstream;
    public Disposable upstream;

    public SingleEmitterObserver(SingleObserver2<? super T> subscriber) {
      this.downstream = subscriber;
    }

    @Override
    public void dispose() {
      upstream.dispose();
      upstream = DisposableHelper.DISPOSED;
    }

    @Override
    public boolean isDisposed() {
      return upstream.isDisposed();
    }

    @Override
    public void onSubscribe(Disposable d) {
      // Only a Disposable that validate accepts against the current upstream is kept and announced
      // downstream.
      if (DisposableHelper.validate(upstream, d)) {
        upstream = d;
        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onSuccess(T value) {
      // Marks upstream DISPOSED before signalling, so a later dispose or isDisposed acts on the
      // DISPOSED marker rather than on the finished source.
      upstream = DisposableHelper.DISPOSED;
      downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
      upstream = DisposableHelper.DISPOSED;
      downstream.onError(e);
    }
  }

  @Override
  public void subscribeActual(SingleObserver2<? super T> s) {
    source.subscribe(new SingleSourceWrapper.SingleEmitterObserver<T>(s));
  }

  @Override
  public Subscribable2<T> source() {
    return source;
  }
}
