/*
 * Runs a select-style block against a fresh SelectBuilderImpl bound to the caller's continuation
 * and returns whatever the builder reports. A throw from the block becomes an exceptional
 * resumption of the builder. A suspended result is reported to DebugProbes before it is returned.
 * The traced variant does the same work between InlineMarker marks 0 and 1.
 */
package app.androidx;

public final class CoroutineBuildersKt {
    @Nullable
    public static final <R> Object runSuspending(@NotNull BlockFunction<? super SelectBuilder<? super R>, Unit> block, @NotNull Continuation<? super R> $completion) {
        SelectBuilderImpl it = new SelectBuilderImpl<>($completion);
        try {
            ((BlockFunction) block).invoke(it);
        } catch (Throwable e) {
            // The exception is not rethrown here; it goes to the builder, and getResult then
            // decides what the caller gets.
            it.resumeWithException(e);
        }
        Object result = it.getResult();
        // The suspended marker means the value arrives later through $completion, so the probe is
        // told of the suspension.
        if (result == CoroutineSuspend.coroutineSuspended()) {
            DebugProbes.probeCoroutineSuspended($completion);
        }
        return result;
    }

    public static final <R> Object runSuspendingTraced(BlockFunction<? super SelectBuilder<? super R>, Unit> block, Continuation<? super R> $completion) {
        InlineMarker.mark(0);
        SelectBuilderImpl it = new SelectBuilderImpl<>($completion);
        try {
            ((BlockFunction) block).invoke(it);
        } catch (Throwable e) {
            it.resumeWithException(e);
        }
        Object result = it.getResult();
        if (result == CoroutineSuspend.coroutineSuspended()) {
            DebugProbes.probeCoroutineSuspended($completion);
        }
        InlineMarker.mark(1);
        return result;
    }
}
