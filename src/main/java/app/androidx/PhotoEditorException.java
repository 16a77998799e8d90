/*
 * Unchecked exception that always carries both a message and the underlying cause.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;

public final class PhotoEditorException extends RuntimeException {
   public PhotoEditorException(@NotNull String message, @NotNull Throwable cause) {
      super(message, cause);
   }
}
