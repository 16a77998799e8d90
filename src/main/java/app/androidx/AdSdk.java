/*
 * Starts and holds the app's ad stack as process-wide static state. init runs once under a class
 * lock: it stores the application and config and copies the debug, manager, policy and checker
 * settings into static fields. It then starts each ad network that AdSdkDetector reports, and only
 * afterwards marks itself initialized and notifies the manager and AdResultHub. Later calls such
 * as initAdapter, setConsent and loadAd read that stored state, so they expect init to have run
 * first. Each ad result from a load comes back through adListener, which fans it out to the
 * adapter, the manager and AdResultHub.
 */
package app.androidx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATSDK;
import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.google.android.gms.ads.MobileAds;
import com.eltetix.commerce.commercelib.controller.AdRequestParam;

public abstract class AdSdk
{

    /**
     * Created once by initAdapter and kept for the process; it stays null until then, so readers
     * check it before use.
     */
    public static AdAdapter adapter = null;


    public static ActiveObserverHost adManager = null;

    public static AdSdkConfig config = null;
    public static Application appContext = null;
    public static AdSdk.AdChecker checker = null;

    /**
     * Checked outside and again inside the lock in init, so a second call returns without starting
     * the networks twice.
     */
    public static boolean initialized = false;

    public static boolean debugEnabled = false;

    /**
     * The default policy reports inactive. init replaces it only when the config supplies a
     * non-null policy, so getPolicy never returns null.
     */
    public static AdPolicy policy = new AdPolicy()
    {
        @Override
        public boolean isActive()
        {
            return false;
        }
    };

    /**
     * Handler bound to the main looper, for posting work to the UI thread from any thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Expects a non-null config, since its fields are read without a check.
     */
    public static void init(Application application, AdSdkConfig config)
    {
        if (initialized)
            return;

        synchronized (AdSdk.class)
        {
            if (initialized)
                return;

            appContext = application;
            AdSdk.config = config;

            // Set before the network setup below, because initTikTok passes debugEnabled to
            // openDebugLog and initTopOn uses it for logo and network logging.
            debugEnabled = config.logEnabled;
            CommerceLogger.enabled = debugEnabled;

            adManager = AdSdkConfig.getDebugMode(config);

            if (AdSdkConfig.getPolicy(config) != null)
                policy = AdSdkConfig.getPolicy(config);

            checker = AdSdkConfig.getChecker(config);
            AdRequest2.debugMode = config.debugMode;

            if (AdSdkDetector.isTouTiaoAvailable())
                initTikTok(application, config.pangleConfig);

            if (AdSdkDetector.isAdMobAvailable())
                initAdMob(application);

            if (AdSdkDetector.isAnyThinkAvailable())
                initTopOn(application, config.topOnConfig, debugEnabled);

            // A cache size of zero or less skips CommerceCtrlHelper entirely.
            if (config.cacheSize > 0)
                CommerceCtrlHelper.initAndRefresh(appContext);

            ComponentRegistry.register(new SdkComponent());

            // Set before the observers are told, so an init call made from inside onSdkInit on the
            // same thread returns at the first check instead of running again.
            initialized = true;

            if (adManager != null)
                adManager.onSdkInit();

            AdResultHub
                    .getInstance()
                    .onSdkInit();

            int configId = config.resourceConfigId;

            // A zero or negative id leaves GuideQuantityManager untouched.
            if (configId > 0)
            {
                CommerceLogger.debug("adResourceConfigId = " + configId);
                GuideQuantityManager.setResourceConfigId(configId);
            }
        }
    }

    public static Application getContext()
    {
        return appContext;
    }

