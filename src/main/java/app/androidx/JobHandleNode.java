/*
 * Links a completion handler node to a job, which must be assigned through setJob before dispose
 * or toString is called, since both read it via getJob.
 */
package app.androidx;

/**
 * Completion handler node that belongs to a job; disposing it removes the node from that job.
 */
public abstract class JobHandleNode extends CompletionHandlerBase implements DisposableHandle, Incomplete {
    public JobSupport job;

    @NotNull
    public final JobSupport getJob() {
        JobSupport job = this.job;
        if (job == null) {
            // Reading an unassigned job fails here with an uninitialized-property exception, so
            // the throw after this call is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("job");
            throw null;
        }
        return job;
    }

    public final void setJob(@NotNull JobSupport job) {
        this.job = job;
    }

    @Override
    public void dispose() {
        getJob().removeNode(this);
    }

    @Override
    @NotNull
    public String toString() {
        return DebugStringsKt.getClassSimpleName(this) + "@" + DebugStringsKt.getHexAddress(this)
                + "[job@" + DebugStringsKt.getHexAddress(getJob()) + "]";
    }

    /**
     * A lone node is always active and owns no node list, so getList returns null.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    @Nullable
    public NodeList getList() {
        return null;
    }
}
