/*
 * Unchecked exception type whose four constructors pass an optional message and cause straight to
 * RuntimeException, so throwing it needs no throws clause.
 */
package app.androidx;

import org.jetbrains.annotations.Nullable;

public final class ConfigException extends RuntimeException {
    public ConfigException() {
        super();
    }

    public ConfigException(@Nullable String message) {
        super(message);
    }

    public ConfigException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }

    public ConfigException(@Nullable Throwable cause) {
        super(cause);
    }
}
