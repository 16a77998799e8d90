/*
 * Checked IOException subtype that carries only a message, with no cause.
 */
package app.androidx;

import java.io.IOException;

public class ColorParseException extends IOException {

  public ColorParseException(String message) {
    super(message);
  }
}
