package app.androidx;

/**
 * Represents a base class for Subscribers that compose the upstream values into a resulting
 * scalar value.
 *
 * @param <T> the upstream (source) value type
 * @param <R> the result type
 */
public abstract class DeferredScalarSubscriber<T, R> extends BaseSubscriber<R>
    implements FlowableSubscriber<T> {

  public static final long serialVersionUID = 2984505488220891551L;

  /** The upstream subscription. */
  public Subscription upstream;

  /**
   * Whether a value was received; if set, onComplete emits it instead of completing empty.
   */
  public boolean done;

  /**
   * Constructs an DeferredScalarSubscriber by wrapping the given actual Subscriber.
   *
   * @param downstream the actual Subscriber
   */
  public DeferredScalarSubscriber(Subscriber<? super R> downstream) {
    super(downstream);
  }

  @Override
  public void onSubscribe(Subscription s) {
    // A second subscription is refused and the first upstream is kept.
    if (SubscriptionHelper.validate(this.upstream, s)) {
      this.upstream = s;

      // Downstream gets its Subscription before any request, so it can cancel before values
      // arrive.
      downstream.onSubscribe(this);

      // Only one scalar result is emitted, so every upstream value is requested at once.
      s.request(Long.MAX_VALUE);
    }
  }

  @Override
  public void cancel() {
    super.cancel();
    upstream.cancel();
  }

  @Override
  public void onComplete() {
    if (done) {
      complete(value);
    } else {
      downstream.onComplete();
    }
  }

  @Override
  public void onError(Throwable t) {
    // The held value is dropped so an error never emits it.
    value = null;
    downstream.onError(t);
  }
}
