/*
 * Runs one ad request for a single placement and reports every step to the listeners on the
 * request parameters. load() first checks the global checker and the request limiter, posting
 * interceptTask if either blocks the request. Otherwise it fetches the placement configuration and
 * arms timeoutTask. onControlLoaded turns that configuration into a queue of sources and first
 * tries the ad pool; failing that, scheduleNext starts one loader at a time, and onLoaderAdFail
 * moves on to the next source. A success, a timeout, an interception or an empty queue calls
 * cancelPending, and every listener event is posted to the shared main-thread handler.
 */
package app.androidx;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.eltetix.commerce.commercelib.controller.AdRequestParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个广告位的请求逻辑处理中心
 * <p>
 * 遍历每一个配置项逐个加载广告, 并把结果回调给广告请求参数上的监听器。
 */
public class AdLoaderExecutor implements AdLoaderListener, AdControlLoader.Callback {

    /**
     * handleFinish turns these into failure messages: intercepted gives "intercepted", timeout
     * gives "internal timeout", and no_fill gives the last loader's message or else "internal no
     * fill".
     */
    public enum LoadFailReason {
        no_fill, timeout, intercepted,
    }

    /**
     * Chosen in the constructor from isBidding(). Only ad_pool_loader turns on the pool flag
     * passed to reportRequest and reportLoaded, and replaceAdParam switches to ad_pool_replaced.
     */
    public enum  PoolState {
        no_ad_pool, ad_pool_loader, ad_pool_replaced
    }


    public enum ListenerEvent {
        request, loaded, fail, click, display, dismiss, impression, mediapreprared, update, rewarded, ended
    }

    /**
     * Sources still to try, taken from the front by scheduleNext. cancelPending empties it, which
     * stops any further loader from starting.
     */
    public List<AdLoaderParam2> loaderParams;

    /**
     * Holds the listeners that receive every event; replaceAdParam changes this object in place
     * rather than replacing it.
     */
    public AdRequestParam adParam;

    /**
     * Failure reason from the most recent loader; when the queue runs out it becomes the no_fill
     * message.
     */
    public String lastFailMessage;

