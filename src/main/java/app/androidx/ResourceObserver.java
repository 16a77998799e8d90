package app.androidx;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An abstract {@link SingleObserver} that disposes its upstream together with the
 * resources added to it.
 */
public abstract class ResourceObserver<T> implements SingleObserver<T>, Disposable {

    /**
     * The upstream disposable.
     */
    public final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();

    /**
     * The resource composite, can never be null.
     */
    public final CompositeResources disposables = new CompositeResources();

    /**
     * Adds a resource to this {@code ResourceObserver} to be disposed if the
     * upstream gets disposed.
     *
     * @param resource the resource to add
     */
    public final void add(@NonNullParam Disposable resource) {
        ObjectHelper.g(resource, "resource is null");
        disposables.add(resource);
    }


    /**
     * Called once the single upstream {@link Disposable} is set via {@link #onSubscribe(Disposable)}.
     */
    public void onStart() {
    }

    @Override
    public final void onSubscribe(@NonNullParam Disposable d) {
        // Only the first upstream is accepted, and onStart runs only when it is.
        if (UpstreamHelper.setOnce(this.upstream, d, ResourceObserver.class)) {
            onStart();
        }
    }


    @Override
    public final boolean isDisposed() {
        return DisposableHelper.b(upstream.get());
    }

    @Override
    public final void dispose() {
        // Added resources are disposed only when this call on the upstream returns true, not on
        // every dispose call.
        if (DisposableHelper.a(upstream)) {
            disposables.dispose();
        }
    }
}
