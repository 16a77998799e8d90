/*
 * Reports whether the holder is active and exposes a handler list that may be null.
 */
package app.androidx;

public interface JobHolder {
    boolean isActive();
    @Nullable2
    HandlerList getList();
}
