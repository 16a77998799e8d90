/*
 * Forwards lifecycle and result events to one observer. Each dispatch method looks up the matching
 * callback on the observer at call time and invokes it, so the observer's current callbacks are
 * the ones used.
 */
package app.androidx;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityResultDispatcher<T> {

    @NotNull
    public final ActivityResultObserver<T> observer;

    public ActivityResultDispatcher(@NotNull ActivityResultObserver<T> activityResultObserver) {
        Intrinsics.checkNotNullParameter(activityResultObserver, "activityResultObserver");
        this.observer = activityResultObserver;
    }

    public final void dispatchData(T t) {
        this.observer.getOnData().invoke(t);
    }

    /**
     * The int code is boxed before it is passed on with the payload, which may be null.
     */
    public final void dispatchResult(int i, @Nullable T t) {
        this.observer.getOnResult().invoke(Integer.valueOf(i), t);
    }

    public final void dispatchStart() {
        this.observer.getOnStart().invoke();
    }

    public final void dispatchStop() {
        this.observer.getOnStop().invoke();
    }
}
