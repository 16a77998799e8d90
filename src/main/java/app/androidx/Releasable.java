/*
 * Resource contract with a size, a closed flag, a release call, and an awaitData method shaped
 * like a Kotlin suspend function.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.Nullable;

public interface Releasable {

    @Nullable
    Object awaitData(@NotNull Continuation<? super Unit> continuation);

    int getSize();

    boolean isClosed();

    void release();
}
