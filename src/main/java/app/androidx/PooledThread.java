/*
 * Daemon thread that keeps a reference to its owning pool host. Daemon status is set in the
 * constructor, before any start().
 */
package app.androidx;

public final class PooledThread extends Thread {
    @NotNull2
    @PublicApi
    public final ThreadPoolHost pool;
    public PooledThread(@NotNull2 ThreadPoolHost pool, @NotNull2 Runnable runnable, @NotNull2 String name) {
        super(runnable, name);
        this.pool = pool;
        setDaemon(true);
    }
}
