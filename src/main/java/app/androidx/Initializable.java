/*
 * Declares one method, initialize, taking no arguments and returning nothing.
 */
package app.androidx;

public interface Initializable {
    void initialize();
}
