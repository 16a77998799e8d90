package app.androidx;

import java.util.concurrent.locks.LockSupport;

/**
 * Event loop that runs on a thread of its own.
 */
public abstract class EventLoopImplPlatform extends EventLoop {

    /**
     * Hands the delayed task over to the default executor.
     */
    public final void reschedule(long time, @NotNull EventLoopImplBase.DelayedTask task) {
        DefaultExecutor.INSTANCE.schedule(time, task);
    }

    /**
     * Wakes up the loop's thread unless called from that thread itself.
     */
    public final void unpark() {
        Thread thread = getThread();

        // On the loop's own thread the thread is running, so no wake-up is needed.
        if (Thread.currentThread() != thread) {
            // A configured time source takes over unparking; otherwise LockSupport is used
            // directly.
            TimeSource timeSource = TimeSourceKt.getTimeSource();
            if (timeSource == null) {
                LockSupport.unpark(thread);
            } else {
                timeSource.unpark(thread);
            }
        }
    }

    @NotNull
    public abstract Thread getThread();
}
