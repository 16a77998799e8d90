package app.androidx

import java.io.File

/**
 * Progress (0 to 1) of the download into [result]; [state] -1 failed, 0 running, 1 complete.
 */
class DownloadingFile(var result: File, var progress: Float = 0f, var state: Int = 0)
