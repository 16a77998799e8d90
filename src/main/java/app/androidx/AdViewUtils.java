/*
 * Static helpers for ad objects from several ad SDKs. destroyAd, pauseAd and resumeAd pick an
 * action by the object's runtime type and unwrap an AdWrapper by recursion, so a wrapper is
 * handled like the ad it holds; removeAdView hands a wrapper's ad to destroyAd and only detaches
 * the other types. The dislike binders register callbacks that, on a selection, clear a container
 * or detach the ad's view, or else post a Tagged(code, value) event on the default EventBus. The
 * is*Activity checks recognise activities hosted by the SDKs by class-name prefix. The only
 * mutable shared state is DISLIKE_TAG, the log tag of every dislike log here.
 */
package app.androidx;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.banner.TTBannerView;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdListener;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.greenrobot.eventbus.EventBus;

public class AdViewUtils {

    /**
     * Read through getDislikeTag() by every dislike callback in this class. The field is not
     * final, so assigning it changes the tag of every later log.
     */
    public static String DISLIKE_TAG = "AD_DISLIKE";

    /**
     * Delegates to removeViewSafely, so a null view is ignored and a failing removal is swallowed.
     */
    public static void removeView2(View ttNativeExpressAd) {
        removeViewSafely(ttNativeExpressAd);
    }

    public static String getDislikeTag() {
        return DISLIKE_TAG;
    }



    /**
     * 60 × 60 × 1000 = 3,600,000 milliseconds, which fits easily in an int.
     */
    public static final int ONE_HOUR_MS = 60 * 60 * 1000;

    /**
     * 销毁广告对象
     */
    public static void destroyAd(@Nullable Object object) {
        // Only the first matching branch runs. Each branch except the NativeExpressADView one also
        // needs AdSdkDetector.isTouTiaoAvailable(). An object of an unlisted type, or one whose SDK
        // check is false, is left untouched.
        if (object == null) return;

        if (AdSdkDetector.isTouTiaoAvailable() && object instanceof TTInterstitialAd) {
            TTInterstitialAd ttInterstitialAd = (TTInterstitialAd) object;
            ttInterstitialAd.setTTAdInterstitialListener(null);
            ttInterstitialAd.destroy();

        } else if (AdSdkDetector.isTouTiaoAvailable() && object instanceof TTSplashAd) {
            TTSplashAd ttSplashAd = (TTSplashAd) object;
            ttSplashAd.setTTAdSplashListener(null);
            ttSplashAd.destroy();

        } else if (AdSdkDetector.isTouTiaoAvailable() && object instanceof NativeAdHolder) {
            NativeAdHolder nativeAdHolder = (NativeAdHolder) object;
            // Both listeners are reset to null first, and only then is the ad destroyed.
            nativeAdHolder.getNativeAd().setTTNativeAdListener((TTNativeAdListener) null);
            nativeAdHolder.getNativeAd().setTTVideoListener(null);
            nativeAdHolder.getNativeAd().destroy();

        } else if (AdSdkDetector.isGdtAvailable() && object instanceof NativeExpressADView) {
            NativeExpressADView nativeExpressADView = (NativeExpressADView) object;
            // The view leaves its parent before destroy(), so no layout still holds a destroyed
            // view. A view without a ViewGroup parent is simply destroyed.
            removeFromParent(nativeExpressADView);
            nativeExpressADView.destroy();

        } else if (AdSdkDetector.isTouTiaoAvailable() && object instanceof InterstitialAdHolder) {
            InterstitialAdHolder adHolder = (InterstitialAdHolder) object;
            adHolder.destroy();

        } else if (AdSdkDetector.isTouTiaoAvailable() && object instanceof RewardAdWrapper) {
            RewardAdWrapper wrapper = (RewardAdWrapper) object;
            wrapper.destroy();

        } else if (AdSdkDetector.isTouTiaoAvailable() && object instanceof AdWrapper) {
            // Recursion sends the inner ad through this same dispatch, including its SDK checks. A
            // wrapper holding null stops at the null guard.
            destroyAd(((AdWrapper) object).getAd());

        } else if (AdSdkDetector.isTouTiaoAvailable() && object instanceof ExpressAdHolder) {
            ExpressAdHolder nativeAdHolder = (ExpressAdHolder) object;
            nativeAdHolder.getExpressAd().destroy();
        }
    }

