package app.androidx

/** Outcome of a WeChat sign-in. */
data class WxLoginState(val isSuccess: Boolean)
