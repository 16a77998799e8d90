package app.androidx;

/**
 * Base for a named task that carries a daemon flag, a timestamp starting at -1 and a link to at
 * most one TaskQueue; subclasses supply the delay through getDelayNanos.
 */
public abstract class QueuedTask {
    @NotNull
    public final String name;
    public final boolean daemon;
    public long timestamp;
    @Nullable2
    public TaskQueue queue;

    public final boolean isDaemon() {
        return this.daemon;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public abstract long getDelayNanos();

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Nullable2
    public final TaskQueue getQueue() {
        return this.queue;
    }

    /**
     * Adding the task again to the queue it already holds does nothing, but any other queue while
     * one is set throws IllegalStateException; clear the link with setQueue(null) before moving
     * the task.
     */
    public final void addToQueue(@NotNull TaskQueue queue) {
        Intrinsics.checkNotNullParameter(queue, "queue");
        TaskQueue taskQueue = this.queue;
        if (taskQueue == queue) {
            return;
        }
        if (!(taskQueue == null)) {
            throw new IllegalStateException("task is in multiple queues".toString());
        }
        this.queue = queue;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Sets the link without the single-queue check that addToQueue applies, and accepts null.
     */
    public final void setQueue(@Nullable2 TaskQueue taskQueue) {
        this.queue = taskQueue;
    }

    @Override
    @NotNull
    public String toString() {
        return this.name;
    }

    public QueuedTask(@NotNull String name, boolean daemon) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.daemon = daemon;
        this.timestamp = -1L;
    }

    // Default-argument constructor: daemon defaults to true when bit 2 of the mask is set.
    public QueuedTask(String name, boolean daemon, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? true : daemon);
    }
}
