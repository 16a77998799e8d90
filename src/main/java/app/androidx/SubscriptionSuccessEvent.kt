package app.androidx

/** EventBus event: the subscription may have changed; [subscription] is the current one. */
class SubscriptionSuccessEvent(val code: Int, val subscription: Any?)
