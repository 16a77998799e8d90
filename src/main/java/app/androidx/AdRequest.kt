package app.androidx

/** The request id of the rewarded ad that the editor asks for: its ad slot. */
object AdRequest {
    val requestId: Int = AdIndex.REWARD
}
