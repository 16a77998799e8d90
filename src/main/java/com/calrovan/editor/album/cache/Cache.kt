package com.calrovan.editor.album.cache

/** A cache of the album's selection. */
interface Cache<T> {
    fun addCache(data: T)
    fun getCache(): T?
    /** Replaces the cached data. */
    fun onCache(data: T)
    fun remove(index: Int)
    fun remove(uri: String)
}
