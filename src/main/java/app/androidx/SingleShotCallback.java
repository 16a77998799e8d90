/*
 * Ensures onComplete runs at most once, however many times complete is called.
 */
package app.androidx;

import kotlin.Unit;
import org.jetbrains.annotations.Nullable;

public abstract class SingleShotCallback {
    public boolean completed;

    public final void complete(@Nullable String result) {
        synchronized(this) {
            if (this.completed) {
                return;
            }

            this.completed = true;
            Unit unit = Unit.INSTANCE;
        }

        // Called outside the lock so a slow handler does not block other callers.
        this.onComplete(result);
    }

    public abstract void onComplete(@Nullable String result);
}
