/*
 * Handles the end of the clip-image shrink animation started in CameraScanActivity.scanPhoto and
 * chooses the next step there. It either starts background removal or hands the whole photo on as
 * the result.
 */
package com.calrovan.editor.ui.camera

import android.animation.Animator
import android.graphics.Rect
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.scan.data.TransparentResult
import java.io.File
import com.blankj.utilcode.util.ImageUtils

class ScanAnimatorListener(private val activity: CameraScanActivity, private val file: File, private val rotation: Int) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        /**
         * On Android this also runs after a cancel. Nothing happens in add-photo mode, where the
         * buttons decide; otherwise a scan starts, or the full image becomes the result with no
         * rotation.
         */
        override fun onAnimationEnd(animation: Animator?) {
            if (!CameraScanActivity.isAddPhoto) {
                if (activity.isScanPhoto) {
                    activity.startScan(file, rotation)
                } else {
                    val imageSize = ImageUtils.getSize(file)
                    activity.scanResult = ScanResult(
                        file.absolutePath,
                        file.absolutePath,
                        TransparentResult(file.absolutePath, Rect(0, 0, imageSize[0], imageSize[1]))
                    )
                    activity.scanSuccessUi(0)
                }

            }
        }

        override fun onAnimationStart(animation: Animator?) {
        }
}
