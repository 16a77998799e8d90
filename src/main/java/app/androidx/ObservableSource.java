/*
 * Declares a source that delivers values of type T to an Observer2 passed to subscribe.
 */
package app.androidx;

public interface ObservableSource<T> {

    void subscribe(@NonNullArg Observer2<? super T> observer);
}
