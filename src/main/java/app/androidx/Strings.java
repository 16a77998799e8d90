package app.androidx;

/**
 * Small string, hash and arithmetic steps shared by toString, hashCode and layout code.
 */
public final class Strings {

    private Strings() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /** Appends the last value and the closing character, and returns the text. */
    public static String finish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** One step of a field-by-field hash: adds the value's hash and multiplies by the factor. */
    public static int hash(Object value, int result, int factor) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** Maps value around the old centre to the same offset, scaled, around the new centre. */
    public static float lerp(float value, float oldCenter, float scale, float newCenter) {
        return newCenter + (value - oldCenter) * scale;
    }

    public static int combine(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
