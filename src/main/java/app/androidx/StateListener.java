/*
 * A callback with start and stop events, each offered with no argument and with a String.
 */
package app.androidx;

public interface StateListener {
    void onStart();

    void onStart(String str);

    void onStop();

    void onStop(String str);
}
