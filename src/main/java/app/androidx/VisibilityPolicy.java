/*
 * Three constants for a visibility setting: Always, Never and AsNeeded.
 */
package app.androidx;

public enum VisibilityPolicy {
    Always,

    Never,

    AsNeeded
}