    /**
     * 广告暂停
     */
    public static void pauseAd(@Nullable Object object) {
        if (object == null) return;
        // Unlike destroyAd, no SDK availability check is made here. Types other than the three
        // listed are ignored, and an AdWrapper is unwrapped recursively.
        if (object instanceof NativeAdHolder) {
            NativeAdHolder nativeAdHolder = (NativeAdHolder) object;
            nativeAdHolder.getNativeAd().onPause();

        } else if (object instanceof ExpressAdHolder) {
            ExpressAdHolder nativeAdHolder = (ExpressAdHolder) object;
            nativeAdHolder.getExpressAd().onPause();

        } else if (object instanceof AdWrapper) {
            pauseAd(((AdWrapper) object).getAd());
        }
    }

    /**
     * 广告恢复
     */
    public static void resumeAd(@Nullable Object object) {
        if (object == null) return;
        // Mirrors pauseAd with the same three types in the same order. The holders get resume()
        // where pauseAd calls onPause().
        if (object instanceof NativeAdHolder) {
            NativeAdHolder nativeAdHolder = (NativeAdHolder) object;
            nativeAdHolder.getNativeAd().resume();

        } else if (object instanceof ExpressAdHolder) {
            ExpressAdHolder nativeAdHolder = (ExpressAdHolder) object;
            nativeAdHolder.getExpressAd().resume();

        } else if (object instanceof AdWrapper) {
            resumeAd(((AdWrapper) object).getAd());
        }
    }

