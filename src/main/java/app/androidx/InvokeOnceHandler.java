/*
 * Cancellation handler that runs its block at most once. handleCancel moves the _invoked field
 * from 0 to 1 with a compare-and-set, and only the call that wins that swap runs the block with
 * the cause. invoke casts its argument to Throwable, forwards to handleCancel and returns Unit.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnceHandler extends CancelHandler {
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER;
    public volatile int _invoked = 0;
    @NotNull
    public final BlockFunction<Throwable, Unit> block;

    public InvokeOnceHandler(@NotNull BlockFunction<? super Throwable, Unit> block) {
        this.block = (BlockFunction<Throwable, Unit>) block;
    }

    @Override
    public void handleCancel(@Nullable Throwable cause) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.block.invoke(cause);
        }

    }

    @Override
    public Object invoke(Object cause) {
        handleCancel((Throwable) cause);
        return Unit.INSTANCE;
    }

    static {
        // The field updater needs _invoked to be a volatile int field of this class, which it is.
        AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked");
        INVOKED_UPDATER = updater;
    }
}
