/*
 * Runs suspend blocks on the calling thread in a loop, without a dispatcher. resume and
 * resumeWithStart only record the receiver and completion and return the suspended marker. runLoop
 * then invokes block while result holds the initial marker, or otherwise passes the stored result
 * to completion, until resumeWith clears completion. Because the constructor sets completion to
 * this, a block that returns a value ends the loop with that value.
 */
package app.androidx;

/**
 * 以循环方式执行挂起块的 Continuation 实现。
 *
 * @param <T> 传入值类型
 * @param <R> 返回值类型
 */
@SuspendMetadata
public final class SuspendLambda<T, R> extends SuspendLambdaBase<T, R> implements Continuation<R> {

    @NotNull
    public SuspendBlock<? super SuspendLambdaBase<?, ?>, Object, ? super Continuation<Object>, ? extends Object> block;
    @Nullable
    public Object receiver;
    /**
     * The continuation that receives the next result. When it is null the run is over, and runLoop
     * returns result or throws its failure.
     */
    @Nullable
    public Continuation<Object> completion;
    /**
     * Holds the initial marker while the current block still has to run; otherwise it holds a
     * value waiting to be passed to completion.
     */
    @NotNull
    public Object result;

    @SuppressWarnings("unchecked")
    public SuspendLambda(@NotNull SuspendBlock<? super SuspendLambdaBase<T, R>, ? super T, ? super Continuation<? super R>, ? extends Object> block, T receiver) {
        super(null);
        Intrinsics.checkNotNullParameter(block, "block");
        // The generic bounds are dropped so that blocks later taken from a BlockHolder can be
        // stored in the same field.
        this.block = (SuspendBlock<? super SuspendLambdaBase<?, ?>, Object, ? super Continuation<Object>, ? extends Object>) (SuspendBlock) block;
        this.receiver = receiver;
        this.completion = (Continuation<Object>)this;
        this.result = CoroutineRunnerKt.getInitialValue();
    }

    public static void setCompletion(SuspendLambda lambda, Continuation completion) {
        lambda.completion = completion;
    }

    public static void setBlock(SuspendLambda lambda, SuspendBlock block) {
        lambda.block = block;
    }

    public static void setResult(SuspendLambda lambda, Object result) {
        lambda.result = result;
    }

    private Continuation<Object> createCompletion(SuspendBlock<? super SuspendLambdaBase<?, ?>, Object, ? super Continuation<Object>, ? extends Object> block, Continuation<Object> completion) {
        CoroutineContext context = EmptyCoroutineContext.INSTANCE;
        return new ResumeCallback(context, this, block, completion);
    }

    /**
     * Runs nothing itself: it records receiver and completion for runLoop and reports suspension.
     */
    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public Object resume(T receiver, @NotNull Continuation<? super R> completion) {
        this.completion = (Continuation<Object>)completion;
        this.receiver = receiver;
        Object c = CoroutineSuspend.getCoroutineSuspended();
        if (c == CoroutineSuspend.getCoroutineSuspended()) {
            DebugProbes.probeCoroutineSuspended(completion);
        }
        return c;
    }

    /**
     * Switches blocks without recursion. For example, if block is A and the holder gives B, block
     * becomes B and completion becomes a ResumeCallback holding A and the caller's completion.
     * When B's result reaches that callback, block is A again and the loop continues with that
     * result.
     */
    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <U, S> Object resumeWithStart(@NotNull BlockHolder<U, S> holder, U receiver, @NotNull Continuation<? super S> completion) {
        SuspendBlock o = holder.getBlock();
        SuspendBlock sleep = this.block;
        if (o != sleep) {
            this.block = o;
            this.completion = this.createCompletion(sleep, (Continuation<Object>)completion);
        } else {
            this.completion = (Continuation<Object>)completion;
        }
        this.receiver = receiver;
        Object c = CoroutineSuspend.getCoroutineSuspended();
        if (c == CoroutineSuspend.getCoroutineSuspended()) {
            DebugProbes.probeCoroutineSuspended(completion);
        }
        return c;
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public final R runLoop() {
        while (true) {
            // Each pass rereads the fields, because the block or a ResumeCallback may have
            // replaced them during the previous pass.
            Object result = this.result;
            Continuation<Object> completion = this.completion;
            if (completion == null) {
                ResultKt.throwOnFailure(result);
                return (R)result;
            }

            step: {
                // The initial marker means the current block has not produced a result yet, so it
                // is invoked.
                boolean matches = Result.matches(CoroutineRunnerKt.getInitialValue(), result);

                if (matches) {
                    try {
                        result = this.block.invoke(this, this.receiver, completion);
                    } catch (Throwable error) {
                        // A thrown error is passed on as a failure result. If completion is this
                        // lambda, the next pass ends the loop by rethrowing it.
                        Result.Companion companion = Result.COMPANION;
                        completion.resumeWith(Result.box(ResultKt.createFailure(error)));
                        break step;
                    }
                    // On suspension the field result is left as it is. The next pass acts on
                    // whatever a continuation stored there, and invokes the block again if it
                    // still holds the initial marker.
                    if (result != CoroutineSuspend.getCoroutineSuspended()) {
                        Result.Companion companion = Result.COMPANION;
                        completion.resumeWith(Result.box(result));
                    }
                } else {
                    // Reset before handing over, so if the completion writes nothing back, the
                    // next pass invokes the block again instead of resending the same result.
                    this.result = CoroutineRunnerKt.getInitialValue();
                    completion.resumeWith(result);
                }
            }
        }
    }

    @Override
    public void resumeWith(@NotNull Object result) {
        this.completion = null;
        this.result = result;
    }
}
