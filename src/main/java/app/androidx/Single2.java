/*
 * Single-result source that stores a subscribe function and runs it only when an observer
 * subscribes. Each subscribe variant wraps its callbacks in an ActivityResultObserver.
 * subscribeObserver then wraps that observer in a new ActivityResultDispatcher and passes it to
 * the stored function. Every subscription therefore runs the function again with its own
 * dispatcher. Instances are built through create, either the static form or the companion's.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;

public final class Single2<T> {

    @NotNull
    public final Function1<ActivityResultDispatcher<T>, Unit> subscribeFunction;
    @NotNull
    public static final Companion companion = new Companion(null);

    public Single2(Function1<? super ActivityResultDispatcher<T>, Unit> subscribe) {
        // The cast drops the ? super wildcard so the field has an exact type; the stored function
        // is only ever invoked with dispatchers built for T.
        this.subscribeFunction = (Function1<ActivityResultDispatcher<T>, Unit>) subscribe;
    }

    /**
     * Bridge constructor used by the companion; the marker argument is ignored.
     */
    public Single2(Function1 subscribe, DefaultConstructorMarker marker) {
        this(subscribe);
    }

    public final void subscribeObserver(@NotNull ActivityResultObserver<T> singleObserver) {
        Intrinsics.checkNotNullParameter(singleObserver, "observer");
        // A new dispatcher per call keeps repeated subscriptions apart, each bound to its own
        // observer.
        ActivityResultDispatcher dispatcher = new ActivityResultDispatcher(singleObserver);
        this.subscribeFunction.invoke(dispatcher);
    }

    public final void subscribeAll(@NotNull Function0<Unit> onBefore, @NotNull Function1<? super T, Unit> onSuccess,
                                   @NotNull Function0<Unit> onCanceled, @NotNull Function2<? super Integer, ? super T, Unit> onDefined) {
        Intrinsics.checkNotNullParameter(onBefore, "onBefore");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
        Intrinsics.checkNotNullParameter(onDefined, "onDefined");

        this.subscribeObserver(new ActivityResultObserver(onBefore, onSuccess, onCanceled, onDefined));
    }

    public final void subscribeOnSuccess(@NotNull Function1<? super T, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        // Mask 13 (binary 1101) marks onBefore, onCanceled and onDefined as omitted, leaving them
        // to the observer's default values; only onSuccess is supplied.
        this.subscribeObserver(new ActivityResultObserver(null, onSuccess, null, null, 13, null));
    }

    public final void subscribeOnSuccessOrCancel(@NotNull Function1<? super T, Unit> onSuccess, @NotNull Function0<Unit> onCanceled) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
        // Mask 9 (binary 1001) omits onBefore and onDefined; onSuccess and onCanceled are
        // supplied.
        this.subscribeObserver(new ActivityResultObserver(null, onSuccess, onCanceled, null, 9, null));
    }

    public final void subscribeOnDefined(@NotNull Function1<? super T, Unit> onSuccess, @NotNull Function0<Unit> onCanceled, @NotNull Function2<? super Integer, ? super T, Unit> onDefined) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
        Intrinsics.checkNotNullParameter(onDefined, "onDefined");
        // Mask 1 omits only onBefore; the other three callbacks are supplied.
        this.subscribeObserver(new ActivityResultObserver(null, onSuccess, onCanceled, onDefined, 1, null));
    }


    @JvmStatic
    @NotNull
    public static final <T> Single2<T> create(@NotNull Function1<? super ActivityResultDispatcher<T>, Unit> subscribe) {
        // Static entry point for Java callers; it delegates to the companion so both paths check
        // the argument the same way.
        return companion.create(subscribe);
    }


    public static final class Companion {

        public Companion() {
        }

        @JvmStatic
        @NotNull
        public final <T> Single2<T> create(@NotNull Function1<? super ActivityResultDispatcher<T>, Unit> subscribe) {
            Intrinsics.checkNotNullParameter(subscribe, "subscribe");
            // Passing null as the marker selects the bridge constructor, which forwards to the
            // primary one.
            return new Single2(subscribe, null);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
