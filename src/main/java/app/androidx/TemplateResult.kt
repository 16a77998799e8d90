package app.androidx

import com.calrovan.editor.ui.scan.data.ScanResult

/** The template catalogue's categories together with the subject picked for their previews. */
data class TemplateResult(val categories: List<TemplateCategory>, val subjectFile: ScanResult)
