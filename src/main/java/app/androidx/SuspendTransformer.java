/*
 * Declares one generic operation taking a result task, params of type P and a continuation-taking
 * block over Q.
 */
package app.androidx;

public interface SuspendTransformer<P, Q> {
    @Keep3
    <R> void transformAndEmit(@NotNull SuspendableTask<? super R> action,
                              P params,
                              @NotNull Function22<? super Q, ? super Continuation<? super R>, ?> block);
}
