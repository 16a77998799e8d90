/*
 * A cancellation callback that, when invoked, returns a fixed number of permits to a semaphore
 * through its cancel method.
 */
package app.androidx;

public final class SemaphoreCancelHandler extends CancelHandler {
    public final int permits;

    @NotNull
    public final Semaphore semaphore;

    public SemaphoreCancelHandler(@NotNull Semaphore semaphore, int i) {
        this.semaphore = semaphore;
        this.permits = i;
    }

    @NotNull
    public String toString() {
        StringBuilder builder = Strings.builder("CancelSemaphoreAcquisitionHandler[");
        builder.append(this.semaphore);
        builder.append(", ");
        return Strings.finish(builder, this.permits, ']');
    }

    @Override
    public void onCancellation(@Nullable Throwable th2) {
        this.semaphore.cancel(this.permits);
    }

    @Override
    public Object invoke(Object obj) {
        onCancellation((Throwable) obj);
        return Unit.INSTANCE;
    }
}
