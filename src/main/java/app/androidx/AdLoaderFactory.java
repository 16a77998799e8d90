/*
 * Picks a concrete loader by a two-level match: first the step's network source, then its ad type
 * within that source. Each call builds a new loader bound to the given context, and the source and
 * type pairs listed here are the only ones that yield a loader.
 */
package app.androidx;

import android.content.Context;

/** Makes the network loader of a waterfall step from its source and ad type; null when none fits. */
public final class AdLoaderFactory {
    private AdLoaderFactory() {
    }

    /**
     * Needs a non-null param with a control. A source that matches none of the three branches
     * returns null, and so does a known source whose type is not listed in its switch.
     */
    public static IAdLoader create(Context context, AdLoaderParam2 param) {
        AdControl control = param.control;
        if (AdControl.SOURCE_ADMOB.equals(control.source)) {
            switch (control.adType) {
                case AdControl.TYPE_SPLASH:
                    return new AdmobSplashLoader(context);
                case AdControl.TYPE_REWARD:
                    return new RewardedAdLoader(context);
                // An AdMob step of any type other than splash or reward gets no loader, and no
                // other source is tried.
                default:
                    return null;
            }
        }
        if (AdControl.SOURCE_TOPON.equals(control.source)) {
            switch (control.adType) {
                case AdControl.TYPE_SPLASH:
                    return new TopOnSplashLoader(context);
                case AdControl.TYPE_INTERSTITIAL:
                    return new TopOnInterstitialLoader(context);
                default:
                    return null;
            }
        }
        if (AdControl.SOURCE_PANGLE.equals(control.source)) {
            switch (control.adType) {
                case AdControl.TYPE_NATIVE:
                    return new TikTokNativeAdLoader(context);
                case AdControl.TYPE_NATIVE_EXPRESS:
                    return new TikTokNativeExpressLoader(context);
                case AdControl.TYPE_REWARD:
                    return new TikTokRewardVideoLoader(context);
                case AdControl.TYPE_FULL_VIDEO:
                    return new TikTokVideoLoader(context);
                default:
                    return null;
            }
        }
        return null;
    }
}
