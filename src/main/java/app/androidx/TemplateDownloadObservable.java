/*
 * Turns a template download into an RxJava Observable of DownloadingFile progress. Each
 * subscription wraps its Observer in a DownloadObserver, registers it in the shared observers list
 * and passes it as the listener to TemplateDownloadManager for the given TemplateData. The
 * manager's updates reach the wrapper, which forwards them as onNext until an update with state 1
 * ends the stream with onComplete. Disposing the wrapper unregisters it from both the manager and
 * the observers list and drops its Observer reference.
 */
package app.androidx;

import com.calrovan.editor.temlpate.viewdata.TemplateData;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.Nullable;
import io.reactivex.Observable;
import io.reactivex.Observer;

public final class TemplateDownloadObservable extends Observable<DownloadingFile> {

    @NotNull
    public static final String TAG = "TemplateDownloadObserva";

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Wrappers of current subscriptions; each removes itself on onComplete or dispose.
     */
    @NotNull
    public final List<DownloadObserver> observers;

    @NotNull
    public final TemplateData templateData;

    public TemplateDownloadObservable(@NotNull TemplateData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        templateData = data;
        observers = new LinkedList<>();
    }

    public static final List access$getObservers$p(TemplateDownloadObservable observable) {
        return observable.observers;
    }

    @Override
    public void subscribeActual(@NotNull Observer<? super DownloadingFile> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        DownloadObserver downloadObserver = new DownloadObserver(observer);
        // onSubscribe runs before registration, so an Observer that disposes at once is never
        // added and starts no download.
        observer.onSubscribe(downloadObserver);
        if (downloadObserver.isDisposed()) {
            return;
        }
        observers.add(downloadObserver);
        TemplateDownloadManager.INSTANCE.requestTemplateDownload(templateData, downloadObserver);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Acts as the listener on the manager's side and as the Disposable on the subscriber's side
     * for one subscription; it reads and edits the enclosing observable's observers list.
     */
    public final class DownloadObserver implements Disposable, DownloadListener {

        @NotNull
        public final AtomicBoolean disposed = new AtomicBoolean();

        @Nullable
        public Observer<? super DownloadingFile> observer;

        public DownloadObserver(@Nullable Observer<? super DownloadingFile> observer) {
            this.observer = observer;
        }

        public final void onComplete() {
            if (!isDisposed()) {
                Observer<? super DownloadingFile> currentObserver = observer;
                if (currentObserver != null) {
                    currentObserver.onComplete();
                }
                observers.remove(this);
                // Clearing the reference drops any later event, because each callback checks
                // observer for null.
                observer = null;
            }
        }

        @Override
        public void dispose() {
            // Once set, the flag stops every later callback from reaching the Observer.
            disposed.compareAndSet(false, true);
            TemplateDownloadManager.INSTANCE.removeListener(this);
            observers.remove(this);
            observer = null;
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }

        @Override
        public void onError(@NotNull Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "it");
            if (!isDisposed()) {
                Observer<? super DownloadingFile> currentObserver = observer;
                if (currentObserver != null) {
                    currentObserver.onError(throwable);
                }
            }
        }

        @Override
        public void onUpdate(@NotNull DownloadingFile downloadingFile) {
            Intrinsics.checkNotNullParameter(downloadingFile, "downloadingFile");
            if (!isDisposed()) {
                Observer<? super DownloadingFile> currentObserver = observer;
                if (currentObserver != null) {
                    currentObserver.onNext(downloadingFile);
                }
                // A state of 1 completes the stream right after that update has been delivered
                // through onNext.
                if (downloadingFile.getState() == 1) {
                    onComplete();
                }
            }
        }
    }
}