    /**
     * 不喜欢——自渲染
     */
    public static void bindNativeDislike(final TTNativeAd ttNativeAd, final int code, View customDisLike, final Activity context, final ViewGroup container) {
        // Nothing is bound when ttNativeAd is null. Otherwise customDisLike is dereferenced
        // without a check, so it must be non-null.
        if (ttNativeAd != null) {
            ttNativeAd.setDislikeCallback(context, new TTDislikeCallback() {
                @Override
                public void a() {
                }

                @Override
                public void b() {
                }

                // Only this override acts; the other three are empty. With a container, all of its
                // children are removed. Without one, a Tagged event carrying code and the chosen
                // value goes to the default EventBus, so a subscriber can match it by code.
                @Override
                public void c(int position, String value) {
                    Logger.log(AdViewUtils.getDislikeTag(), "dislike select " + value);
                    if (container != null) {
                        container.removeAllViews();
                    } else {
                        EventBus.getDefault().post(new Tagged(code, value));
                    }
                }

                @Override
                public void d() {
                }
            });
            customDisLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click asks the ad for a dislike dialog bound to context and shows it.
                    ttNativeAd.getDislikeDialog(context).showDislikeDialog();
                }
            });

        }
    }

    /**
     * 不喜欢——模板
     */
    public static void bindExpressDislike(final TTNativeExpressAd ttNativeExpressAd, final int code, final Activity context, final boolean removeSelf) {
        // Same pattern for the template ad, but here the choice is between detaching the ad's own
        // express view (removeSelf) and posting the Tagged event; no container is involved.
        if (ttNativeExpressAd != null) {
            ttNativeExpressAd.setDislikeCallback(context, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void a() {
                }

                @Override
                public void b(int position, String value, boolean enforce) {
                    if (removeSelf) {
                        removeView2(ttNativeExpressAd.getExpressAdView());
                        Logger.log(AdViewUtils.getDislikeTag(), "removeSelf ttNativeExpressAd");
                    } else {
                        EventBus.getDefault().post(new Tagged(code, value));
                    }
                }

                @Override
                public void c() {

                }
            });
        }
    }


    /**
     * Variant of bindNativeDislike that sets the callback on an ExpressAdHolder. No click listener
     * is attached by this method, and a null holder binds nothing.
     */
    public static void bindDislikeCallback(final ExpressAdHolder holder,
                                           final int code, final Activity context,
                                           @Nullable final ViewGroup container) {
        if (holder != null) {
            holder.setDislikeCallback(context, new TTDislikeCallback() {
                @Override
                public void a() {
                }

                @Override
                public void b() {
                }

                @Override
                public void c(int position, String value) {
                    Logger.log(AdViewUtils.getDislikeTag(), "dislike select " + value);
                    if (container != null) {
                        container.removeAllViews();
                    } else {
                        EventBus.getDefault().post(new Tagged(code, value));
                    }
                }

                @Override
                public void d() {

                }
            });
        }
    }



    /**
     * Combines the holder target of bindDislikeCallback with the removeSelf choice of
     * bindExpressDislike. On a selection the holder's express view is detached, or else the Tagged
     * event is posted.
     */
    public static void bindDislikeCallbackWithRemove(final ExpressAdHolder holder,
                                                     final int code, final Activity context,
                                                     final boolean removeSelf) {
        if (holder != null) {
            holder.setDislikeCallback(context, new TTDislikeCallback() {
                @Override
                public void a() {
                }

                @Override
                public void b() {
                }

                @Override
                public void c(int position, String value) {
                    Logger.log(AdViewUtils.getDislikeTag(), "dislike select " + value);
                    if (removeSelf) {
                        removeView2(holder.getExpressView());
                        Logger.log(AdViewUtils.getDislikeTag(), "removeSelf ttNativeExpressAd");
                    } else {
                        EventBus.getDefault().post(new Tagged(code, value));
                    }
                }

                @Override
                public void d() {
                }
            });
        }
    }

    /**
     * Only an AdWrapper is destroyed, through destroyAd. The three other types are just detached
     * from their parent view and are not destroyed. Any other type is ignored.
     */
    public static void removeAdView(@Nullable Object adview) {
        if (adview == null) return;
        if (adview instanceof AdWrapper) {
            destroyAd(((AdWrapper) adview).getAd());

        } else if (adview instanceof TTNativeExpressAd) {
            removeFromParent(((TTNativeExpressAd) adview).getExpressAdView());

        } else if (adview instanceof TTBannerView) {
            removeFromParent(((TTBannerView) adview).getBannerView());

        } else if (adview instanceof ExpressAdHolder) {
            removeFromParent(((ExpressAdHolder) adview).getExpressView());
        }
    }

    /**
     * Acts only when the parent is a ViewGroup. A null parent or any other ViewParent leaves the
     * view in place, unlike removeViewSafely, which casts and swallows the failure.
     */
    public static void removeFromParent(@Nullable View adview) {
        if (adview == null) return;
        if (adview.getParent() instanceof ViewGroup) {
            ((ViewGroup) adview.getParent()).removeView(adview);
        }
    }

    public static boolean isBxmActivity(@NonNull Activity activity) {
        return activity.getClass().getName().startsWith("com.bxm.sdk.ad.activity.");
    }

    /**
     * 百度激励视频专属
     */
    public static boolean isBaiduRewardActivity(@NonNull Activity activity) {
        return activity.getClass().getName().startsWith("com.baidu.mobads.production.rewardvideo.");
    }


    /**
     * True when any of the six prefix checks matches. Each check calls activity.getClass(), so a
     * null activity throws NullPointerException. The trailing dot in every prefix means only
     * classes inside that package or its subpackages match.
     */
    public static boolean isAdActivity(Activity activity) {
        return isPangleActivity(activity) || isQqAdActivity(activity)
                || isKwadActivity(activity) || isBaiduRewardActivity(activity) ||
                isSigmobActivity(activity) || isBxmActivity(activity);
    }
    /**
     * 快手：com.kwad.sdk.api.proxy.app
     */
    public static boolean isKwadActivity(@NonNull Activity activity) {
        return activity.getClass().getName().startsWith("com.kwad.sdk.api.proxy.app.");
    }

    /**
     * Sigmob激励专属：com.sigmob.sdk.base.common
     */
    public static boolean isSigmobActivity(@NonNull Activity activity) {
        return activity.getClass().getName().startsWith("com.sigmob.sdk.base.common.");
    }

    /**
     * 优量汇广告专属：com.qq.e.ads
     */
    public static boolean isQqAdActivity(@NonNull Activity activity) {
        return activity.getClass().getName().startsWith("com.qq.e.ads.");
    }

    /**
     * Matches four package prefixes. Subpackages of each also match, since only the start of the
     * class name is compared.
     */
    public static boolean isPangleActivity(@NonNull Activity context) {
        return context.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.core.activity.") ||
                context.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.activity.") ||
                context.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.adapter.activity.") ||
                context.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.stub.activity.");
    }

    /**
     * The parent is cast to ViewGroup inside the try. A non-ViewGroup parent (ClassCastException)
     * or an error during removal is caught and ignored.
     */
    public static void removeViewSafely(View view) {
        if (view == null) return;
        ViewParent viewParent = view.getParent();
        if (viewParent != null) {
            try {
                ((ViewGroup) viewParent).removeView(view);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 获取广告状态
     *
     * @return -1:广告对象为空；0:其他
     */
    public static int resolveAdStatus(@Nullable Object adObject, long adDuration) {
        if (adObject == null) return -1;
        return 0;
    }
}
