/*
 * Declares a single method, getKey, that returns a key string.
 */
package app.androidx;

public interface KeyProvider {
   String getKey();
}
