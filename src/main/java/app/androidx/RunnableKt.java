/*
 * Adapts a Kotlin no-argument function to a Runnable whose run calls the block each time and
 * discards its Unit result.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RunnableKt {
    @NotNull
    public static final Runnable toRunnable(@NotNull final Function0<Unit> block) {
        return new Runnable() {
            @Override
            public final void run() {
                block.invoke();
            }
        };
    }
}
