/*
 * Completion handler node that disposes the held handle whenever it is invoked, whatever the
 * cause, including a null one. The Object overload casts its argument and returns Unit.
 */
package app.androidx;

public final class DisposeOnCompletion extends JobHandleNode {
    @NotNull
    public final DisposableHandle handle;

    public DisposeOnCompletion(@NotNull DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public void invoke(@Nullable2 Throwable cause) {
        handle.dispose();
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }
}
