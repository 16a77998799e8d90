/*
 * Turns four lambda callbacks into a reactive subscriber that is also its own Subscription and
 * Disposable. The AtomicReference holds the upstream subscription, which onSubscribe sets once.
 * The CANCELLED sentinel marks both cancellation and termination, so after it is set onNext and
 * onComplete do nothing and onError goes to RxJavaPlugins. An exception thrown by a callback is
 * checked with throwIfFatal, cancels upstream and becomes onError; if the subscriber has already
 * terminated, it goes to RxJavaPlugins instead.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaSubscriber<T> extends AtomicReference<Subscription>
        implements FlowableSubscriber<T>, Subscription, Disposable, ConsumerMarker  {
    public static final long serialVersionUID = -7251123623727029452L;
    public final Consumer<? super T> onNextAction;
    public final Consumer<? super Throwable> onErrorAction;
    public final Action2 onCompleteAction;
    public final Consumer<? super Subscription> onSubscribeAction;

    public LambdaSubscriber(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action2 onComplete, Consumer<? super Subscription> onSubscribe) {
        onNextAction = onNext;
        onErrorAction = onError;
        onCompleteAction = onComplete;
        onSubscribeAction = onSubscribe;
    }


    @Override
    public void onSubscribe(Subscription s) {
        // onSubscribeAction runs only when setOnce accepts this subscription.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                // The subscriber itself is passed in, so any request made by the action goes
                // through request below to upstream.
                onSubscribeAction.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                s.cancel();
                onError(e);
            }
        }

    }

    @Override
    public boolean hasCustomOnError() {
        // This compares identity with the shared missing-handler sentinel, not equality.
        return this.onErrorAction != Functions.ON_ERROR_MISSING;
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void dispose() {
        this.cancel();
    }

    @Override
    public boolean isDisposed() {
        return this.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onComplete() {
        if (this.get() != SubscriptionHelper.CANCELLED) {
            // Mark as terminated before running the callback.
            this.lazySet(SubscriptionHelper.CANCELLED);

            try {
                this.onCompleteAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

    }

    @Override
    public void onError(Throwable t) {
        if (this.get() != SubscriptionHelper.CANCELLED) {
            this.lazySet(SubscriptionHelper.CANCELLED);

            try {
                this.onErrorAction.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The original error and the handler's failure are reported together as one
                // CompositeException.
                RxJavaPlugins.onError(new CompositeException(new Throwable[]{t, e}));
            }
        } else {
            // An error that arrives after cancellation or termination is sent to the global
            // handler rather than dropped.
            RxJavaPlugins.onError(t);
        }

    }

    @Override
    public void onNext(T t) {
        if (!this.isDisposed()) {
            try {
                this.onNextAction.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                ((Subscription)this.get()).cancel();
                // Cancelling the upstream does not change the held reference, so onError still
                // sees a live state and runs onErrorAction.
                this.onError(e);
            }
        }

    }

    @Override
    public void request(long n) {
        // Demand is forwarded as is to whatever the reference holds, which is the CANCELLED
        // sentinel after cancel.
        this.get().request(n);
    }
}
