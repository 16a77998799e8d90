/*
 * Unchecked exception pairing a message with the throwable that caused it.
 */
package app.androidx;

public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message, Throwable e) {
        super(message, e);
    }
}
