/*
 * Four priority levels, from IMMEDIATE (ordinal 0) to LOW (ordinal 3).
 */
package app.androidx;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW;

    Priority() {
    }
}
