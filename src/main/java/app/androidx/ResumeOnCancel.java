/*
 * Job handler that, when invoked, resumes its stored continuation with Unit, so the waiting
 * coroutine continues once cancellation happens.
 */
package app.androidx;

public final class ResumeOnCancel extends JobHandleNode {
    @NotNull
    public final Continuation<Unit> continuation;

    public ResumeOnCancel(@NotNull Continuation<? super Unit> continuation) {
        // The unchecked cast holds because only Unit is ever passed to resumeWith.
        this.continuation = (Continuation<Unit>) continuation;
    }

    // Resumes the waiting continuation with Unit, whatever the cause.
    @Override
    public void onCancellation(@Nullable2 Throwable cause) {
        Continuation<Unit> continuation = this.continuation;
        Unit unit = Unit.INSTANCE;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.b(unit));
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Throwable or null, or the cast throws ClassCastException.
        onCancellation((Throwable) obj);
        return Unit.INSTANCE;
    }
}
