/*
 * Runs a block while holding the monitor of a given lock object and returns the block's result.
 */
package app.androidx;

public class LockUtils extends BaseUtils {
    @InlineOnly
    public static final <R> R withLock(Object lock, Function0<? extends R> block) {
        R r;
        Intrinsics.checkNotNullParameter(lock, "lock");
        Intrinsics.checkNotNullParameter(block, "block");
        // The monitor is released when this block exits, whether invoke returns or throws; a throw
        // is rethrown unchanged.
        synchronized (lock) {
            try {
                r = block.invoke();
                InlineMarker.finallyStart(1);
            } catch (Throwable th) {
                InlineMarker.finallyStart(1);
                InlineMarker.finallyEnd(1);
                throw th;
            }
        }
        InlineMarker.finallyEnd(1);
        return r;
    }
}
