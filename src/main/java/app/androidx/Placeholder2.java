/*
 * Empty final class with no fields or methods, holding no state.
 */
package app.androidx;

public final class Placeholder2 {
}
