/*
 * Enum with three constants, SYNCHRONIZED, PUBLICATION and NONE, and no fields.
 */
package app.androidx;

public enum SyncMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;


    private SyncMode() {
    }
}
