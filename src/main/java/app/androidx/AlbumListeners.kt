@file:JvmName("AlbumListeners")

package app.androidx

import com.calrovan.editor.ui.scan.data.ScanResult

/** Clicks in the album sheet's grid, told before the sheet acts on them. */
interface AlbumClickEventListener {
    fun takeCamera()
    fun takeGallery()
    fun onImageClick()
}

/** Results of the album sheet. */
interface OnAlbumResultListener {
    /** One photo, cut out or as it is; [time] is the cut-out's duration in seconds, [api] the service used. */
    fun onResultSingle(result: ScanResult, time: Long, api: String)
    fun onResultMulti(list: List<SelectedItem>)
    /** The user asked for the multi-photo mode instead. */
    fun onMultiple()
}

/** The album result callbacks a caller overrides as it needs. */
open class OnAlbumResult {
    open fun clickMultiple() {}
    open fun singleResult(result: ScanResult?, time: Long, api: String) {}
    open fun multiResult(paths: List<SelectedItem>) {}
}
