package app.androidx;

/**
 * Wraps a {@link SingleSource} and exposes it as a {@link RxFlowable}.
 *
 * @param <T> the element type of the {@link SingleSource}
 */
@SuppressWarnings("rawtypes")
public final class SingleToObservable2<T> extends RxFlowable<T> {
    /** The source single. */
    public final SingleSource<? extends T> source;

    /**
     * Constructs an instance with the given SingleSource as the
     * sole value source.
     * @param source the source to wrap
     */
    public SingleToObservable2(SingleSource<? extends T> source) {
        this.source = source;
    }

    /**
     * Each subscriber gets its own observer, so the source Single is subscribed once per
     * subscription.
     */
    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new SingleToObservableObserver<T>(s));
    }

    /**
     * Wraps an SingleObserver and routes the downstream calls to a Subscriber.
     * @param <T> the element type of the source
     */
    public static final class SingleToObservableObserver<T>
    extends BaseSubscriber<T> implements SingleObserver<T> {

        public static final long serialVersionUID = 187782011903685568L;

        public Disposable disposable;

        public SingleToObservableObserver(Subscriber<? super T> downstream) {
            super(downstream);
        }

        /**
         * Disposes the upstream subscription that was stored by onSubscribe.
         */
        @Override
        public void cancel() {
            super.cancel();
            disposable.dispose();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        /**
         * Only the first Disposable is accepted. The downstream gets this wrapper, so its cancel
         * also disposes the Single.
         */
        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.disposable, d)) {
                this.disposable = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            complete(value);
        }

    }
}
