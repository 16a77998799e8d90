/*
 * Connects the text editor fragment to a text layer. Previews and restores apply whole TextParams
 * to the layer, and confirming writes the text, font and color, then saves. Dismissal closes the
 * fragment, deselects the layer if enableLayerSelect is true, then calls downPage.
 */
package com.calrovan.editor.detail

import app.androidx.TextLayerDrawer
import ja.burhanrashid52.photoeditor.params.TextParams

internal class TextEditListener(

    private val layer: TextLayerDrawer,
    private val activity: EditImageActivity,
    private val enableLayerSelect :Boolean

) : EditTextFragment.OnEditListener {

    override fun onConfirmText(text: String, textColorString : String, fontName: String?, textStyleBuilder: TextParams) {
        layer.updateParams(TextContentApplier(text, fontName, textColorString))
        activity.saveCurrentGraphic()
    }

    override fun onRestoreSourceParams(sourceParams: TextParams?) {
        sourceParams?.let { layer.updateParams(TextStyleApplier(it)) }
    }

    override fun onPreviewText(text: String, builder: TextParams, confirmed: Boolean) {
        layer.updateParams(TextParamsApplier(builder))
    }

    override fun onPositionChanged(flags: Int) {
        // Only 0 maps to downPage; any nonzero flags value, such as 1 or 2, goes to upPage.
        if (flags == 0){
            activity.downPage()
        }else{
            activity.upPage()
        }
    }

    override fun onDismiss() {
        activity.closeFragment()
        if(enableLayerSelect){
            layer.notifyDeselected()
        }
        activity.downPage()
    }

}
