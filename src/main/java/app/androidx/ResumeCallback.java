/*
 * Continues a SuspendLambda's loop after a nested block finishes. On resumeWith it puts the saved
 * block and completion back into the lambda and stores the result there, so the next runLoop pass
 * passes that result to the restored completion. Its context is the one given at construction.
 */
package app.androidx;

public final class ResumeCallback implements Continuation<Object> {
    public final CoroutineContext context;
    public final SuspendLambda suspendLambda;
    public final SuspendBlock block;
    public final Continuation completion;

    public ResumeCallback(CoroutineContext context, SuspendLambda suspendLambda, SuspendBlock block, Continuation completion) {
        this.context = context;
        this.suspendLambda = suspendLambda;
        this.block = block;
        this.completion = completion;
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(@NotNull Object result) {
        SuspendLambda.setBlock(this.suspendLambda, this.block);
        SuspendLambda.setCompletion(this.suspendLambda, this.completion);
        SuspendLambda.setResult(this.suspendLambda, result);
    }
}
