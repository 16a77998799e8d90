/*
 * Maps a source's single success value with mapper. subscribeActual wraps the downstream in
 * MapSingleObserver, which passes onSubscribe and onError through unchanged and forwards the
 * mapped value on success.
 */
package app.androidx;

/**
 * Maps the success value of the source with the given mapper function.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */
public final class SingleMapSingle<T, R> extends Single<R> {

    public final Subscribable2<? extends T> source;

    public final Function<? super T, ? extends R> mapper;

    public SingleMapSingle(Subscribable2<? extends T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(SingleObserver<? super R> downstream) {
        source.subscribe(new MapSingleObserver<>(downstream, mapper));
    }

    public static final class MapSingleObserver<T, R> implements SingleObserver<T> {
        public final SingleObserver<? super R> downstream;

        public final Function<? super T, ? extends R> mapper;

        public MapSingleObserver(SingleObserver<? super R> t, Function<? super T, ? extends R> mapper) {
            this.downstream = t;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable is handed on as is, so disposing downstream disposes the
            // source directly.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            R v;
            try {
                // A null result is treated as a failure, so downstream never receives a null
                // success value.
                v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Goes through this observer's onError, which forwards to downstream, so a
                // non-fatal mapper error ends the stream.
                onError(e);
                return;
            }

            // Reached only when mapping succeeded, so downstream gets exactly one terminal signal.
            downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
