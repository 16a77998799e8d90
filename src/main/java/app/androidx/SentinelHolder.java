/*
 * Holds one shared Symbol constant named REMOVE_PREPARED and an empty no-op method.
 */
package app.androidx;

public final class SentinelHolder {
    @NotNull
    @PublicApi
    public static final Object removedPrepared = new Symbol("REMOVE_PREPARED");

    public static void noOp() {
    }
}
