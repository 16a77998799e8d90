/*
 * Loads one native ad through the ad SDK's unified native loader and reports the outcome through
 * AdLoader's notify methods. loadAd checks the ad id, fills in a default view size and starts the
 * request with this object as the load callback. onAdLoaded then either wraps a non-express ad and
 * reports success at once, or stores an express ad and renders it, in which case onRenderSuccess
 * or onRenderFail finishes the load. reportLoadInfo and notifyAdNetworkFailed pass the network ids
 * of whichever holder type was set, or "-1" and -1 when neither applies.
 */
package app.androidx;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;

import java.util.List;

public class TikTokNativeAdLoader extends AdLoader<AdLoadParams> implements TTNativeAdLoadCallback, TTNativeExpressAdListener {

    public TikTokNativeAdLoader(Context context) {
        super(context);
    }

    /**
     * Set only for an express ad, between onAdLoaded and the render callbacks.
     */
    public TTNativeAd nativeAd;

    public void onAdLoadedFail(AdError adError) {
        CommerceLogger.debug(String.format("TikTokNativeLoader#onAdFailedToLoad() code:%1$d message:%2$s",
                adError.code, adError.message));
        notifyLoadFailed(adError.message);
    }

    public void reportLoadInfo() {
        // Both holder types expose the same two network ids, read from the wrapped native or
        // express ad.
        if (adHolder.getAd() instanceof NativeAdHolder) {
            AdReporter.init();
            reportAdNetwork(((NativeAdHolder) adHolder.getAd())
                    .getNativeAd().getAdNetworkRitId(), ((NativeAdHolder) adHolder.getAd())
                    .getNativeAd().getAdNetworkPlatformId());
        } else if (adHolder.getAd() instanceof ExpressAdHolder) {
            AdReporter.init();
            reportAdNetwork(((ExpressAdHolder) adHolder.getAd())
                    .getExpressAd().getAdNetworkRitId(), ((ExpressAdHolder) adHolder.getAd())
                    .getExpressAd().getAdNetworkPlatformId());
        } else {
            reportAdNetwork("-1", -1);
        }
    }

    public void onRenderFail(View view, String message, int code) {
        CommerceLogger.debug(String.format("TikTokNativeLoader#onRenderFail() code:%1$d message:%2$s", code,
                message));
        notifyLoadFailed(message);
    }


    public void onRenderSuccess(float width, float height) {
        CommerceLogger.debug(String.format("TikTokNativeLoader#onRenderSuccess() width:%1$s height:%2$s", width,
                height));
        // nativeAd is only assigned on the express path in onAdLoaded. Null here reports no fill.
        if (nativeAd != null) {
            setAd(new ExpressAdHolder(nativeAd));
            notifyLoaded();
        } else {
            CommerceLogger.debug(String.format("TikTokNativeExpressLoader#AD NULL"));
            notifyLoadFailed("internal no fill");
        }
    }

    public void onAdLoaded(List<TTNativeAd> ads) {
        if (ads != null && ads.size() != 0) {
            // Only the first ad of the list is used, matching the request for one ad; an empty or
            // null list counts as no fill.
            if (ads.get(0).isExpressAd()) {
                CommerceLogger.debug(String.format("TikTokNativeLoader#onAdLoaded() express ad"));
                nativeAd = ads.get(0);
                if (nativeAd != null) {
                    nativeAd.setTTNativeAdListener(this);
                    // The express path does not report success yet; this object, set as listener,
                    // gets the render result and wraps the ad there.
                    nativeAd.render();
                } else {
                    CommerceLogger.debug(String.format("TikTokNativeExpressLoader#AD NULL"));
                    notifyLoadFailed("internal no fill");
                }
            } else {
                CommerceLogger.debug(String.format("TikTokNativeLoader#onAdLoaded() native ad"));
                ads.get(0).setTTNativeAdListener(this);
                setAd(new NativeAdHolder(ads.get(0)));
                notifyLoaded();
            }

        } else {
            notifyLoadFailed("internal no fill");
        }
    }

    @Override
    public void loadAd() {
        AdLoadParams config = getConfig();
        // A missing id fails before notifyLoadStart, so listeners see a failure with no start.
        if (TextUtils.isEmpty(getAdId())) {
            notifyLoadFailed("null ad id");
            return;
        }
        notifyLoadStart();


        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int windowWidth = displayMetrics.widthPixels;

        // Unset sizes get defaults: the screen width, then three quarters of that width, so a 1080
        // pixel wide screen with no configured size asks for 1080 by 810.
        if (config.getViewSize().x <= 0) {
            config.getViewSize().x = windowWidth;
        }
        if (config.getViewSize().y <= 0) {
            config.getViewSize().y = (int) (3f * config.getViewSize().x / 4);
        }

        CommerceLogger.debug(String.format("TikTokNativeLoader#load view size:{%1$s,%2$s}", config.getViewSize().x, config.getViewSize().y));

        TTUnifiedNativeAd mTTAdNative = new TTUnifiedNativeAd(getContext(), getConfig().getAdUnitId());
        mTTAdNative.loadAd(new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setDownloadType(getConfig().getDownloadType())
                .setAdStyleType(2)
                .setImageAdSize(config.getViewSize().x, config.getViewSize().y)
                .setOrientation(1)
                .build(), this);
    }

    public void notifyAdNetworkFailed() {
        // Reports the same way as reportLoadInfo, keyed on the holder type set by the last
        // successful load.
        if (adHolder.getAd() instanceof NativeAdHolder) {
            AdReporter.init();
            reportAdNetwork(((NativeAdHolder) adHolder.getAd())
                    .getNativeAd().getAdNetworkRitId(), ((NativeAdHolder) adHolder.getAd())
                    .getNativeAd().getAdNetworkPlatformId());
        } else if (adHolder.getAd() instanceof ExpressAdHolder) {
            AdReporter.init();
            reportAdNetwork(((ExpressAdHolder) adHolder.getAd())
                    .getExpressAd().getAdNetworkRitId(), ((ExpressAdHolder) adHolder.getAd())
                    .getExpressAd().getAdNetworkPlatformId());
        } else {
            reportAdNetwork("-1", -1);
        }
    }
}
