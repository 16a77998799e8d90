/*
 * A ClassCastException subtype for failed conversions, with an optional message.
 */
package app.androidx;

public class ConversionException extends ClassCastException {
    public ConversionException() {
    }

    public ConversionException(@Nullable String str) {
        super(str);
    }
}
