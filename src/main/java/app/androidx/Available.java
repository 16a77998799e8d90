/*
 * Defines one boolean query, isAvailable, for implementing classes to answer.
 */
package app.androidx;

public interface Available {
    boolean isAvailable();
}
