/*
 * Lets Kotlin callers write scan.toImageParams() or params.toScanResult(); neither adds logic
 * beyond ImageParamsConverter.
 */
package app.androidx

import com.calrovan.editor.ui.scan.data.ScanResult
import ja.burhanrashid52.photoeditor.params.ImageParams

/** Kotlin forms of the ImageParamsConverter conversions. */
fun ScanResult.toImageParams(): ImageParams = ImageParamsConverter.toImageParams(this)

fun ImageParams.toScanResult(): ScanResult = ImageParamsConverter.toScanResult(this)
