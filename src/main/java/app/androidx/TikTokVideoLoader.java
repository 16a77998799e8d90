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
public class TikTokVideoLoader extends AdLoader<AdConfig2>
    implements TTFullVideoAdLoadCallback, TTFullVideoAdListener {

  /**
   * The SDK's full-screen video ad is built from an Activity. This listener gets one either
   * directly from load() or from the proxy activity.
   */
  public InterstitialProxyActivity.AssistInterstitialProxyActivityListener proxyListener =
      new InterstitialProxyActivity.AssistInterstitialProxyActivityListener() {
        @Override
        public void onAssistInterstitialProxyActivityLoaded(Activity context) {
          // If the proxy activity delivers no Activity, the load fails and no SDK request is made.
          if (context == null) {
            CommerceLogger.debug(
                String.format("TikTokVideoLoader#onFullVideoLoadFail null context"));
            onLoadFail("context not found");
          } else {

            onLoadStart();

            CommerceLogger.debug(
                String.format("TikTokVideoLoader#load view size:{%1$s,%2$s}", getAdConfig().getWidth(),
                    getAdConfig().getHeight()));
            // The ad is bound before loadFullAd so that reportLoadInfo and reportShowInfo can read
            // its network ids once the SDK calls back.
            TTFullVideoAd ad = new TTFullVideoAd(context, getAdId());
            bindAd(new InterstitialAdHolder(ad, TikTokVideoLoader.this));
            AdSlot slot =
                new AdSlot.Builder().setDownloadType(getAdConfig().getDownloadType()).setAdCount(1).setAdStyleType(1)
                    .setSupportDeepLink(true).setImageAdSize(getAdConfig().getWidth(), getAdConfig().getHeight())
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
    onAdClose();
  }

  @Override
  public void onFullVideoAdLoad() {
    // Only logs. Load success waits for onFullVideoCached.
    CommerceLogger.debug("TikTokVideoLoader#onFullVideoAdLoad");
  }

  @Override
  public void reportLoadInfo() {
    // If the bound ad is not an InterstitialAdHolder, the network ids are reported as "-1" and -1.
    if (this.holder.getAd() instanceof InterstitialAdHolder) {
      AdApi.get();
      reportLoad(
          ((InterstitialAdHolder) this.holder.getAd()).getTtAd().getAdNetworkRitId(),
          ((InterstitialAdHolder) this.holder.getAd()).getTtAd().getAdNetworkPlatformId());
    } else {
      reportLoad("-1", -1);
    }
  }

  /**
   * A show failure and a playback error both end in onAdClose, so callers always see the ad
   * finish.
   */
  @Override
  public void onFullVideoAdShowFail(AdError adError) {
    CommerceLogger.debug(
        String.format("TikTokVideoLoader#onFullVideoAdShowFail() code:%1$d message:%2$s",
            adError.code, adError.message));
    //关闭回调
    onAdClose();
  }

  /**
   * Success is reported only when the video is cached, not when the ad loads, so a shown ad can
   * play at once.
   */
  @Override
  public void onFullVideoCached() {
    CommerceLogger.debug("TikTokVideoLoader#onFullVideoCached");
    onLoadSuccess();
  }

  @Override
  public void onFullVideoLoadFail(AdError adError) {
    CommerceLogger.debug(
        "TikTokVideoLoader#onFullVideoLoadFail() errorCode=" + adError.code + ", errorMsg: "
            + adError.message);
    onLoadFail(adError.message);
  }

  @Override
  public void onSkippedVideo() {
    CommerceLogger.debug("TikTokVideoLoader#onSkippedVideo");
  }

  @Override
  public void onVideoComplete() {
    CommerceLogger.debug("TikTokVideoLoader#onVideoComplete");
  }

  @Override
  public void onVideoError() {
    CommerceLogger.debug("TikTokVideoLoader#onVideoError");
    //关闭回调
    onAdClose();
  }

  @Override
  public void load() {
    AdConfig2 config = getAdConfig();
    String codeId = getAdId();
    // A missing config or an empty ad id fails before any context or SDK work.
    if (config == null || TextUtils.isEmpty(codeId)) {
      onLoadFail("null ad id");
      return;
    }

    Context context = config.getContext();

    // An Activity context is used right away. Any other context starts the proxy activity, which
    // hands an Activity back to proxyListener.
    if (context instanceof Activity) {
      proxyListener.onAssistInterstitialProxyActivityLoaded(((Activity) context));
    } else {
      InterstitialProxyActivity.start(context, proxyListener);
    }
  }

  @Override
  public void reportShowInfo() {
    if (this.holder.getAd() instanceof InterstitialAdHolder) {
      AdApi.get();
      reportShow(
          ((InterstitialAdHolder) this.holder.getAd()).getTtAd().getAdNetworkRitId(),
          ((InterstitialAdHolder) this.holder.getAd()).getTtAd().getAdNetworkPlatformId());
    } else {
      reportShow("-1", -1);
    }
  }
}
