package app.androidx

import com.calrovan.editor.ui.scan.data.ScanResult

object ScanUtils {

    /** The cut-out trimmed to its subject. */
    @JvmStatic
    fun getCutoutPath(scanResult: ScanResult): String = scanResult.transparentResult.path
}
