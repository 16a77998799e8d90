package app.androidx

import com.calrovan.editor.ui.scan.data.ScanResult

/** What the store sheet reports to the editor: the colour, photo, background or sticker chosen, and its closing. */
interface StoreCallBack {
    fun onColorSelected(colorHex: String)

    fun onColorChanged(source: Int, color: String)

    fun onPhotoSelected(scanResult: ScanResult?, isOriginal: Boolean)

    fun onBackgroundSelected(scanResult: ScanResult?)

    fun onVipStateChanged(isVip: Boolean)

    fun onStickerSelected(scanResult: ScanResult?, isOriginal: Boolean)

    fun onClose()
}
