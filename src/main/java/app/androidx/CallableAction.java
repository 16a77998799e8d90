/*
 * Adapts a CheckedAction to Callable: call() runs perform(), lets any exception it throws
 * propagate, and always returns null.
 */
package app.androidx;

import java.util.concurrent.Callable;

public final class CallableAction implements Callable<Object> {
    public final CheckedAction action;
    public CallableAction(CheckedAction action) {
        this.action = action;
    }
    @Override
    public final Object call() throws Exception {
        action.perform();
        return null;
    }
}
