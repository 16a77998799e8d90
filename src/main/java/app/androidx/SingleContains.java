/*
 * Turns a source into a Single of Boolean: the item passed to onSuccess is checked against value
 * through ObjectHelper.c, and completion without an item yields false. ContainsObserver sits
 * between source and downstream and serves as the downstream's Disposable.
 */
package app.androidx;

public final class SingleContains<T> extends Single<Boolean> implements HasUpstream<T> {

	public final ObservableSource2<T> source;

	public final Object value;
	
	public SingleContains(ObservableSource2<T> source, Object value) {
		this.source = source;
		this.value = value;
	}
	
	@Override
	public void subscribeActual(SingleObserver<? super Boolean> observer) {
		source.subscribe(new ContainsObserver(observer, value));
	}

	@Override
	public ObservableSource2<T> source() {
		return source;
	}
	
	public static final class ContainsObserver implements Observer2<Object>, Disposable {
	
		public final SingleObserver<? super Boolean> downstream;
		
		public final Object expected;
		
		public Disposable upstream;
		
		public ContainsObserver(SingleObserver<? super Boolean> downstream, Object expected) {
			this.downstream = downstream;
			this.expected = expected;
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
			// Only when DisposableHelper.k accepts d is it stored and downstream told about this
			// observer.
			if (DisposableHelper.k(upstream, d)) {
				upstream = d;
				
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onSuccess(Object t) {
			// Each terminal event replaces upstream with DisposableHelper.DISPOSED before
			// signalling downstream.
			upstream = DisposableHelper.DISPOSED;
			downstream.onSuccess(ObjectHelper.c(t, expected));
		}

		@Override
		public void onError(Throwable t) {
			upstream = DisposableHelper.DISPOSED;
			downstream.onError(t);
		}

		@Override
		public void onComplete() {
			upstream = DisposableHelper.DISPOSED;
			downstream.onSuccess(false);
		}
	
	}
}
