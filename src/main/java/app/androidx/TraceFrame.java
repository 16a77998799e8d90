/*
 * A CoroutineStackFrame holding one stack trace element and a link to its caller, both fixed at
 * construction. Frames chain through callerFrame, and the chain ends where it is null.
 */
package app.androidx;

public final class TraceFrame implements CoroutineStackFrame {
    @Nullable
    public final CoroutineStackFrame callerFrame;
    @NotNull
    public final StackTraceElement stackTraceElement;

    public TraceFrame(@Nullable CoroutineStackFrame callerFrame, @NotNull StackTraceElement stackTraceElement) {
        this.callerFrame = callerFrame;
        this.stackTraceElement = stackTraceElement;
    }

    @Override
    @Nullable
    public CoroutineStackFrame getCallerFrame() {
        return callerFrame;
    }

    @Override
    @NotNull
    public StackTraceElement getStackTraceElement() {
        return stackTraceElement;
    }
}
