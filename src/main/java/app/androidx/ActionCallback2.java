/*
 * Callback with no arguments or result, run through execute.
 */
package app.androidx;

public interface ActionCallback2 {
    void execute();
}
