/*
 * Keeps selected items in order: addCache appends and onCache replaces the whole list. getCache
 * returns a copy, so callers cannot change the list through it. As a lifecycle observer, it
 * detaches its cacheId from the callback when the owner is destroyed.
 */
package com.calrovan.editor.album.cache

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.androidx.CacheCallback
import app.androidx.SelectedItem

/** The photos selected in one album screen; dropped from [callback] when that screen is destroyed. */
class PhotoCache(private val cacheId: Int, private val callback: CacheCallback<*>) :
    Cache<List<SelectedItem>>, DefaultLifecycleObserver {

    private val selected = mutableListOf<SelectedItem>()

    override fun addCache(data: List<SelectedItem>) {
        selected.addAll(data)
    }

    override fun getCache(): List<SelectedItem> = selected.toList()

    override fun onCache(data: List<SelectedItem>) {
        selected.clear()
        selected.addAll(data)
    }

    override fun remove(index: Int) {
        // An index out of range is ignored instead of throwing.
        if (index in selected.indices) selected.removeAt(index)
    }

    override fun remove(uri: String) {
        // Removes every item whose uri string matches; an item with a null uri never matches.
        selected.removeAll { it.uri?.toString() == uri }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        callback.detach(cacheId)
    }
}
