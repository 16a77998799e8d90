package app.androidx

/** The photo restore service refused the picture; [code] is its error code (for example "InvalidImage.Download"). */
class RecoveryResultException(val code: String) : Exception("photo restore failed: $code")
