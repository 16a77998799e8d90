package com.calrovan.editor.portrait.hair

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Marks the tab (female or male) of the first hairstyle in view while the hairstyle list scrolls. */
class HairScrollListener(
    private val recyclerView: RecyclerView,
    private val activity: HairActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = (this.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        val item = (this.recyclerView.adapter as? HairTempAdapter)?.data?.getOrNull(first) ?: return
        val tabs = activity.binding?.rvHairTab?.adapter as? HairTabAdapter ?: return
        tabs.setSelectedType(if (item.gender == "M") activity.viewModel.male else activity.viewModel.female)
    }
}
