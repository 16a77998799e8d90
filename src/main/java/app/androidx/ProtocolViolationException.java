/*
 * IllegalStateException subclass that only forwards a possibly null message.
 */
package app.androidx;

import org.jetbrains.annotations.Nullable;

public final class ProtocolViolationException extends IllegalStateException {
    public ProtocolViolationException(@Nullable String message) {
        super(message);
    }
}
