package app.androidx;

/**
 * Unchecked, so methods that throw it need no throws clause. Each constructor accepts a null
 * message or cause.
 */
public final class ConfigException extends RuntimeException {
    public ConfigException() {
        super();
    }

    public ConfigException(@Nullable2 String message) {
        super(message);
    }

    public ConfigException(@Nullable2 String message, @Nullable2 Throwable cause) {
        super(message, cause);
    }

    public ConfigException(@Nullable2 Throwable cause) {
        super(cause);
    }
}
