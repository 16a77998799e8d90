/*
 * Declares one hook that turns a Completable into a ResultListener.
 */
package app.androidx;

public interface Interceptor2 {

    @RxNonNull
    ResultListener intercept(@RxNonNull Completable completable);

}
