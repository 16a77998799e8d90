/*
 * Unchecked NoSuchElementException subtype for a missing loader, with an optional message.
 */
package app.androidx;

import java.util.NoSuchElementException;
import org.jetbrains.annotations.Nullable;

public final class NoSuchLoaderException extends NoSuchElementException {
    public NoSuchLoaderException(@Nullable String message) {
        super(message);
    }
}
