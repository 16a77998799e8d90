package app.androidx;

public final class ThreadLocalKt {

    /**
     * Creates a context element that carries the given value for the thread-local variable.
     */
    @NotNull
    public static final <T> ThreadContextElement<T> asContextElement(@NotNull ThreadLocal<T> threadLocal, T value) {
        return new ThreadLocalElement<>(value, threadLocal);
    }

    /**
     * Default-argument form: without an explicit value the thread-local's current value is used.
     */
    public static ThreadContextElement asContextElement$default(ThreadLocal threadLocal, Object value, int mask, Object marker) {
        // Bit 0 of mask marks value as omitted; the thread-local is then read on the calling
        // thread at creation, for example mask 1 uses threadLocal.get().
        if ((mask & 1) != 0) {
            value = threadLocal.get();
        }
        return asContextElement(threadLocal, value);
    }

    /**
     * Throws if the thread-local is missing from the continuation's context.
     */
    @Nullable
    public static final Object ensurePresent(@NotNull ThreadLocal<?> threadLocal, @NotNull Continuation<? super Unit> continuation) {
        // A fresh key is built per call; the lookup relies on keys for the same thread-local
        // matching, and an element holding a null value still counts as present.
        if (continuation.getContext().get(new ThreadLocalKey(threadLocal)) == null) {
            String message = "ThreadLocal " + threadLocal + " is missing from context " + continuation.getContext();
            throw new IllegalStateException(message.toString());
        }
        // Returns Unit to fit the Object result of the suspend signature.
        return Unit.INSTANCE;
    }

    /**
     * Body kept only for inlining; never meant to be called.
     */
    public static final Object ensurePresentIntrinsic(ThreadLocal<?> threadLocal, Continuation<? super Unit> continuation) {
        InlineMarker.mark(3);
        throw null;
    }

    /**
     * Whether the thread-local is present in the continuation's context.
     */
    @Nullable
    public static final Object isPresent(@NotNull ThreadLocal<?> threadLocal, @NotNull Continuation<? super Boolean> continuation) {
        // The result is boxed because the suspend signature returns Object.
        return Boxing.boxBoolean(continuation.getContext().get(new ThreadLocalKey(threadLocal)) != null);
    }

    /**
     * Body kept only for inlining; never meant to be called.
     */
    public static final Object isPresentIntrinsic(ThreadLocal<?> threadLocal, Continuation<? super Boolean> continuation) {
        InlineMarker.mark(3);
        throw null;
    }
}
