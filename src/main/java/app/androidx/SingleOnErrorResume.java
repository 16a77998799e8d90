/*
 * Single operator that, on error, asks a function for a fallback SingleSource and subscribes to
 * it. The original downstream is handed to the fallback's observer. The observer is itself an
 * atomic Disposable reference holding the upstream's disposable. dispose() and isDisposed() act on
 * whatever that reference currently holds.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleOnErrorResume<T> extends Single<T> {

    public final SingleSource<? extends T> source;

    public final Function<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction;

    public SingleOnErrorResume(SingleSource<? extends T> source,
                               Function<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction) {
        this.source = source;
        this.resumeFunction = resumeFunction;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new ResumeNextObserver<T>(observer, resumeFunction));
    }

    public static final class ResumeNextObserver<T> extends AtomicReference<Disposable>
    implements SingleObserver<T>, Disposable {

        public static final long serialVersionUID = -5314538511045349925L;

        public final SingleObserver<? super T> downstream;

        public final Function<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction;

        public ResumeNextObserver(SingleObserver<? super T> actual,
                Function<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction) {
            this.downstream = actual;
            this.resumeFunction = resumeFunction;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // set() succeeds only while no disposable is stored, so downstream is told about the
            // subscription once.
            if (DisposableHelper.set(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            SingleSource<? extends T> next;

            try {
                // A null fallback becomes a NullPointerException with this message and is treated
                // like the function failing.
                next = ObjectHelper.requireNonNull(resumeFunction.apply(e), "The nextFunction returned a null SingleSource.");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // The original error and the function's failure reach downstream together, and no
                // fallback is subscribed.
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            // The fallback is subscribed with a new ResumeMainSingleObserver built from this
            // observer and the same downstream, not with this observer.
            next.subscribe(new ResumeMainSingleObserver<T>(this, downstream));
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
