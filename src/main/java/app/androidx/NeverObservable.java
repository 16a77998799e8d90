/*
 * Observable that hands each subscriber EmptyDisposable.NEVER and sends no further signals;
 * INSTANCE is a shared singleton.
 */
package app.androidx;

public final class NeverObservable extends i02<Object> {
    
    public static final i02<Object> INSTANCE = new NeverObservable();

    @Override
    public void subscribeActual(l02<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
