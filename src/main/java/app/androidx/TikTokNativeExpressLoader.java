/*
 * Loads one ad through TTUnifiedNativeAd and reports the result through AdLoader's notify methods,
 * with this object acting as both load callback and ad listener. loadAd checks the ad id, fills in
 * a missing view size and sends an AdSlot that asks for one ad. onAdLoaded wraps a native ad and
 * finishes at once. An express ad is instead kept in expressAd and rendered, and the load finishes
 * in onRenderSuccess or onRenderFail. reportLoadInfo and reportShowInfo send the network ids of
 * whichever holder is set.
 */
package app.androidx;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.GDTExtraOption;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;

import java.util.List;

public class TikTokNativeExpressLoader extends AdLoader<AdLoadParams>
        implements TTNativeAdLoadCallback, TTNativeExpressAdListener {

    public TikTokNativeExpressLoader(Context context) {
        super(context);
    }


    /**
     * Holds the express ad between load and render so that onRenderSuccess can wrap it.
     */
    public TTNativeAd expressAd;


    public void onAdLoaded( List<TTNativeAd> ads) {

        // A null or empty list is treated as no fill.
        if (ads == null || ads.size() == 0) {
            notifyLoadFailed("internal no fill");
            return;
        }
        // Only the first ad is used, which matches the slot's ad count of 1.
        if (ads.get(0).isExpressAd()) {
            CommerceLogger.debug(String.format("TikTokNativeExpressLoader#onAdLoaded() express ad"));
            expressAd = ads.get(0);
            // Null here only when the list's first element is itself null.
            if (expressAd != null)
            {
                expressAd.setTTNativeAdListener(this);
                // No notifyLoaded here, because the result of the render arrives later through
                // onRenderSuccess or onRenderFail.
                expressAd.render();
            }
            else
            {
                CommerceLogger.debug(String.format("TikTokNativeExpressLoader#AD NULL"));
                notifyLoadFailed("internal no fill");
            }
        } else {
            CommerceLogger.debug(String.format("TikTokNativeExpressLoader#onAdLoaded() native ad"));
            // A native ad needs no render, so the load is reported as finished at once.
            ads.get(0).setTTNativeAdListener(this);
            setAd(new NativeAdHolder(ads.get(0)));
            notifyLoaded();
        }
    }

    public void onAdLoadedFail(AdError error) {
        CommerceLogger.debug(String.format("TikTokNativeExpressLoader#onAdFailedToLoad() code:%1$d message:%2$s", error.code, error.message));
        // The network's message is passed on unchanged as the failure reason.
        notifyLoadFailed(error.message);
    }

    public void reportLoadInfo() {
        String id = "-1";
        int platFormId = -1;
        // The holder type picks which ad object the ids come from; with no known holder, "-1" and
        // -1 are reported.
        if (adHolder.getAd() instanceof NativeAdHolder) {
            // AdReporter.init is called only when a known holder is present, just before its ids
            // are read.
            AdReporter.init();
            id = ((NativeAdHolder) adHolder.getAd()).getNativeAd().getAdNetworkRitId();
            platFormId = ((NativeAdHolder) adHolder.getAd()).getNativeAd().getAdNetworkPlatformId();
        } else if (adHolder.getAd() instanceof ExpressAdHolder) {
            AdReporter.init();
            id = ((ExpressAdHolder) adHolder.getAd()).getExpressAd().getAdNetworkRitId();
            platFormId = ((ExpressAdHolder) adHolder.getAd()).getExpressAd().getAdNetworkPlatformId();
        }
        reportAdNetwork(id, platFormId);
    }

    /**
     * Builds exactly the same report as reportLoadInfo; only the point at which it is called
     * differs.
     */
    public void reportShowInfo() {
        String id = "-1";
        int platFormId = -1;
        if (adHolder.getAd() instanceof NativeAdHolder) {
            AdReporter.init();
            id = ((NativeAdHolder) adHolder.getAd()).getNativeAd().getAdNetworkRitId();
            platFormId = ((NativeAdHolder) adHolder.getAd()).getNativeAd().getAdNetworkPlatformId();
        } else if (adHolder.getAd() instanceof ExpressAdHolder) {
            AdReporter.init();
            id = ((ExpressAdHolder) adHolder.getAd()).getExpressAd().getAdNetworkRitId();
            platFormId = ((ExpressAdHolder) adHolder.getAd()).getExpressAd().getAdNetworkPlatformId();
        }
        reportAdNetwork(id, platFormId);
    }

    public void onRenderFail(View view, String msg, int code) {
        CommerceLogger.debug(String.format("TikTokNativeExpressLoader#onRenderFail() code:%1$d message:%2$s", code, msg));
        // A render failure ends the load as a load failure with the render message.
        notifyLoadFailed(msg);
    }

    /**
     * Express loads complete here, not in onAdLoaded.
     */
    public void onRenderSuccess(float width, float height) {
        CommerceLogger.debug(String.format("TikTokNativeExpressLoader#onRenderSuccess() width:%1$s height:%2$s", width, height));
        // expressAd was set in onAdLoaded just before render was called.
        if (expressAd != null) {
            setAd(new ExpressAdHolder(expressAd));
            notifyLoaded();
        } else {
            CommerceLogger.debug(String.format("TikTokNativeExpressLoader#AD NULL"));
            notifyLoadFailed("internal no fill");
        }

    }

    @Override
    public void loadAd() {
        final AdLoadParams c = getConfig();
        // A missing id fails before notifyLoadStart, so no start event is sent for this load.
        if (TextUtils.isEmpty(getAdId())) {
            notifyLoadFailed("null ad id");
            return;
        }
        notifyLoadStart();

        // This holds the width in pixels; it is converted with DimensionUtils.pxToDp only when no
        // width is set.
        int screenWidthDp = getContext().getResources().getDisplayMetrics().widthPixels;

         // Changes the Point held by the config, so a filled-in width stays in place for later
         // loads that use the same config.
         if (c.getViewSize().x <= 0) {
             c.getViewSize().x = (DimensionUtils.pxToDp(getContext(), screenWidthDp ));
         }
         // Negative heights become 0, and 0 is passed on to setImageAdSize as it is.
         if (c.getViewSize().y <= 0) {
             c.getViewSize().y = 0;
         }

         CommerceLogger.debug("TikTokNativeExpressLoader#load view size:" + c.getViewSize()
                 .toString() + ", GDT 2.0:" + c.getGdtVersion());

         // The ad unit id is read again from the config here, and this object receives the load
         // callbacks.
         new TTUnifiedNativeAd(getContext(), getConfig().getAdUnitId())
                 .loadAd(
                         new AdSlot.Builder()
                                 .setSupportDeepLink(true)
                                 .setAdCount(1)
                                 .setDownloadType(getConfig().getDownloadType())
                                 .setAdStyleType(1)
                                 .setTTVideoOption(
                                         new TTVideoOption.Builder()
                                                 // GDT 2.0 slots use feed express type 2, others type 1
                                                 .setGDTExtraOption(new GDTExtraOption.Builder()
                                                 .setFeedExpressType(c.getGdtVersion() == 1 ? 2 : 1)
                                                 .build())
                                                 .build())
                                 .setImageAdSize(
                                         c.getViewSize().x,
                                         c.getViewSize().y
                                 ).build(), this);
    }
}
