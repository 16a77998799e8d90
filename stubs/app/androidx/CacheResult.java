// Stand-in for the RxCache library's CacheResult (JitPack only; the code imports it as app.androidx): one result,
// fresh or from the cache.
package app.androidx;

public class CacheResult<T> {
    private final T data;

    public CacheResult(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
