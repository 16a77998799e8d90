/*
 * Reinterprets a function taking a Continuation as a suspend-style function type by an unchecked
 * cast through raw Function1, after a not-null check, returning the same object.
 */
package app.androidx;

public final class CoroutineCasts {
    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final <R> Function1<Continuation<? super R>, Object> asSuspendFunction(Function1<? super Continuation<? super R>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        return (Function1<Continuation<? super R>, Object>) (Function1) block;
    }
}
