/*
 * Keeps one OperationContext per thread. getOrCreate lazily creates a context and stores it for
 * the calling thread. clear() removes that value, so the next getOrCreate on the same thread
 * builds a fresh context.
 */
package app.androidx;

/**
 * Thread-local holder for operation context.
 */
public final class ThreadLocalContextHolder {
    @NotNull
    public static final ThreadLocalContextHolder INSTANCE = new ThreadLocalContextHolder();

    @NotNull
    public static final ThreadLocal<OperationContext> holder = new ThreadLocal<>();

    @Nullable
    public final OperationContext get() {
        return holder.get();
    }

    /**
     * Creates the context at most once per thread until clear or set replaces it; later calls on
     * that thread return the same object.
     */
    @NotNull
    public final OperationContext getOrCreate() {
        OperationContext cxt = holder.get();
        if (cxt == null) {
            cxt = OperationContexts.create();
            holder.set(cxt);
        }

        return cxt;
    }

    public final void clear() {
        holder.set((OperationContext) null);
    }

    public final void set(@NotNull OperationContext cxt) {
        holder.set(cxt);
    }
}
