/*
 * Builds a custom splash ad view from an ApkResourceBean and relays its events to a
 * GuideViewListener, adding the bean's target URL where the listener takes one. A click on the
 * splash starts an APK download through AdGuideManager and, when the download reports success,
 * installs it through ApkInstaller; a failed download is only logged.
 */
package app.androidx;

import android.content.Context;
import android.view.View;

import com.eltetix.commerce.adhelper.install.ad.splash.CustomSplashView;
import com.eltetix.commerce.adhelper.install.ad.splash.SplashListener;

public class GuideSplashManager {
    public static final String GUIDE_SPLASH_KEY = "ad_guide_customSplash";

    public static GuideSplashManager instance;

    /**
     * Created on the first call and kept in a static field; there is no locking around the null
     * check.
     */
    public static GuideSplashManager getInstance() {
        if (instance == null) {
            instance = new GuideSplashManager();
        }
        return instance;
    }

    private void installApp(ApkResourceBean bean) {
        AdGuideItem adGuideBean = bean.getAdApkBean();
        ApkInstaller.getInstance().install(AdSdk.getContext(), bean.getApkAddress(),
                adGuideBean.getTargetUrl(), bean.getApkIcon(),
                adGuideBean.getAdInfo(), false);
    }

    /**
     * The listener must not be null, since every splash event is forwarded to it.
     */
    public View createSplashView(Context context, final ApkResourceBean bean, final GuideViewListener listener) {
        final CustomSplashView splashView = new CustomSplashView(context);
        splashView.setImageUrl(bean.getAdOpen());
        splashView.setTargetUrl(bean.getAdApkBean().getTargetUrl());
        // loadAd is given the same ad-open value already set as the image URL.
        splashView.loadAd(context, bean.getAdOpen());

        // On click the APK is downloaded and installed once the download succeeds
        splashView.setSplashListener(new SplashListener() {
            @Override
            public void onCountdownSkip() {
                Logger.log(GUIDE_SPLASH_KEY, "倒计时跳过");
                listener.onCountdownSkip();
            }

            @Override
            public void onSkipClick() {
                Logger.log(GUIDE_SPLASH_KEY, "点击跳过");
                listener.onSkipClick();
            }

            @Override
            public void onCustomClick() {
                Logger.log(GUIDE_SPLASH_KEY, "自定义开屏点击,开始下载应用");
                Logger.log(GUIDE_SPLASH_KEY, "开屏点击 资源apk地址为" + bean.getApkAddress());

                AdGuideManager.getInstance().downloadApk(bean, new AdGuideManager.Callback() {
                    @Override
                    public void onResult(boolean result, ApkResourceBean bean) {
                        if (result) {
                            Logger.log(GUIDE_SPLASH_KEY, "自定义开屏~~~导量apk下载完成,开始安装应用");
                            // Installs the bean handed back by the download callback, which
                            // shadows the outer bean.
                            GuideSplashManager.this.installApp(bean);
                        } else {
                            Logger.log(GUIDE_SPLASH_KEY, "自定义开屏~~~导量apk下载失败,不做操作");
                        }

                    }
                });

                // Called right after the download is started, without waiting for its result.
                listener.onCustomClick(bean.getAdApkBean().getTargetUrl());
            }

            @Override
            public void onHomeKey() {
                Logger.log(GUIDE_SPLASH_KEY, "自定义开屏home键点击");
                listener.onHomeKey(bean.getAdApkBean().getTargetUrl());
            }

            @Override
            public void onShow() {
                Logger.log(GUIDE_SPLASH_KEY, "自定义开屏展示");
                listener.onShow(bean.getAdApkBean().getTargetUrl());
            }
        });
        return splashView;
    }
}