    public static void initTikTok(final Context context, PangleConfig pangleConfig)
    {
        CommerceLogger.debug("initTikTok = " + pangleConfig);

        // Returns without touching the SDK when there is no config or when its appId or appName is
        // empty.
        if ((pangleConfig == null) || (TextUtils.isEmpty(pangleConfig.appId)) || (TextUtils.isEmpty(pangleConfig.appName)))
            return;

        try
        {
            TTAdConfig ttConfig = new TTAdConfig.Builder()
                    .appId(pangleConfig.appId)
                    .usePangleTextureView(pangleConfig.usePangleTextureView)
                    .appName(pangleConfig.appName)
                    .setPangleTitleBarTheme(pangleConfig.titleBarTheme)
                    .allowPangleShowNotify(true)
                    .allowPangleShowPageWhenScreenLock(true)
                    .openDebugLog(debugEnabled)
                    .setPangleDirectDownloadNetworkType(pangleConfig.downloadNetworkTypes)
                    .customController(new TTCustomController()
                    {
                        // Hands the SDK the value cached by OaidUtil for this context.
                        public String a()
                        {
                            return OaidUtil.INSTANCE.getOaidCached(context);
                        }
                    })
                    .build();

            TTMediationAdSdk.initialize(context, ttConfig);

            TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback()
            {
                public void a()
                {
                    CommerceLogger.info("Mediation load ad config success.");
                }
            });
        }
        catch (Throwable error)
        {
            // Throwable is caught so that an Error, such as a class that cannot be loaded, is
            // logged instead of propagating out of init.
            CommerceLogger.error(" ===========> " + "初始化TikTok失败， 可能是没有compile");
        }
    }

    public static void initAdMob(Context context)
    {
        CommerceLogger.debug("initAdMob");

        try
        {
            // The completion callback only logs; init does not wait for it.
            MobileAds.initialize(context, initializationStatus -> CommerceLogger.debug("initAdMob--onInitializationComplete"));
        }
        catch (Throwable error)
        {
            CommerceLogger.error(" ===========> " + "初始化admob失败， 可能是没有compile");
        }
    }

    public static void initTopOn(@NonNull Context context, TopOnConfig topOnConfig, boolean debuggable)
    {
        // The SDK version is logged even when topOnConfig is null; a null config then skips all
        // TopOn setup.
        CommerceLogger.debug("initTopOn:" + topOnConfig + "," + "version:" + ATSDK.getSDKVersionName() + ", log:" + debuggable);

        if (topOnConfig != null)
        {
            ATSDK.integrationChecking(context);

            ATSDK.init(context, topOnConfig.appId, topOnConfig.appKey);

            // The one debuggable flag drives both logo visibility and network debug logging.
            ATSDK.setAdLogoVisible(debuggable);
            ATSDK.setNetworkLogDebug(debuggable);

            ATSDK.testModeDeviceInfo(context,
                deviceInfo -> CommerceLogger.debug("TopOn#deviceInfo: " + deviceInfo));
        }
    }


    public static boolean isDebugEnabled()
    {
        return debugEnabled;
    }


    /**
     * Returns the configured cacheSize, or 0 before init has stored a config.
     */
    public static int getInterval()
    {
        return config == null ? 0 : config.cacheSize;
    }

    public static AdAdapter getAdapter()
    {
        return adapter;
    }

    public static ActiveObserverHost getAdManager()
    {
        return adManager;
    }

    public static AdSdk.AdChecker getChecker()
    {
        return checker;
    }

    public static Handler getMainHandler()
    {
        return mainHandler;
    }

     @NonNull
     public static AdPolicy getPolicy()
    {
        return policy;
    }

    public static void setConsent(boolean consent)
    {
        // Reads config.pollInterval directly, so this must only be called after init.
        ActivityAdHelper.getInstance().setEnabled(config.pollInterval, consent);
    }

    public static class TopOnConfig
    {
        @NonNull
        public String appId;
        @NonNull
        public String appKey;

        public TopOnConfig(@NonNull String appId, @NonNull String appKey)
        {
            this.appId = appId;
            this.appKey = appKey;
        }

        @Override
        public String toString()
        {
            final StringBuilder sb = new StringBuilder("TopOnSdk{");
            sb.append("topOnAppID='").append(appId).append('\'');
            sb.append(", topOnAppKey='").append(appKey).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    public static class PangleConfig
    {
        /**
         * Passed unchanged to setPangleDirectDownloadNetworkType; the setter below stores the
         * given array itself.
         */
        public int[] downloadNetworkTypes = {4, 5, 3, 2, 1};

        public boolean usePangleTextureView = false;
        public int titleBarTheme = 1;
        @NonNull
        public final String appName;
        @NonNull
        public final String appId;

        public PangleConfig(@NonNull String pangleAppId, @NonNull String pangleAppName)
        {
            appId = pangleAppId;
            appName = pangleAppName;
        }
        

        public PangleConfig setDownloadNetworkTypes(int[] types)
        {
            downloadNetworkTypes = types;
            return this;
        }

        public PangleConfig setTitleBarTheme(int theme)
        {
            titleBarTheme = theme;
            return this;
        }

        public PangleConfig setUsePangleTextureView(boolean value)
        {
            usePangleTextureView = value;
            return this;
        }
    }

    /**
     * Creates the adapter at most once, and only when topOnId is positive, topOnKey is non-null
     * and incentivePlacementId is longer than five characters: "abcde" is rejected and "abcdef"
     * accepted. topOnKey only gates creation and is not passed on. The lock keeps two callers from
     * both creating an adapter, and appContext comes from init.
     */
    public static synchronized void initAdapter(int topOnId, String topOnKey, String incentivePlacementId, UiConfig.Factory uiConfigFactory)
    {
        if (!((adapter != null) || (topOnId <= 0) || (topOnKey == null) || (incentivePlacementId == null) || (incentivePlacementId.length() <= 5)))
        {
            adapter = new AdAdapter(appContext);
            adapter.init(topOnId, incentivePlacementId, uiConfigFactory);
        }
    }


    public static void reportError(String topOnKey, int adnErrorCode)
    {
        // Does nothing until initAdapter has created an adapter.
        if (null != adapter)
            adapter.report(topOnKey, adnErrorCode);
    }

    /**
     * Settings read by init; each setter returns this so calls can be chained.
     */
    public static class AdSdkConfig
    {
        public boolean logEnabled;
        public boolean debugMode;
        /**
         * The default checker reports false.
         */
        public Available deviceChecker = () -> false;
        public AdChecker adChecker;
        public TopOnConfig topOnConfig;
        public PangleConfig pangleConfig;
        public int cacheSize;
        public int pollInterval;
        public int resourceConfigId;
        public ActiveObserverHost adManager = null;
        public AdPolicy policy = null;

        public AdSdkConfig setPollInterval(int pollInterval)
        {
            this.pollInterval = pollInterval;
            return this;
        }

        public AdSdkConfig setAdManager(ActiveObserverHost adManager)
        {
            this.adManager = adManager;
            return this;
        }

        public AdSdkConfig setCacheSize(int value)
        {
            cacheSize = value;
            return this;
        }

        public AdSdkConfig setLogEnabled(boolean logEnabled)
        {
            this.logEnabled = logEnabled;
            return this;
        }

        public AdSdkConfig setDeviceChecker(Available deviceChecker)
        {
            this.deviceChecker = deviceChecker;
            return this;
        }

        public AdSdkConfig setAdChecker(AdChecker checker)
        {
            adChecker = checker;
            return this;
        }

        public AdSdkConfig setResourceConfigId(int value)
        {
            resourceConfigId = value;
            return this;
        }

        public AdSdkConfig setPolicy(AdPolicy policy)
        {
            this.policy = policy;
            return this;
        }

        public AdSdkConfig setTopOnConfig(TopOnConfig topOnConfig)
        {
            this.topOnConfig = topOnConfig;
            return this;
        }

        public AdSdkConfig setPangleConfig(PangleConfig pangleConfig)
        {
            this.pangleConfig = pangleConfig;
            return this;
        }

        public AdSdkConfig setDebugMode(boolean debugMode)
        {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * Returns the config's adManager, which init stores as AdSdk.adManager.
         */
        public static ActiveObserverHost getDebugMode(AdSdkConfig config)
        {
            return config.adManager;
        }

         public static AdPolicy getPolicy(AdSdkConfig config)
        {
            return config.policy;
        }

        public static AdChecker getChecker(AdSdkConfig config)
        {
            return config.adChecker;
        }
    }

    public interface AdChecker
    {
        boolean isEnabled();
    }


    public static AdListener adListener = new AdListener()
    {
        @Override
        public void n(AdResult config)
        {
            // Forwards each result to the adapter and the manager when they exist, and always to
            // AdResultHub.
            if (AdSdk.getAdapter() != null)
                AdSdk.getAdapter().onResult(config);
            if (AdSdk.getAdManager() != null)
                AdSdk.getAdManager().onResult(config);
            AdResultHub.getInstance().onResult(config);
        }
    };

    public static void loadAd(Context activity, AdRequestParam requestParam)
    {
        CommerceLogger.debug("CommerceSdk#loadAd gotoLoadAd context=" + activity);
        // The loader starts before adListener is handed to requestParam.a.
        new AdLoaderExecutor(requestParam).load();
        requestParam.a(adListener);

        // Only an Activity is recorded with ActivityAdHelper; an Application or other context is
        // left out.
        if (activity instanceof Activity)
            ActivityAdHelper.getInstance().setActivity((Activity) activity);
    }
}
