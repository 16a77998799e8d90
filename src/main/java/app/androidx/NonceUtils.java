package app.androidx;

import java.util.UUID;

/** One-time values for signed requests. */
public final class NonceUtils {
    private NonceUtils() {
    }

    public static String newNonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
