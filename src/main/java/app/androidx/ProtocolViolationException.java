package app.androidx;

/**
 * Being an IllegalStateException, it is caught by handlers for that type. The message may be null.
 */
public final class ProtocolViolationException extends IllegalStateException {
    public ProtocolViolationException(@Nullable2 String message) {
        super(message);
    }
}
