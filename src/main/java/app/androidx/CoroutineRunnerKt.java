/*
 * initialValue is computed once in the static block from yx2.b applied to r43.h(). callWith builds
 * an ew2 from the receiver's a() and the input and returns its k() result; ensureLoaded and reset
 * do nothing.
 */
package app.androidx;

import app.androidx.bw2;
import app.androidx.by2;
import app.androidx.ew2;
import app.androidx.nw2;
import app.androidx.r43;
import app.androidx.yx2;

public final class CoroutineRunnerKt {
    public static final Object initialValue;

    public static final Object getInitialValue() {
        return initialValue;
    }

    @by2(
            version = "1.4"
    )
    @nw2
    public static final <T, R> R callWith(bw2<T, R> $this$callWith, T input) {
        return new ew2<>($this$callWith.a(), input).k();
    }

    @nw2
    public static void ensureLoaded() {
    }

    public static void reset() {
    }

    static {
        yx2.a_2 companion = yx2.t;
        initialValue = yx2.b(r43.h());
    }
}
