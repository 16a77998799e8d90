/*
 * Builds interstitial and rewarded ad wrappers from an AdConfig, starts each load through
 * ThreadUtils.execute, and caches a wrapper under the config id once its load reports success. One
 * adUnitProvider registry supplies the handler for each wrapper and also backs the
 * handlerResolver.
 */
package app.androidx;

import android.content.Context;

public class AdManager extends BaseAdManager implements AdProvider {

    public HandlerRegistry adUnitProvider = new HandlerRegistry();
    public AdManager(ErrorCallback callback) {
        super(callback);
        // The resolver gets this same registry instance, so handlers registered in adUnitProvider
        // are seen by both paths.
        handlerResolver = new HandlerResolver(adUnitProvider);
    }

    @Override
    public void loadInterstitial(Context context, AdConfig config, InterstitialAdListener listener) {
        // The handler is looked up by config id before loading starts, and the wrapper is cached
        // under that same id.
        InterstitialAdWrapper ad = new InterstitialAdWrapper(context, adUnitProvider.findHandler(config.getId()), config,
                errorCallback, listener);

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                ad.load(new ActivityResultListener() {
                    @Override
                    public void onAdLoaded() {
                        // 如果广告加载成功，则缓存
                        adCache.put(config.getId(), ad);
                    }
                });
            }
        });
    }

    @Override
    public void loadRewarded(Context context, AdConfig config, AdEventListener listener) {
        // Same flow as loadInterstitial, but with a rewarded wrapper and an AdEventListener.
        RewardedAdWrapper ad = new RewardedAdWrapper(context, adUnitProvider.findHandler(config.getId()), config, errorCallback, listener);

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                ad.load(new ActivityResultListener() {
                    @Override
                    public void onAdLoaded() {
                        // 如果广告加载成功，则缓存
                        adCache.put(config.getId(), ad);
                    }
                });
            }
        });
    }
}
