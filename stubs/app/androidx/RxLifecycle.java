// Stand-in for the RxLifecycle library's RxLifecycle (JitPack only; the code imports it as app.androidx): disposes a
// subscription when its activity or fragment reaches the lifecycle event named.
package app.androidx;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;

public class RxLifecycle {
    private final LifecycleOwner owner;

    RxLifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static RxLifecycle bind(LifecycleOwner owner) {
        return new RxLifecycle(owner);
    }

    /**
     * The upstream is disposed (the downstream hears nothing more) at the event: DESTROY_VIEW is a
     * fragment's view being destroyed, or the owner's destruction where there is no view yet.
     */
    public <T> ObservableTransformer<T, T> disposeObservableWhen(LifecycleEvent event) {
        final CompositeDisposable subscriptions = new CompositeDisposable();
        LifecycleOwner watched = owner;
        if (event == LifecycleEvent.DESTROY_VIEW && owner instanceof Fragment
                && ((Fragment) owner).getView() != null) {
            watched = ((Fragment) owner).getViewLifecycleOwner();
        }
        disposeOnDestroy(watched.getLifecycle(), subscriptions);
        return upstream -> upstream.doOnSubscribe(subscriptions::add);
    }

    private static void disposeOnDestroy(final Lifecycle lifecycle, final CompositeDisposable subscriptions) {
        Runnable watch = () -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                subscriptions.dispose();
                return;
            }
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this);
                        subscriptions.dispose();
                    }
                }
            });
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            watch.run();
        } else {
            new Handler(Looper.getMainLooper()).post(watch);
        }
    }
}
