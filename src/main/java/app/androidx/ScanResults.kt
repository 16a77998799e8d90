package app.androidx

import android.graphics.Bitmap
import com.calrovan.editor.ui.scan.data.ScanResult

/** The outcomes of both cut-out services, zipped. */
data class ScanZipResult(val ali: ScanSourceResult?, val gomo: ScanSourceResult?)

/** The original photo merged with the mask from [imageUrl]. */
data class GraphicMergeItem(val mergeResult: Bitmap, val imageUrl: String)
