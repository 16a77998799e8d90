/*
 * Declares an empty final class that only inherits what UnsignedBitsKt provides.
 */
package app.androidx;

public final class DefaultBridge extends UnsignedBitsKt {
}
