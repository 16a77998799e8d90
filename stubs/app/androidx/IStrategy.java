// Stand-in for the RxCache library's IStrategy (JitPack only; the code imports it as app.androidx): how a result is
// taken from the cache or the source.
package app.androidx;

import java.lang.reflect.Type;

import io.reactivex.Observable;

public interface IStrategy {
    <T> Observable<CacheResult<T>> execute(RxCache rxCache, String key, Observable<T> source, Type type);
}
