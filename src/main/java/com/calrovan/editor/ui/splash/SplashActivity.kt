/*
 * Drives the launch screen through a chain of SplashState objects in mStateContainer: privacy
 * consent, a VIP check, waiting for and showing a splash ad, then a delayed hand-off to
 * MainTemplateActivity. Each state moves on by setting the container's current state and
 * re-sending the lifecycle event it got. Ad results arrive as EventBus events and count only while
 * the ad state is waiting, racing a 15-second timer and a progress-bar animation. The timer in
 * mFinishPageDispose and the animator in mMaxAnimator are shared, so whichever path ends first
 * cancels the others' pending work.
 */
package com.calrovan.editor.ui.splash

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.androidx.AdDismissEvent
import app.androidx.AdFailedEvent
import app.androidx.AdImpressionEvent
import app.androidx.AdIndex
import app.androidx.AdRequestManager
import app.androidx.AdSuccessEvent
import app.androidx.Analytics
import app.androidx.AdWaiter
import app.androidx.AppPreferences
import app.androidx.HomeWatcherReceiver
import app.androidx.LifecycleHelper
import app.androidx.PrivacyDialog
import app.androidx.ResultCallback
import io.reactivex.Observable
import app.androidx.RxSchedulers as RxTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import app.androidx.SplashState
import app.androidx.VipBilling
import app.androidx.VipState
import app.androidx.WebUtils
import com.gyf.immersionbar.ImmersionBar
import com.calrovan.editor.base.BaseActivity
import com.calrovan.editor.base.EmptyViewModel
import com.calrovan.editor.databinding.ActivitySplashBinding
import com.calrovan.editor.login.ReConfirmDialog
import com.calrovan.editor.ui.main.MainTemplateActivity
import com.calrovan.editor.ui.splash.state.StateContainer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : BaseActivity<ActivitySplashBinding, EmptyViewModel>() {

    companion object {
        const val TAG = "SplashActivity"
        const val K_START_TYPE = "start_type"
        const val TYPE_DEF = 0
        const val TYPE_BG = 1

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start the splash from a context that is not an
         * activity; startType defaults to TYPE_DEF, which opens the main screen at the end.
         */
        fun createIntent(context: Context, startType: Int = TYPE_DEF): Intent {
            return Intent(context, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(K_START_TYPE, startType)
        }

        const val TIMEOUT_AD = 15000L//广告超时时间
        const val TIMEOUT_BUY = 5000L//内购等待时间
        /**
         * In milliseconds, counted from mCrateTime rather than from when the ad finishes.
         */
        const val MIN_SPLASH = 3200//最小Splash页停留时间
    }

    /*统计去重*/
    private var mIsAdStatisticUpload: Boolean = false
    private var mIsStatisticUpload: Boolean = false
    private var mStartType: Int = TYPE_DEF
    /**
     * Sub-screen handed to gotoMain; it becomes SUB_TYPE_FIRST_NAV only when a VIP query runs and
     * reports a non-VIP user, otherwise it stays default.
     */
    private var mFirstSubType: Int = MainTemplateActivity.SUB_TYPE_DEFAULT

    /*页面状态*/
    private val mStateContainer = StateContainer(this)
    private val mSplashAdState: SplashAdState = SplashAdState()
    /**
     * Read once at construction, before GuideVipState clears the preference, so this whole launch
     * sees the value from before it started.
     */
    private val mIsFirstIn = AppPreferences.isFirstIn()

    /*广告状态*/
    private var mMaxAnimator: ValueAnimator? = null
    private var mFinishPageDispose: Disposable? = null
    /**
     * -1 means no ad yet; set just before an ad is shown and again at impression, and the home-key
     * handler requires it to be positive.
     */
    private var mAdShownTimes = -1L
    private var mIsLoadFailed: Boolean = false
    /**
     * True only while SplashAdState waits for the ad; cleared when the timeout fires or the
     * load-failure path is taken.
     */
    private var mCanShowAd: Boolean = false
    private val mCrateTime: Long = System.currentTimeMillis()

    // --- 核心业务逻辑工具方法 ---
    private fun canShowAd(): Boolean {
        // After a timeout, the failure path or a move to GuideMainState this returns false, so
        // late ad events are ignored.
        return mCanShowAd && mStateContainer.currentState is SplashAdState
    }

    private fun gotoMain(subType: Int = MainTemplateActivity.SUB_TYPE_DEFAULT) {
        // Background starts (TYPE_BG) close the splash without opening the main screen.
        if (mStartType != TYPE_BG)
            startActivity(MainTemplateActivity.Companion().createIntent(this, subType))
        finish()
    }

    private var mHasLog: Boolean = false
    /**
     * Logs whole seconds since mAdShownTimes, truncated (4,700 ms gives 4), once per activity,
     * whether the home key or dismissal comes first.
     */
    private fun logSplashDismissOnce() {
        if (mHasLog.not()) {
            mHasLog = true
            Analytics.logEvent("ad_kaiping_wait_time", mapOf("show_time" to ((System.currentTimeMillis() - mAdShownTimes) / 1000f).toInt()))
        }
    }

    //状态处理结束广告(统一Splash广告结束操作处理)
    private fun onAdFinish(isFailed: Boolean) {
        // Cancels the 15-second timeout so it cannot also move to GuideMainState after this path
        // has.
        mFinishPageDispose?.dispose()
        //展示进度条只会耗时200ms
        val progressDuration = if (isFailed) 200 else 200
        // The state change waits for the bar to reach 100, then goes through
        // scheduleTaskAtStarted; ON_RESUME is sent because GuideMainState acts on ON_CREATE or
        // ON_RESUME.
        showProgressAnimation(100, progressDuration) {
            scheduleTaskAtStarted {
                mStateContainer.currentState = GuideMainState()
                mStateContainer.handleEvent(Lifecycle.Event.ON_RESUME)
            }
        }
    }

    // --- UI交互组件逻辑 ---
    private fun setLoadingProgress(value: Int) {
        binding?.pbSplashProgress?.progress = value
    }

    private fun showProgressAnimation(endValue: Int, duration: Int, callback: (() -> Unit)? = null) {
        //如果当前已经有动画在跑, 退出之前的动画
        mMaxAnimator?.removeAllListeners()
        mMaxAnimator?.cancel()
        mMaxAnimator = null
        binding?.pbSplashProgress?.run {
            animate().cancel()
            animate().alpha(1f)?.run {
                setDuration(duration.toLong())
                start()
            }
            val startValue = progress
            // The bar never moves backwards: with progress at 90 and endValue 80 the animator runs
            // 90 to 90 and still calls the callback when it ends.
            val targetValue = max(progress, endValue)
            val animator = ValueAnimator.ofInt(startValue, targetValue).setDuration(duration.toLong())
            animator.addUpdateListener { animation -> setLoadingProgress(animation.animatedValue as Int) }
            animator.addListener(ProgressAnimationEndListener(callback))
            mMaxAnimator = animator
            animator.start()
        }
    }

    private fun showSplash() {
        if (AdRequestManager.getInstance().hasAd(AdIndex.SPLASH)) {
            // A null container returns before the timer is disposed, leaving the timeout to close
            // the page.
            val container = AdRequestManager.getInstance().getAd(AdIndex.SPLASH) ?: return
            mFinishPageDispose?.dispose()
            // Neither ad type present is treated like a failed load.
            if (container.appOpenAd == null && container.atSplashAd == null) {
                //没有可用的OpenAd广告
                onAdFinish(true)
            } else {
                //马上就加载完成了, 100%到200ms
                mAdShownTimes = System.currentTimeMillis()
                showProgressAnimation(100, 200) {
                    scheduleTaskAtStarted {
                        // appOpenAd takes priority; atSplashAd is shown inside the flSplashAd
                        // container.
                        if (container.appOpenAd != null) {
                            // 开屏广告
                            container.appOpenAd?.show(this)
                        } else if (container.atSplashAd != null) {
                            container.atSplashAd?.show(this, binding?.flSplashAd)
                        }
                    }
                }
            }
        } else {
            onAdFinish(true)
        }
    }

    // 状态: 隐私策略对话框
    inner class PrivacyState : SplashState() {
        /**
         * Only ON_CREATE is acted on; with consent already stored the state moves straight to
         * GuideVipState with the same event.
         */
        override fun onEvent(event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                if (!AppPreferences.isPrivacyAgreed()) {
                    // Accepting persists consent and continues to the VIP check with the same
                    // event. Declining asks again (ReConfirmDialog): its confirm accepts, closing it
                    // without consent finishes the activity.
                    val agree = {
                        AppPreferences.setPrivacyAgreed(true)
                        mStateContainer.currentState = GuideVipState()
                        mStateContainer.handleEvent(event)
                    }
                    // The first two callbacks open the privacy and user policy pages; the third
                    // receives whether the user accepted.
                    PrivacyDialog(this@SplashActivity, {
                        WebUtils.openUrl(this@SplashActivity, "http://download.example/resources/html/PrivacyPolicy-zh.html")
                    }, {
                        WebUtils.openUrl(this@SplashActivity, "http://download.example/resources/html/UserPolicy-zh.html")
                    }, {
                        if (it) {
                            agree()
                        } else {
                            ReConfirmDialog.Companion().newInstance(agree).apply {
                                lifecycle.addObserver(LifecycleEventObserver { _, e ->
                                    if (e == Lifecycle.Event.ON_DESTROY && !AppPreferences.isPrivacyAgreed())
                                        finish()
                                })
                            }.show(supportFragmentManager, ReConfirmDialog::class.java.simpleName)
                        }
                    }).show()
                } else {
                    mStateContainer.currentState = GuideVipState()
                    mStateContainer.handleEvent(event)
                }
            }
        }
    }

    // 状态: Vip检测页
    inner class GuideVipState : SplashState() {
        override fun onEvent(event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // The preference is cleared before branching, but the branch reads mIsFirstIn,
                // captured at construction, so this launch still counts as first.
                AppPreferences.setFirstIn(false)
                if (mIsFirstIn) {
                    //第一次进, 等待内购状态
                    AdWaiter.waitForAd(this@SplashActivity, TIMEOUT_BUY, object : ResultCallback {
                        @SuppressLint("CheckResult")
                        override fun onResult(loaded: Boolean) {
                            AdRequestManager.getInstance().load(this@SplashActivity, AdIndex.SPLASH)
                            // A failed query becomes VipState(false), so the flow always reaches
                            // onVipStateChecked; the subscription is tied to the activity through
                            // LifecycleHelper.disposeWith.
                            val disposable = VipBilling.getVipStateOnce(false).compose(RxTransformer.async()).doOnError { onVipCheckError(it) }.onErrorReturnItem(VipState(false)).subscribe { onVipStateChecked(it, event) }
                            LifecycleHelper.disposeWith(disposable, this@SplashActivity)
                        }
                    })
                } else {
                    //不是第一次进, 直接展示内容, 内购状态从缓存中取
                    AdRequestManager.getInstance().load(this@SplashActivity, AdIndex.SPLASH)
                    // Re-queries only when the last check is over an hour old: a check 30 minutes
                    // ago goes straight to the ad state and keeps the default sub-type.
                    if (System.currentTimeMillis() - AppPreferences.lastVipCheckTime() > TimeUnit.HOURS.toMillis(1)) {
                        val disposable = VipBilling.getVipStateOnce(false).compose(RxTransformer.async()).doOnError { onVipCheckError(it) }.onErrorReturnItem(VipState(false)).subscribe { onVipStateChecked(it, event) }
                        LifecycleHelper.disposeWith(disposable, this@SplashActivity)
                    } else {
                        mStateContainer.currentState = mSplashAdState
                        mStateContainer.handleEvent(event)
                    }
                }
            }
        }

        private fun onVipStateChecked(vipState: VipState, event: Lifecycle.Event) {
            // Non-VIP users land on SUB_TYPE_FIRST_NAV in the main screen; VIP users get the
            // default.
            mFirstSubType = if (!vipState.isVip) MainTemplateActivity.SUB_TYPE_FIRST_NAV else MainTemplateActivity.SUB_TYPE_DEFAULT
            mStateContainer.currentState = mSplashAdState
            mStateContainer.handleEvent(event)
        }

        // 校验失败时由 onErrorReturnItem 返回非Vip状态
        private fun onVipCheckError(err: Throwable) {

        }
    }

    // 状态: Splash广告页
    inner class SplashAdState : SplashState() {
        /**
         * mSplashAdState is one shared instance, so this flag lets only the first of ON_CREATE and
         * ON_START start the timer, animation and load.
         */
        var mHandled = false

        override fun onEvent(event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE,
                Lifecycle.Event.ON_START -> {
                    if (mHandled) return
                    mHandled = true
                    // 判断广告是否加载失败
                    if (mIsLoadFailed) {
                        // 1、开始展示loading并更新进度
                        mCanShowAd = false
                        showProgressAnimation(100, 200) {
                            mStateContainer.currentState = GuideMainState()
                            mStateContainer.handleEvent(event)
                        }
                    } else {
                        // 2、设置广告超时, 超时后进入主页面
                        mCanShowAd = true
                        // If no ad result stops it first, the timer blocks further ad events and
                        // moves on; showSplash, onAdFinish, onAdShown and onDestroy dispose it.
                        mFinishPageDispose = Observable.timer(TIMEOUT_AD, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                            mCanShowAd = false
                            mStateContainer.currentState = GuideMainState()
                            mStateContainer.handleEvent(event)
                        }
                        // 3.开始展示Loading
                        showProgressAnimation(80, 2000 * 3) { showProgressAnimation(100, 3000 * 3) }
                        // 4.开始请求广告
                        AdRequestManager.getInstance().load(this@SplashActivity, AdIndex.SPLASH)
                    }
                }
                else -> Unit
            }
        }
    }

    // 状态: 引导页面
    inner class GuideMainState : SplashState() {
        override fun onEvent(event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE,
                Lifecycle.Event.ON_RESUME -> {
                    // Switching to EndState first turns later events into no-ops, so gotoMain is
                    // scheduled only once.
                    mStateContainer.currentState = EndState()
                    // Runs in lifecycleScope, so the delayed navigation is cancelled if the
                    // activity is destroyed first.
                    lifecycleScope.launch {
                        //e.Splash页面停留时长[多退少补]
                        val delayTime = MIN_SPLASH - System.currentTimeMillis()
                        delay(max(0L, mCrateTime + delayTime))
                        //e.跳转主页面
                        gotoMain(mFirstSubType)
                    }
                }
                else -> Unit
            }
        }
    }

    // 状态: Splash结束
    inner class EndState : SplashState() {
        val mStateName = "EndState"
        override fun onEvent(event: Lifecycle.Event) {}
    }

    override fun init(savedInstanceState: Bundle?) {
        // 2.1.沉浸式状态栏
        ImmersionBar.with(this).run { statusBarDarkFont(true);init() }
        // 2.3.获取展示类型
        mStartType = intent.getIntExtra(K_START_TYPE, TYPE_DEF)
        // 2.4.注册Event控制流转
        EventBus.getDefault().register(this)
        // 2.5.埋点统计进入页面
        Analytics.logScreen("startpage_show")
        Analytics.logParam("startpage_show", if (mIsFirstIn) "1" else "0")
        Analytics.logEventParams("startpage_show", mapOf("is_first_start" to if (mIsFirstIn) "1" else "0"))
        // 2.6.开始默认状态机
        mStateContainer.currentState = PrivacyState()
        // 2.7.统计home点击
        LifecycleHelper.addHomeListener(object : HomeWatcherReceiver.Listener() {
            override fun onHomeKey() {
                super.onHomeKey()
                // A positive mAdShownTimes in the ad state means an ad was shown or about to be;
                // each branch logs at most once per activity through its own flag.
                if (mStateContainer.currentState == mSplashAdState && mAdShownTimes > 0) {
                    //Splash广告
                    logSplashDismissOnce()
                    if (mIsAdStatisticUpload)
                        return
                    mIsAdStatisticUpload = true
                    Analytics.logParam("kaiping_home", if (mIsFirstIn) "1" else "0")
                    Analytics.logEvent("ad_home", mapOf("ad_id" to 6568))

                } else {
                    //普通Splash
                    if (mIsStatisticUpload)
                        return
                    mIsStatisticUpload = true
                    Analytics.logParam("startpage_home_click", if (mIsFirstIn) "1" else "0")
                    Analytics.logEventParams("startpage_home_click", mapOf("is_first_start" to if (mIsFirstIn) "1" else "0"))
                }
            }
        }, this)
    }

    override fun onBundle(bundle: Bundle) {

    }

    // 启动页屏蔽返回键
    override fun onBackPressed() {

    }

    // --- 广告事件处理 ---
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdDismiss(event: AdDismissEvent) {
        if (event.id == AdIndex.SPLASH) {
            // Logs the ad's on-screen time as a decimal string, e.g. 4,500 ms gives 4.5.
            Analytics.logParam("kaiping_close", ((System.currentTimeMillis() - mAdShownTimes) / 1000f).toString())
            logSplashDismissOnce()
            onAdFinish(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdLoadFail(event: AdFailedEvent) {
        if (event.id == AdIndex.SPLASH) {
            // Recorded even when not waiting, so a SplashAdState that has not started yet takes
            // its short failure path.
            mIsLoadFailed = true
            if (canShowAd()) {
                //解决: 已经展示了Splash页面, 但此时广告加载是失败的问题
                onAdFinish(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdLoadLoad(event: AdSuccessEvent) {
        if (event.id == AdIndex.SPLASH) {
            // A load that completes after the timeout or the failure path is ignored.
            if (canShowAd()) {
                //加载了广告，马上展示
                showSplash()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdShown(event: AdImpressionEvent) {
        if (event.id == AdIndex.SPLASH) {
            // Replaces the time set in showSplash with the impression time, which dismissal
            // logging measures from.
            mAdShownTimes = System.currentTimeMillis()
            Analytics.logParam("kaiping_show", if (mIsFirstIn) "1" else "0")
            //第一时间移除完成任务任务, 防止广告还没有展示
            mFinishPageDispose?.dispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops late ad events from reaching showSplash or onAdFinish after destruction.
        EventBus.getDefault().unregister(this)
        //销毁任务
        mFinishPageDispose?.dispose()
        mFinishPageDispose = null
        //销毁动画
        mMaxAnimator?.removeAllListeners()
        mMaxAnimator?.cancel()
        mMaxAnimator = null
    }
}
