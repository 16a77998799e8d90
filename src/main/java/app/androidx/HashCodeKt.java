/*
 * Hash helper that maps null to 0 and otherwise returns the object's own hashCode.
 */
package app.androidx;

public final class HashCodeKt {
    @SinceKotlin(version = "1.3")
    @InlineOnly
    public static final int nullSafeHashCode(Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }
}
