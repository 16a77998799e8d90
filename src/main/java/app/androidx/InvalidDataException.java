/*
 * Unchecked exception for invalid data, built with or without a message.
 */
package app.androidx;

public final class InvalidDataException extends RuntimeException {
    public static final long serialVersionUID = 8517344746016032542L;

    public InvalidDataException() {
    }

    public InvalidDataException(String str) {
        super(str);
    }
}
