/*
 * Declares an empty final class with no members.
 */
package app.androidx;

public final class ConstantsHolder {
}
