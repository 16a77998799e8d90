/*
 * Job cancellation node that hands the cancellation cause, which may be null, to the stored
 * onCancel function.
 */
package app.androidx;

public final class InvokeOnCancel extends JobCancellingNode {

    @NotNull
    public final Function1<Throwable, Unit> onCancel;

    @Override
    public void onCancelled(@Nullable Throwable cause) {
        this.onCancel.invoke(cause);
    }

    @Override
    public Object invoke(Object cause) {
        // The cast lets a null cause through unchanged, but any argument that is not a Throwable
        // throws ClassCastException.
        this.onCancelled((Throwable) cause);
        return Unit.INSTANCE;
    }

    public InvokeOnCancel(@NotNull Function1<? super Throwable, Unit> onCancel) {
        // Unchecked cast that narrows the stored function's declared type. Only Throwable or null
        // values ever reach it.
        this.onCancel = (Function1<Throwable, Unit>) onCancel;
    }
}