    /**
     * 超时执行任务
     */
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            CommerceLogger.debug("LoaderExecutor#run()  timeout=" + adParam);
            // Runs only if cancelPending has not removed it first, so a success or another
            // terminal failure in time prevents a second, timeout failure.
            failWith(AdLoaderExecutor.this, LoadFailReason.timeout);
        }
    };

    /**
     * Posted without delay by load() when the request is blocked, so the request fails as
     * intercepted before any configuration is requested.
     */
    public final Runnable interceptTask = new Runnable() {
        @Override
        public void run() {
            CommerceLogger.debug("LoaderExecutor#run() adRequest intercepted :\n" + adParam);
            failWith(AdLoaderExecutor.this, LoadFailReason.intercepted);
        }
    };

    public PoolState poolState;

    /**
     * Only bidding requests start in ad_pool_loader; all others start in no_ad_pool.
     */
    public AdLoaderExecutor(AdRequestParam adParam) {
        this.loaderParams = new ArrayList<>();
        this.adParam = adParam;

        if (adParam.isBidding()) {
            poolState = PoolState.ad_pool_loader;
        } else {
            poolState = PoolState.no_ad_pool;
        }
    }


    /**
     * Example with queue [A, B]: A is removed and started. If the factory gives null for A, B is
     * tried at once. If A later fails, onLoaderAdFail posts this method again and B runs. When B
     * also fails, the empty queue ends the request as no_fill with B's message.
     */
    private void scheduleNext() {
        List<AdLoaderParam2> loaderParams = this.loaderParams;
        CommerceLogger.debug("LoaderExecutor#schedule()  当前线程 thread=" + Thread.currentThread());
        CommerceLogger.debug("LoaderExecutor#schedule()  loaderParams=" + loaderParams);
        if (loaderParams.size() == 0) {
            handleFinish(LoadFailReason.no_fill);
            return;
        }

        // Removing from the front tries each source once, in configuration order.
        AdLoaderParam2 param = loaderParams.remove(0);
        IAdLoader loader = AdLoaderFactory.create(adParam.getContext(), param);
        CommerceLogger.debug("LoaderExecutor#schedule()  loader for [" + param
                + "],  loader=[" + loader + "]");
        if (loader == null) {
            scheduleNext();
        } else {
            loader.setLoaderParam(param);
            // The param, callback and listener are attached before loadAd(), so callbacks fired
            // during loadAd already reach this executor.
            loader.setCallback(this);
            loader.setListener(this);
            loader.loadAd();
        }
    }

    /**
     * Returns true only if the controls are non-empty, the requested sizes are non-null and
     * non-empty, and the pool gives back a wrapper. Any other case falls back to normal loading.
     */
    private boolean useAdPool(List<AdControl> ctrl) {
        if (ctrl == null || ctrl.size() <= 0) {
            CommerceLogger.debug("LoaderExecutor#useAdPool  该广告本身的配置项内容为空 module: " + adParam.getModuleId());
            return false;
        }
        int[] sizes = adParam.getAdSizes();
        if (sizes == null) {
            CommerceLogger.debug("LoaderExecutor#useAdPool  传入希望从广告池获得的广告类型为空 " +
                    " module: " + adParam.getModuleId());
            return false;
        }
        int len = sizes.length;
        if (len <= 0) {
            CommerceLogger.debug("LoaderExecutor#useAdPool  传入希望从广告池获得的广告类型，长度为 0 "
                    + " module: " + adParam.getModuleId());
            return false;
        }

        AdWrapper wrapper = (AdWrapper) AdPool.getInstance().take(
                adParam.getAdSizes(),
                adParam.getSecondarySizes());
        CommerceLogger.debug("LoaderExecutor#schedule() useAdPoolCache, wrapper="
                + wrapper);

        if (wrapper == null) {
            return false;
        }

        // The pool ad serves the request, so the timeout is removed and the queued sources are
        // dropped before delivery.
        cancelPending();
        AdPool.bind(adParam, wrapper);
        AdPool.deliver(wrapper);

        return true;
    }

    public static AdRequestParam getAdParamOf(AdLoaderExecutor adLoader) {
        return adLoader.adParam;
    }

    public static void failWith(AdLoaderExecutor adLoader, LoadFailReason reason) {
        adLoader.handleFinish(reason);
    }

    /**
     * Common terminal path for timeout, interception and no_fill. It cancels pending work, tells
     * the limiter about the failure, and then emits exactly one fail event.
     */
    private void handleFinish(LoadFailReason reason) {
        cancelPending();
        AdRequestLimiter.onFail(adParam, reason);

        switch (reason) {
            case intercepted:
                failWithMessage("intercepted");
                break;
            case timeout:
                failWithMessage("internal timeout");
                break;
            default:
                // Reached for no_fill, where the last loader's message is preferred over the
                // generic text.
                if (TextUtils.isEmpty(lastFailMessage)) {
                    failWithMessage("internal no fill");
                } else {
                    failWithMessage(lastFailMessage);
                }
        }
    }

    /**
     * Shared by all instances on the main looper, so listener callbacks, timeouts and next-source
     * steps all run on the main thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Builds a placeholder wrapper around a loader whose loadAd does nothing, so fail listeners
     * still receive a non-null wrapper.
     */
    private void failWithMessage(@Nullable String message) {
        AdWrapper wrapper = new AdWrapper();
        AdLoader ad = new AdLoader(adParam.getContext()) {
            @Override
            public void loadAd() {
            }
        };
        ad.setListener(this);
        wrapper.setAdLoader(ad);

        dispatchListeners(ListenerEvent.fail, wrapper, message);
    }

    private void notifyListeners(ListenerEvent type, AdWrapper adController) {
        dispatchListeners(type, adController, null);
    }

    private void dispatchListeners(
            ListenerEvent type,
            AdWrapper adController,
            @Nullable String message) {
        CommerceLogger.debug("LoaderExecutor#notifyListener  ="
                + "");

        // Listeners are read when the posted task runs, not when it is posted, so a replaceAdParam
        // that happens in between changes who is notified.
        handler.post(() -> {
            CommerceLogger.debug(
                    "LoaderExecutor#notifyListener()  type=" + type);
            List<AdListener2> listeners = adParam.getAdListeners();
            if (listeners == null || listeners.size() == 0) {
                return;
            }

            for (AdListener2 listener : listeners) {
                if (listener == null) {
                    continue;
                }

                switch (type) {
                    case fail:
                        listener.onAdFail(adController, message);
                        break;
                    case loaded:
                        listener.onAdLoaded(adController);
                        break;
                    case request:
                        listener.onAdRequest(adController);
                        break;
                    case click:
                        listener.onAdClick(adController);
                        break;
                    case display:
                        listener.onAdDisplay(adController);
                        break;
                    case dismiss:
                        listener.onAdDismiss(adController);
                        break;
                    case impression:
                        listener.onAdImpression(adController);
                        break;
                    case mediapreprared:
                        listener.onAdMediaPrepared(adController);
                        break;
                    case rewarded:
                        listener.onAdRewarded(adController);
                        break;
                    case ended:
                        listener.onAdEnded(adController);
                        break;
                    default:
                        break;
                }
            }

            // Clearing after a failure means later events for this request reach no listener.
            if (type == ListenerEvent.fail) {
                adParam.clearAdListeners();
            }
        });

    }

    /**
     * Removes only the timeout and empties the source queue; a loader that is already running is
     * not stopped.
     */
    private void cancelPending() {
        handler.removeCallbacks(timeoutTask);
        loaderParams.clear();
    }

    @Override
    public void onLoaderAdStart(final AdWrapper adController) {
        CommerceLogger.debug("LoaderExecutor#onLoaderAdStart  ");

        // The pool flag is true only while poolState is ad_pool_loader.
        AdReporter.reportRequest(adController, poolState == PoolState.ad_pool_loader);
        notifyListeners(ListenerEvent.request, adController);
    }

    @Override
    public void onLoaderAdSkipped(AdWrapper adController) {

        CommerceLogger.debug("LoaderExecutor#onLoaderAdSkiped  ="
                + "");
        notifyListeners(ListenerEvent.ended, adController);
    }

    @Override
    public void onLoaderAdDismiss(AdWrapper adController) {
        CommerceLogger.debug("LoaderExecutor#onLoaderAdDismiss ");
        notifyListeners(ListenerEvent.dismiss, adController);
    }

    @Override
    public void onLoaderAdImpression(final AdWrapper adController, boolean fromPool) {
        CommerceLogger.debug("LoaderExecutor#onLoaderAdImpression  ="
                + "");
        // Pool impressions are not reported here; listeners are notified either way.
        if (!fromPool) {
            AdReporter.reportImpression(adController);
        }
        notifyListeners(ListenerEvent.impression, adController);
    }

    @Override
    public void onLoaderAdFinished(final AdWrapper adController, boolean fromPool) {

        CommerceLogger.debug("LoaderExecutor#onLoaderAdFinished  ="
                + "");

        AdReporter.reportLoaded(adController,
                poolState == PoolState.ad_pool_loader);

        // The first successful source wins: the timeout is removed and the remaining sources are
        // discarded.
        cancelPending();
        AdRequestLimiter.onLoaded(adParam);

        notifyListeners(ListenerEvent.loaded, adController);
    }

    @Override
    public void onLoaderAdClick(final AdWrapper controller, boolean showing) {
        CommerceLogger.debug("LoaderExecutor#onLoaderAdClick  ="
                + "");

        // A click is reported only when the showing flag is false.
        if (!showing) {
            AdReporter.reportClick(controller);
        }
        notifyListeners(ListenerEvent.click, controller);
    }

    @Override
    public void onLoaderAdRewarded(final AdWrapper adController, boolean fromPool) {

        CommerceLogger.debug("LoaderExecutor#onLoaderAdRewarded  ="
                + "");

        // A reward is reported through reportClick, and only when it is not from the pool.
        if (!fromPool) {
            AdReporter.reportClick(adController);
        }
        notifyListeners(ListenerEvent.rewarded, adController);
    }

    @Override
    public void onLoaderAdFail(final AdWrapper adController, final String reason) {
        CommerceLogger.debug("LoaderExecutor#onLoaderAdFail  ="
                + reason);
        // The next source is posted rather than called directly, so it starts after the failing
        // loader's callback has returned.
        lastFailMessage = reason;
        handler.post(() -> scheduleNext());
    }

    @Override
    public void onLoaderAdPreStart(final AdWrapper adController) {
        CommerceLogger.debug("LoaderExecutor#onLoaderAdPreStart  ");
    }

    @Override
    public void onLoaderAdUpdate(final AdWrapper controller) {
        CommerceLogger.debug("LoaderExecutor#onLoaderAdUpdate  ="
                + "");

        notifyListeners(ListenerEvent.update, controller);
    }

    @Override
    public void onLoaderAdDisplayed(final AdWrapper controller) {
        CommerceLogger.debug("LoaderExecutor#onLoaderAdDisplayed");

        notifyListeners(ListenerEvent.display, controller);
    }

    /**
     * Replaces any old queue with sources built from the controls, tries the pool, and only then
     * starts sequential loading.
     */
    @Override
    public void onControlLoaded(List<AdControl> controls) {
        // 这里执行广告源的遍历逻辑
        this.loaderParams.clear();
        this.loaderParams.addAll(AdLoaderParams.fromControls(adParam, controls));
        CommerceLogger.debug("LoaderExecutor#onControlLoaded  广告位配置项回调成功， 长度"
                + loaderParams.size() + ", " + controls);


        CommerceLogger.debug("LoaderExecutor#onControlLoaded 准备进入广告池判断 ======== ");

        // 检测广告池
        if (useAdPool(controls)) {
            return;
        } else {
            CommerceLogger.debug("LoaderExecutor#onControlLoaded 没有进入广告池逻辑，开始本体广告的正常请求 ======== ");
        }

        // 一般情况下
        scheduleNext();
    }

    @Override
    public void onLoaderMediaPrepared(final AdWrapper controller) {
        CommerceLogger.debug("LoaderExecutor#onLoaderMediaPrepared  ="
                + "");
        notifyListeners(ListenerEvent.mediapreprared, controller);
    }

    public void load() {
        AdSdk.AdChecker checker = AdSdk.getChecker();
        // A null checker means no global switch, so the request goes on to the limiter check.
        if (checker != null && !checker.isEnabled()) {
            handler.post(interceptTask);
            return;
        }

        // 请求被拦截时直接回调拦截结果
        if (AdRequestLimiter.shouldIntercept(adParam)) {
            handler.post(interceptTask);
            return;
        }

        CommerceLogger.debug("开始请求配置文件 !");
        AdControlLoader.load(adParam.getModuleId(), this);
        // The timeout is posted after the configuration load starts; postDelayed reads getAdType()
        // as a delay in milliseconds.
        handler.postDelayed(timeoutTask, adParam.getAdType());
    }

    /**
     * Skips the checker and limiter and the configuration fetch; it arms the timeout and goes
     * straight to the given controls.
     */
    public void loadWithControls(List<AdControl> controls) {
        handler.postDelayed(timeoutTask, adParam.getAdType());
        onControlLoaded(controls);
    }

    public AdRequestParam getAdParam() {
        return adParam;
    }

    /**
     * Moves the new request's listeners onto this request and adopts its module id and extra data.
     * It reports the replacement, then adds a listener that sends later click, impression and
     * reward events as replaced reports, each sent at most once.
     */
    public void replaceAdParam(final AdRequestParam newAdParams, final AdWrapper adController) {
        if (adParam == null) {
            return;
        }

        // Captured before setModuleId, so every replaced report names the original module and
        // request.
        final int moduleId = adParam.getModuleId();
        final long requestId = adParam.getRequestId();
        // The old listeners are dropped, so only the new request's listeners and the reporting
        // listener remain.
        adParam.clearAdListeners();
        final List<AdListener2> listeners = newAdParams.getAdListeners();

        for (AdListener2 listener : listeners) {
            adParam.addAdListener(listener);
        }

        // 更新请求参数
        adParam.setModuleId(newAdParams.getModuleId());
        // Merges the new extra data in; keys present in both take the new value.
        adParam.getExtraData().putAll(newAdParams.getExtraData());

        AdReporter.reportReplaced(adController, moduleId, requestId);
        adParam.addAdListener(new AdListener2() {
            public boolean rewardReported = false;
            public boolean impressionReported = false;

            @Override
            public void onAdClick(AdWrapper controller) {
                if (impressionReported || controller == null) {
                    return;
                }

                impressionReported = true;
                AdReporter.reportReplacedClick(controller, moduleId, requestId);
            }

            @Override
            public void onAdImpression(AdWrapper controller) {
                if (rewardReported || controller == null) {
                    return;
                }

                rewardReported = true;
                AdReporter.reportReplacedImpression(controller, moduleId, requestId);
            }

            @Override
            public void onAdRewarded(AdWrapper controller) {
                // A reward goes through the click path, so a click and a reward together produce
                // at most one replaced-click report.
                this.onAdClick(controller);
            }
        });

        // After this, reportRequest and reportLoaded receive false as the pool flag.
        poolState = PoolState.ad_pool_replaced;

    }
}
