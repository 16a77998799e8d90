/*
 * Final class with no fields or methods beyond the implicit default constructor.
 */
package app.androidx;

public final class Empty {
}
