/*
 * An internal Job subtype that adds a non-null getCancellationException accessor. The nested
 * CoroutineJobDefaults holds static bridges for the CoroutineContext operations (fold, get,
 * minusKey, plus) and cleanup. Each bridge takes the job as its first argument and forwards
 * unchanged to the matching Job.DefaultImpls method. Implementations can call these bridges
 * instead of supplying their own bodies.
 */
package app.androidx;

import java.util.concurrent.CancellationException;

@DeprecatedApi(level = Severity.ERROR, message = "This is internal API and may be removed in the future releases")
@InternalApi
public interface CoroutineJob extends Job {
    /**
     * Gives the exception that describes this job's cancellation; the annotation promises callers
     * a non-null value.
     */
    @InternalApi
    @NotNull
    CancellationException getCancellationException();

    public static final class CoroutineJobDefaults {

        @DeprecatedApi(level = Severity.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
        public static void cleanup(CoroutineJob cancellableContinuation) {
            Job.DefaultImpls.cleanup(cancellableContinuation);
        }

        /**
         * Folds this job, treated as a single context element, into the accumulator r using
         * operation, through Job's default implementation.
         */
        public static <R> R fold(
                @NotNull CoroutineJob jobSupport, R r, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return Job.DefaultImpls.fold(jobSupport, r, operation);
        }

        @Nullable2
        public static <E extends CoroutineContext.Element> E get(
                @NotNull CoroutineJob jobSupport, @NotNull CoroutineContext.Key<E> key) {
            // Returns this job when key matches its element key, otherwise null, as decided by the
            // delegated default.
            return Job.DefaultImpls.get(jobSupport, key);
        }

        @NotNull
        public static CoroutineContext minusKey(
                @NotNull CoroutineJob jobSupport, @NotNull CoroutineContext.Key<?> key) {
            return Job.DefaultImpls.minusKey(jobSupport, key);
        }

        @NotNull
        public static CoroutineContext plus(
                @NotNull CoroutineJob jobSupport, @NotNull CoroutineContext context) {
            // Combines this job with another context; the result comes from Job's default
            // implementation.
            return Job.DefaultImpls.plus(jobSupport, context);
        }

        @DeprecatedApi(level = Severity.ERROR, message = "Operator '+' on two Job objects is meaningless. Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. The job to the right of `+` just replaces the job the left of `+`.")
        @NotNull
        public static Job plus(@NotNull CoroutineJob jobSupport, @NotNull Job job) {
            return Job.DefaultImpls.plus(jobSupport, job);
        }
    }
}
