/*
 * Loads a full-screen video ad through the mediation SDK's TTFullVideoAd and turns the SDK
 * callbacks into this loader's notify events. loadAd checks the config and ad id, then needs an
 * Activity: it uses the config's context if that is one, and otherwise starts
 * InterstitialProxyActivity with proxyListener. The listener builds the ad, wraps it in an
 * InterstitialAdHolder and starts the load with this loader as the callback. Caching counts as
 * loaded and a load error as failed, while a close, a show failure or a video error counts as
 * dismissed.
 */
package app.androidx;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.bytedance.sdk.openadsdk.activity.base.InterstitialProxyActivity;

/**
 * 穿山甲全屏视频广告加载器
 */
public class TikTokVideoLoader extends AdLoader<AdLoadParams>
    implements TTFullVideoAdLoadCallback, TTFullVideoAdListener {

  public InterstitialProxyActivity.AssistInterstitialProxyActivityListener proxyListener =
      new InterstitialProxyActivity.AssistInterstitialProxyActivityListener() {
        @Override
        public void onAssistInterstitialProxyActivityLoaded(Activity context) {
          // A null Activity fails the load before notifyLoadStart, so no start event is sent.
          if (context == null) {
            CommerceLogger.debug(
                String.format("TikTokVideoLoader#onFullVideoLoadFail null context"));
            notifyLoadFailed("context not found");
          } else {

            notifyLoadStart();

            CommerceLogger.debug(
                String.format("TikTokVideoLoader#load view size:{%1$s,%2$s}", getConfig().getViewSize().x,
                    getConfig().getViewSize().y));
            // The ad is bound to the Activity received here, which is either the caller's Activity
            // or the proxy's.
            TTFullVideoAd ad = new TTFullVideoAd(context, getAdId());
            // setAd runs before loadFullAd, so the holder is set before any load callback reaches
            // this loader.
            setAd(new InterstitialAdHolder(ad, TikTokVideoLoader.this));
            // Requests one ad sized to the config's view size, with deep links allowed and style
            // type and orientation fixed at 1.
            AdSlot slot =
                new AdSlot.Builder().setDownloadType(getConfig().getDownloadType()).setAdCount(1).setAdStyleType(1)
                    .setSupportDeepLink(true).setImageAdSize(getConfig().getViewSize().x, getConfig().getViewSize().y)
                    .setOrientation(1).build();
            ad.loadFullAd(slot, TikTokVideoLoader.this);//加载全屏视频广告
          }
        }
      };

  public TikTokVideoLoader(Context context) {
    super(context);
  }

  @Override
  public void onFullVideoAdClosed() {
    CommerceLogger.debug("TikTokVideoLoader#onFullVideoAdClosed");
    //关闭回调
    notifyDismissed();
  }

  /**
   * Nothing is notified here, because notifyLoaded waits for onFullVideoCached.
   */
  @Override
  public void onFullVideoAdLoad() {
    CommerceLogger.debug("TikTokVideoLoader#onFullVideoAdLoad");
  }

  @Override
  public void reportLoadInfo() {
    // Network ids come from the wrapped ad only when the holder contains an InterstitialAdHolder;
    // otherwise "-1" and -1 are reported.
    if (this.adHolder.getAd() instanceof InterstitialAdHolder) {
      AdReporter.init();
      reportAdNetwork(
          ((InterstitialAdHolder) this.adHolder.getAd()).getTtAd().getAdNetworkRitId(),
          ((InterstitialAdHolder) this.adHolder.getAd()).getTtAd().getAdNetworkPlatformId());
    } else {
      reportAdNetwork("-1", -1);
    }
  }

  @Override
  public void onFullVideoAdShowFail(AdError adError) {
    CommerceLogger.debug(
        String.format("TikTokVideoLoader#onFullVideoAdShowFail() code:%1$d message:%2$s",
            adError.code, adError.message));
    //关闭回调
    notifyDismissed();
  }

  /**
   * Success is reported only once the video is cached, not when onFullVideoAdLoad fires.
   */
  @Override
  public void onFullVideoCached() {
    CommerceLogger.debug("TikTokVideoLoader#onFullVideoCached");
    notifyLoaded();
  }

  @Override
  public void onFullVideoLoadFail(AdError adError) {
    CommerceLogger.debug(
        "TikTokVideoLoader#onFullVideoLoadFail() errorCode=" + adError.code + ", errorMsg: "
            + adError.message);
    notifyLoadFailed(adError.message);
  }

  /**
   * Skipping and completion are only logged; the dismissed event comes from onFullVideoAdClosed.
   */
  @Override
  public void onSkippedVideo() {
    CommerceLogger.debug("TikTokVideoLoader#onSkippedVideo");
  }

  @Override
  public void onVideoComplete() {
    CommerceLogger.debug("TikTokVideoLoader#onVideoComplete");
  }

  /**
   * A playback error is handled like a close and ends the ad with a dismissed event.
   */
  @Override
  public void onVideoError() {
    CommerceLogger.debug("TikTokVideoLoader#onVideoError");
    //关闭回调
    notifyDismissed();
  }

  @Override
  public void loadAd() {
    AdLoadParams config = getConfig();
    String codeId = getAdId();
    // A missing config or an empty ad id fails at once, before any Activity is sought.
    if (config == null || TextUtils.isEmpty(codeId)) {
      notifyLoadFailed("null ad id");
      return;
    }

    Context context = config.getContext();

    // An Activity context goes straight to the listener; any other context is passed to
    // InterstitialProxyActivity along with proxyListener, which receives the Activity.
    if (context instanceof Activity) {
      proxyListener.onAssistInterstitialProxyActivityLoaded(((Activity) context));
    } else {
      InterstitialProxyActivity.start(context, proxyListener);
    }
  }

  @Override
  public void reportShowInfo() {
    if (this.adHolder.getAd() instanceof InterstitialAdHolder) {
      AdReporter.init();
      reportAdNetwork(
          ((InterstitialAdHolder) this.adHolder.getAd()).getTtAd().getAdNetworkRitId(),
          ((InterstitialAdHolder) this.adHolder.getAd()).getTtAd().getAdNetworkPlatformId());
    } else {
      reportAdNetwork("-1", -1);
    }
  }
}
