package com.calrovan.editor.detail

import app.androidx.BaseLayer

/**
 * 调整图层参数并保存图形状态的回调 lambda。
 *
 * @property layer 目标图层
 * @property activity 父 Activity，用于保存图形状态
 */
internal class OpacityChangeCallback(
    private val layer: BaseLayer,
    private val activity: EditImageActivity,
) : (Int) -> Unit {

    override fun invoke(paramValue: Int) {
        layer.updateParams(
            ApplyOpacityAction(paramValue)
        )
        // This saves after every value change, unlike LayerParamCallback, which only updates
        // params.
        activity.saveCurrentGraphic()
    }
}
