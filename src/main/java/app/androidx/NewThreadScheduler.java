package app.androidx;

import java.util.concurrent.ThreadFactory;

/**
 * Scheduler whose workers are created with its thread factory.
 */
public final class NewThreadScheduler extends Scheduler2 {

    public static final String THREAD_NAME = "RxNewThreadScheduler";

    public static final String PRIORITY_KEY = "rx2.newthread-priority";

    public static final RxThreadFactory DEFAULT_FACTORY;

    public final ThreadFactory threadFactory;

    static {
        // The property value is clamped to 1..10, so 15 becomes 10 and 0 becomes 1. When the
        // property is unset, the default is 5.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger(PRIORITY_KEY, Thread.NORM_PRIORITY)));

        DEFAULT_FACTORY = new RxThreadFactory(THREAD_NAME, priority);
    }

    public NewThreadScheduler() {
        this(DEFAULT_FACTORY);
    }

    /**
     * Constructs a NewThreadScheduler with the given thread factory.
     *
     * @param threadFactory thread factory to use for creating worker threads.
     */
    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @NonNull
    @Override
    public Scheduler2.Worker2 createWorker() {
        // Each call builds a new worker from the factory; workers are never reused here.
        return new ScheduledExecutorWorker(threadFactory);
    }
}
