package app.androidx

import com.calrovan.editor.ui.scan.data.ScanResult

/**
 * A plain-colour template of the batch screen, previewed with the cut-out in [scanResult].
 */
class ClassicTemplateData(
    val categoryId: String,
    val templateId: String,
    val isPro: Boolean,
    val backgroundColor: Int
) {
    var scanResult: ScanResult? = null
}
