package app.androidx;

import java.util.NoSuchElementException;

/**
 * A NoSuchElementException subtype, so existing catches of that type also catch this.
 */
public final class NoSuchLoaderException extends NoSuchElementException {
    public NoSuchLoaderException(@Nullable2 String message) {
        super(message);
    }
}
