/*
 * Collects the album sheet's settings through chained setters, each returning this builder, and
 * startAlbum packs them into an AlbumViewData, creates the sheet from it and shows it on the
 * fragment manager that with picked. The settings are read only inside startAlbum, so every setter
 * must be called before it. The sheet's single-pick, multi-pick and multiple-mode callbacks are
 * forwarded to the OnAlbumResult set earlier. Defaults give a single pick with a maximum and
 * minimum of 1, four columns, and no camera or storage entries.
 */
package app.androidx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.calrovan.editor.R
import com.calrovan.editor.album.view.AlbumSheetFragment
import com.calrovan.editor.ui.scan.data.ScanResult

/** Builds the album sheet's settings and shows the sheet. */
class AlbumSupport private constructor(private val fragmentManager: FragmentManager) {

    /**
     * Both layout ids stay 0 until setImageValue is called, and they are passed on unchanged.
     */
    private var cameraItem = 0
    private var storageItem = 0
    private var showCamera = false
    private var showStorage = false
    private var maxCount = 1
    /**
     * No setter changes minCount, so the sheet always gets 1.
     */
    private var minCount = 1
    private var single = true
    private var spanCount = 4
    private var peekHeight = 0
    private var scanPhoto = false
    private var home = false
    private var showMultiple = false
    private var clickListener: AlbumClickEventListener? = null
    private var result: OnAlbumResult? = null

    /** The grid's camera and gallery entries. */
    fun setImageValue() = apply {
        cameraItem = R.layout.item_camera
        storageItem = R.layout.item_gallery
    }

    fun setPeekHeight(peekHeight: Int) = apply { this.peekHeight = peekHeight }

    fun setSpanCount(spanCount: Int) = apply { this.spanCount = spanCount }

    fun setMaxCount(maxCount: Int) = apply { this.maxCount = maxCount }

    fun setSingle(single: Boolean) = apply { this.single = single }

    /** A picked photo goes through the cut-out screen first. */
    fun isScanPhoto(scanPhoto: Boolean) = apply { this.scanPhoto = scanPhoto }

    /** The sheet shows its own title bar instead of the bottom close bar. */
    fun isHome(home: Boolean) = apply { this.home = home }

    fun hasStorage(showStorage: Boolean) = apply { this.showStorage = showStorage }

    fun hasCamera(showCamera: Boolean) = apply { this.showCamera = showCamera }

    /** Offers the switch to the multi-photo mode. */
    fun isShowMultiple(showMultiple: Boolean) = apply { this.showMultiple = showMultiple }

    fun setAlbumClickEventListener(listener: AlbumClickEventListener) = apply { clickListener = listener }

    fun setActivityResultListener(result: OnAlbumResult) = apply { this.result = result }

    /** Shows the sheet; [shotPath] is a screenshot of the calling screen, the cut-out screen's background. */
    fun startAlbum(shotPath: String) {
        // The arguments are positional and follow AlbumViewData's constructor: minCount comes
        // after single, the literal 0 fills scanConfig, and home becomes headerHidden.
        val viewData = AlbumViewData(
            cameraItem, storageItem, showCamera, showStorage, maxCount, single, minCount, spanCount, peekHeight, 0,
            home, scanPhoto, shotPath, showMultiple
        )
        val sheet = AlbumSheetFragment.newInstance(viewData)
        // The callback is captured here, so calling setActivityResultListener after startAlbum
        // does not reach a sheet that is already shown.
        val callback = result
        sheet.setAlbumClickEventListener(clickListener)
        sheet.setResultListener(object : OnAlbumResultListener {
            override fun onResultSingle(result: ScanResult, time: Long, api: String) {
                // With no OnAlbumResult set, each result is dropped without notice.
                callback?.singleResult(result, time, api)
            }

            override fun onResultMulti(list: List<SelectedItem>) {
                callback?.multiResult(list)
            }

            override fun onMultiple() {
                callback?.clickMultiple()
            }
        })
        sheet.show(fragmentManager)
    }

    companion object {
        /**
         * The child fragment manager ties the sheet to the fragment rather than to its activity.
         */
        fun with(fragment: Fragment) = AlbumSupport(fragment.childFragmentManager)

        fun with(activity: FragmentActivity) = AlbumSupport(activity.supportFragmentManager)
    }
}
