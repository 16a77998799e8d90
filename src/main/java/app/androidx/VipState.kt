package app.androidx

/** Whether the user holds an active subscription. */
data class VipState(val isVip: Boolean)
