package app.androidx

/** A video of the subscription page: its type (a product id part), address and priority. */
data class SubVideo(val videoType: String, val videoUrl: String, val videoSort: Int)
