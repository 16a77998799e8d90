/*
 * After a VIP check, a VIP user gets the watermark background turned off, the canvas refitted to
 * the body size with the captured offsets, and the state saved; anyone else is sent to the
 * subscription screen.
 */
package com.calrovan.editor.detail

import app.androidx.VipState as VipInfo
import com.calrovan.editor.R
import com.calrovan.editor.ui.subscription.SubscriptionActivity

/**
 * VIP 检查后的处理 lambda，捕获偏移量。
 */
internal class VipCheckCallback(
    private val activity: EditImageActivity,
    private val offsetX: Int,
    private val offsetY: Int,
) : (VipInfo) -> Unit {

    override fun invoke(vipInfo: VipInfo) {
        if (vipInfo.isVip) {
            activity.isVipClient = true
            activity.mPhotoEditor.setBackground(false, R.drawable.img_watermark_pic)
            // resetEditorBody runs before widthBody and heightBody are read for the fit.
            activity.resetEditorBody()
            activity.mPhotoEditor.fitCanvasSize(activity.widthBody, activity.heightBody, offsetX, offsetY)
            // State is saved after the canvas fit, and only then is the fragment closed and the
            // pro tag expanded.
            activity.saveCurrentGraphic()
            activity.closeFragment()
            activity.expandTagPro()
        } else {
            // 不是会员才弹出订阅提示
            activity.resultActCtrl = 0
            // resultActCtrl is set to 0 just before this launch.
            SubscriptionActivity.launch(
                context = activity,
                autoShowAnim = true,
                oneTime = false,
                source = "调整大小",
                launch = activity.startActivityLaunch,
            )
        }
    }
}
