/*
 * Receives the proxy scan screen's outcome for one image layer. The screen is closed through the
 * activity, and a result is written into the layer and saved. The mode controller is then switched
 * according to the layer's kind.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer
import app.androidx.ImageLayerDrawer
import app.androidx.ModeController
import app.androidx.toImageParams

import com.calrovan.editor.ui.scan.ProxyFragment
import com.calrovan.editor.ui.scan.data.ScanResult

class ScanProxyAdapter(
    private val activity: EditImageActivity,
    private val imageLayer: ImageLayerDrawer,
    private val modeController: ModeController,
    private val baseLayer: BaseLayer
) : ProxyFragment.RemoveCallBack {
    override fun removeFragment() {
        activity.closeFragment()
    }

    override fun onResult(result: ScanResult?, enabled: Boolean) {
        // The enabled flag is stored with q0 first, and the image is then replaced at the layer's
        // own index with the flags true and false.
        imageLayer.params.q0(enabled)
        imageLayer.replaceImage(result?.toImageParams(), imageLayer.layerIndex, true, false)
        activity.saveCurrentGraphic()
        // Mode mapping: index 1 gives 1 when d0() is true and 0 otherwise, index 3 gives 1, and
        // any other index gives 2; c0() is passed alongside.
        modeController.setType(
            when (baseLayer.layerIndex) {
                1 -> if (baseLayer.params.d0()) 1 else 0
                3 -> 1
                else -> 2
            },
            baseLayer.params.c0()
        )
    }
}
