/*
 * Holds the four callbacks one subscriber supplies for an activity result, which dispatcher code
 * reads through the getters. The primary constructor rejects null arguments through Intrinsics
 * checks. The second constructor takes a bit mask of omitted arguments and puts no-op lambdas in
 * their place, the shape Kotlin callers use for default arguments.
 */
package app.androidx;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * The four callbacks of one Single2 subscription: before any result, the result data on
 * RESULT_OK, cancel, and any other result code with its data. Omitted ones do nothing.
 */
public final class ActivityResultObserver<T> {

    @NotNull
    private final Function0<Unit> onStart;
    @NotNull
    private final Function1<? super T, Unit> onData;
    @NotNull
    private final Function0<Unit> onStop;
    @NotNull
    private final Function2<? super Integer, ? super T, Unit> onResult;

    /**
     * Parameters are stored under other names: onBefore as onStart, onSuccess as onData,
     * onCanceled as onStop, onDefined as onResult.
     */
    public ActivityResultObserver(@NotNull Function0<Unit> onBefore, @NotNull Function1<? super T, Unit> onSuccess,
                                  @NotNull Function0<Unit> onCanceled, @NotNull Function2<? super Integer, ? super T, Unit> onDefined) {
        Intrinsics.checkNotNullParameter(onBefore, "onBefore");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
        Intrinsics.checkNotNullParameter(onDefined, "onDefined");
        this.onStart = onBefore;
        this.onData = onSuccess;
        this.onStop = onCanceled;
        this.onResult = onDefined;
    }

    /** Bit i of mask set: argument i is omitted and does nothing. */
    public ActivityResultObserver(Function0 onBefore, Function1 onSuccess, Function0 onCanceled, Function2 onDefined,
                                  int mask, DefaultConstructorMarker marker) {
        // Mask 6 (bits 2 and 4) swaps onSuccess and onCanceled for no-ops and keeps onBefore and
        // onDefined as passed. Values passed in omitted slots are ignored, so they may be null.
        this((mask & 1) != 0 ? () -> Unit.INSTANCE : onBefore,
                (mask & 2) != 0 ? it -> Unit.INSTANCE : onSuccess,
                (mask & 4) != 0 ? () -> Unit.INSTANCE : onCanceled,
                (mask & 8) != 0 ? (code, data) -> Unit.INSTANCE : onDefined);
    }

    @NotNull
    public final Function0<Unit> getOnStart() {
        return this.onStart;
    }

    @NotNull
    public final Function1<? super T, Unit> getOnData() {
        return this.onData;
    }

    @NotNull
    public final Function0<Unit> getOnStop() {
        return this.onStop;
    }

    @NotNull
    public final Function2<? super Integer, ? super T, Unit> getOnResult() {
        return this.onResult;
    }
}
