/*
 * Contract for one HTTP request that runs blocking through execute or asynchronously through
 * enqueue, can be cancelled and cloned, and is created by Factory from a Request.
 */
package app.androidx;

import java.io.IOException;

public interface Call extends Cloneable {
    void cancel();

    @NotNull
    Call clone();

    @NotNull
    HttpResponse execute() throws IOException;

    void enqueue(@NotNull HttpCallback callback);

    boolean isCanceled();

    boolean isExecuted();

    @NotNull
    Request request();

    @NotNull
    Timeout timeout();

    public interface Factory {
        @NotNull
        Call newCall(@NotNull Request request);
    }
}
