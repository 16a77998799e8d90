/*
 * Wraps a Future so it can be disposed as a handle; dispose cancels the future.
 */
package app.androidx;

import java.util.concurrent.Future;

public final class FutureDisposable implements DisposableHandle {
    @NotNull
    public final Future<?> future;

    @Override
    public void dispose() {
        // Passing false cancels without interrupting a task that is already running.
        this.future.cancel(false);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DisposableFutureHandle[");
        builder.append(this.future);
        builder.append(']');
        return builder.toString();
    }

    public FutureDisposable(@NotNull Future<?> future) {
        this.future = future;
    }
}
