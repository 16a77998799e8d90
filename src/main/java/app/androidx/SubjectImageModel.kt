package app.androidx

import com.calrovan.editor.ui.scan.data.ScanResult

/**
 * Glide model of a template preview drawn with the user's cut-out subject.
 */
data class SubjectImageModel(val layer: TemplateLayer, val scanResult: ScanResult)
