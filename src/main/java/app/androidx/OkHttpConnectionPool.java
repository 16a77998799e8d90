/*
 * Thin wrapper over a ConnectionPool that forwards connection counts and eviction to it. The
 * no-arg constructor passes 5, 5 and TimeUnit.MINUTES to the three-argument constructor, which
 * builds the pool on TaskRunner.INSTANCE.
 */
package app.androidx;

import java.util.concurrent.TimeUnit;

public final class OkHttpConnectionPool {
    @NotNull
    public final ConnectionPool delegate;

    public OkHttpConnectionPool(@NotNull ConnectionPool connectionPool) {
        // A null pool is rejected with an exception at construction.
        Intrinsics.checkNotNullParameter(connectionPool, "delegate");
        this.delegate = connectionPool;
    }

    public final int getIdleConnectionCount() {
        return this.delegate.idleConnectionCount();
    }

    public final void evictAll() {
        this.delegate.evictAll();
    }

    @NotNull
    public final ConnectionPool getDelegate() {
        return this.delegate;
    }

    public final int getConnectionCount() {
        return this.delegate.connectionCount();
    }

    public OkHttpConnectionPool(int i, long j, @NotNull TimeUnit timeUnit) {
        this(new ConnectionPool(TaskRunner.INSTANCE, i, j, timeUnit));
    }

    public OkHttpConnectionPool() {
        this(5, 5, TimeUnit.MINUTES);
    }
}
