/*
 * Subclasses mp3 with the given context and continuation; its m0 returns true at once for a ws3
 * cause and otherwise returns h0's result.
 */
package app.androidx;

import app.androidx.i43;
import app.androidx.mp3;
import app.androidx.uo3;
import app.androidx.ws3;

public final class CancellationAwareCompletion<T> extends mp3<T> {
    public CancellationAwareCompletion(i43 context, uo3<T> uCont) {
        super(context, uCont);
    }

    @Override
    public boolean m0(Throwable cause) {
        if (cause instanceof ws3) {
            return true;
        } else {
            return this.h0(cause);
        }
    }
}
