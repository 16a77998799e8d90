/*
 * A job finished only by explicit complete() or completeExceptionally() calls. At construction it
 * links to its parent and caches whether any ancestor handles exceptions. That cached flag is what
 * getHandlesException() returns.
 */
package app.androidx;

public class CompletableJobImpl extends JobSupport implements CompletableJob {
    public final boolean isFinal;

    public CompletableJobImpl(@Nullable2 Job parent) {
        super(true);
        initParentJob(parent);
        // This must run after initParentJob(), because the walk starts from the parent handle that
        // call sets.
        this.isFinal = checkChildrenCompleted();

    }

    // Walks up the parent chain until a job that handles exceptions is found.
    private final boolean checkChildrenCompleted() {
        Object state = getParentHandle();
        // With no ChildHandleNode parent handle, there is no parent chain to walk and the result
        // is false.
        if (!(state instanceof ChildHandleNode)) {
            state = null;
        }
        ChildHandleNode handle = (ChildHandleNode) state;
        if (handle == null) {
            return false;
        }
        JobSupport parentJob = handle.getJob();
        // The walk returns true at the first ancestor whose getHandlesException() is true, and
        // false as soon as an ancestor has no ChildHandleNode parent.
        while (!parentJob.getHandlesException()) {
            Object state2 = parentJob.getParentHandle();
            ChildHandleNode handle2 = state2 instanceof ChildHandleNode ? (ChildHandleNode) state2 : null;
            if (handle2 != null) {
                parentJob = handle2.getJob();
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean complete() {
        return makeCompleting(Unit.INSTANCE);
    }

    @Override
    public boolean completeExceptionally(@NotNull Throwable exception) {
        return makeCompleting(new CompletedExceptionally(exception, false, 2, null));
    }

    @Override
    public boolean getHandlesException() {
        return this.isFinal;
    }

    @Override
    public boolean getOnCancelComplete() {
        return true;
    }
}
