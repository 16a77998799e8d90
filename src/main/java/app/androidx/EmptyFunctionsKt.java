/*
 * Holds one static method, noOp, whose body is empty.
 */
package app.androidx;

public final class EmptyFunctionsKt {
    public static void noOp() {
    }
}
