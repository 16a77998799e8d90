package app.androidx

/** Told when the cache kept under an id is no longer needed. */
interface CacheCallback<T> {
    fun detach(cacheId: Int)
}
