/*
 * Exposes one accessor that returns a non-null coroutine context.
 */
package app.androidx;

public interface CoroutineScopeProvider {
    @NotNull
    CoroutineContext getCoroutineContext();
}
