package app.androidx

/** EventBus event: the VIP state is now [isVip]. */
class VipStateChange(val isVip: Boolean)
