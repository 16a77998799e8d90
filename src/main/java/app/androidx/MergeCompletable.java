/*
 * Wraps a source so that it runs alongside a trigger taken from getTrigger(), with both
 * Disposables held in one two-slot composite that downstream can dispose.
 */
package app.androidx;

import androidx.annotation.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.ArrayCompositeDisposable;

/**
 * Relays the wrapped source and disposes it once the trigger terminates.
 */
public class MergeCompletable<T> extends SourceOperator implements Interceptor2 {
    public MergeCompletable(@NonNull Observable<Scheduler> sources, @NonNull Scheduler scheduler) {
        super(sources, scheduler);
    }

    /**
     * @param o 原始被观察者
     */
    @Override
    public ResultListener intercept(final Completable o) {
        // Each call builds a fresh wrapper; its work starts only in subscribeActual.
        return new MergeCompletableSource(o);
    }

    public class MergeCompletableSource extends Completable {
        public final ResultListener source;

        public MergeCompletableSource(final ResultListener source) {
            this.source = source;
        }

        @Override
        public void subscribeActual(final CompletableObserver observer) {
            final ArrayCompositeDisposable composite = new ArrayCompositeDisposable(2);
            // Downstream gets the composite before either side is registered, so disposing it
            // early also disposes any Disposable set into it later.
            observer.onSubscribe(composite);
            MergeCompletable.this.getTrigger().onResult(new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Slot 0 holds the trigger's Disposable and slot 1 the source's.
                    composite.setResource(0, d);
                }

                @Override
                public void onComplete() {
                    // When the trigger ends first, both sides are disposed and the downstream
                    // observer receives no terminal signal at all.
                    composite.dispose();
                }

                @Override
                public void onError(Throwable e) {
                    composite.dispose();
                }
            });
            source.onResult(new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {
                    composite.setResource(1, d);
                }

                @Override
                public void onComplete() {
                    // Disposing before forwarding stops the trigger once the source has finished.
                    composite.dispose();
                    observer.onComplete();
                }

                @Override
                public void onError(Throwable e) {
                    composite.dispose();
                    observer.onError(e);
                }
            });
        }
    }
}
