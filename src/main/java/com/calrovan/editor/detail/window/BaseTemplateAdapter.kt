package com.calrovan.editor.detail.window

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Template list that marks the current template and the templates still downloading.
 */
abstract class BaseTemplateAdapter<T, VH : BaseViewHolder>(@LayoutRes layoutResId: Int, data: MutableList<T>?) :
    BaseQuickAdapter<T, VH>(layoutResId, data) {

    var currentTemplateId: String = ""

    val loadingIds = HashSet<String>()
}
