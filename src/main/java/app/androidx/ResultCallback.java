/*
 * Single-method callback that receives one boolean outcome flag named loaded.
 */
package app.androidx;

public interface ResultCallback {
    void onResult(boolean loaded);
}
