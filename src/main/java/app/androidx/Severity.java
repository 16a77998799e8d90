/*
 * Three severity levels: warning, error and hidden.
 */
package app.androidx;

public enum Severity {
    WARNING, ERROR, HIDDEN;

    private Severity() {
    }
}
