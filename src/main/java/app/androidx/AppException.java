/*
 * Unchecked exception type with the four usual constructor forms: none, message, message with
 * cause, and cause alone.
 */
package app.androidx;

import org.jetbrains.annotations.Nullable;

public class AppException extends RuntimeException {
    public AppException() {
    }

    public AppException(@Nullable String message) {
        super(message);
    }

    public AppException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }

    public AppException(@Nullable Throwable cause) {
        super(cause);
    }
}
