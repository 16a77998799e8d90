/*
 * Callback that receives a Disposable through its single accept method.
 */
package app.androidx;

@CallbackMarker
public interface DisposableCallback {
    void accept(Disposable disposable);
}
