/*
 * Turns the download manager's callback-style font download into an RxJava Observable. Each
 * subscription makes one FontDownloadObserver, which serves as both the Disposable given to the
 * subscriber and the DownloadListener passed to FontDownloadManager.INSTANCE. Progress updates
 * become onNext, a state of 1 ends the stream with onComplete, and an error ends it with onError.
 * One AtomicBoolean guards completion, error and dispose, so the stream ends at most once.
 * Disposing before the end removes the listener from the manager.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

/**
 * The download of one font as a stream of its progress; it completes once the font file is there.
 */
public final class DownloadObservable extends Observable<DownloadingFile> {
    @NotNull
    private final FontEntity fontEntity;

    public DownloadObservable(@NotNull FontEntity fontEntity) {
        this.fontEntity = fontEntity;
    }

    @Override
    protected void subscribeActual(@NotNull Observer<? super DownloadingFile> observer) {
        FontDownloadObserver downloadObserver = new FontDownloadObserver(observer);
        observer.onSubscribe(downloadObserver);
        // The subscriber may dispose inside onSubscribe. Checking here keeps a download from
        // starting when nobody will hear it.
        if (downloadObserver.isDisposed()) {
            return;
        }
        FontDownloadManager.INSTANCE.downloadFont(fontEntity, downloadObserver);
    }

    static final class FontDownloadObserver implements Disposable, DownloadListener {
        @NotNull
        private final AtomicBoolean disposed = new AtomicBoolean();
        @NotNull
        private final Observer<? super DownloadingFile> observer;

        FontDownloadObserver(@NotNull Observer<? super DownloadingFile> observer) {
            this.observer = observer;
        }

        @Override
        public void onUpdate(@NotNull DownloadingFile downloadingFile) {
            if (isDisposed()) {
                return;
            }
            observer.onNext(downloadingFile);
            // Only the first of a finishing update, an error or a dispose wins this compareAndSet,
            // so onComplete fires once and no onError can follow it.
            if (downloadingFile.getState() == 1 && disposed.compareAndSet(false, true)) {
                observer.onComplete();
            }
        }

        @Override
        public void onError(@NotNull Throwable throwable) {
            // An error that arrives after completion or disposal is dropped, not sent to an
            // observer that has already ended.
            if (disposed.compareAndSet(false, true)) {
                observer.onError(throwable);
            }
        }

        @Override
        public void dispose() {
            if (disposed.compareAndSet(false, true)) {
                FontDownloadManager.INSTANCE.removeDownloadListener(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }
}
