package app.androidx

/**
 * A batch photo waiting in the cut-out queue.
 */
data class BatchDefaultData(val id: String, val uri: String)
