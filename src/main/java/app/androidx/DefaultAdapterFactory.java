/*
 * Cache adapter factory whose two methods ignore the given source stream and load the cached reply
 * for the key and type through RxCacheHelper, passing false as the last flag.
 */
package app.androidx;

import java.lang.reflect.Type;

public final class DefaultAdapterFactory implements CacheAdapterFactory {

    @Override
    public <T> Observable<CacheReply<T>> getDelegateAdapter(RxCacheConfig rxCacheConfig, String key, Observable<T> observable, Type type) {
        return RxCacheHelper.loadObservable(rxCacheConfig, key, type, false);
    }

    @Override
    public <T> Publisher<CacheReply<T>> getFlowAdapter(RxCacheConfig rxCacheConfig, String key, RxFlowable<T> rxFlowable, Type type) {
        return RxCacheHelper.loadPublisher(rxCacheConfig, key, type, false);
    }
}
