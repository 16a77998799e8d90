/*
 * Callable that, when called, starts a connection on the stored billing client with the stored
 * request and setup callback, returning null. It can therefore be submitted to an executor and run
 * later.
 */
package app.androidx;

import java.util.concurrent.Callable;

public final class DeferredCall implements Callable {

    public final BillingClientImpl receiver;

    public final ConnectionRequest first;

    public final BillingSetupCallback second;

    public DeferredCall(BillingClientImpl receiver, ConnectionRequest first, BillingSetupCallback second) {
        this.receiver = receiver;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws Exception {
        receiver.startConnection(first, second);
        return null;
    }
}
