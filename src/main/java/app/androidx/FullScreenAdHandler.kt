/*
 * Drives one full-screen ad slot through loading, showing and dismissal. loadAd starts a timeout
 * job and asks AdRequestManager to load the ad. Event-bus callbacks then move the state forward,
 * but only for events whose id matches adIndex. A load success calls showAd, while a load failure
 * or the timeout ends in STATE_FAILED. loadJob is the shared guard: load results are acted on only
 * while it is still active.
 */
package app.androidx

import androidx.activity.ComponentActivity
import androidx.annotation.IntDef
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FullScreenAdHandler(
    val adIndex: Int,
    val activity: ComponentActivity,
    val lifecycleOwner: LifecycleOwner = activity
) {

    companion object {
        const val TAG = "FullScreenAdHandler"
        const val STATE_UNDEFINED = -1
        const val STATE_LOADING = 0
        const val STATE_LOADED = 1
        const val STATE_SHOWN = 2
        const val STATE_DISMISSED = 3
        const val STATE_FAILED = 4
    }

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(
        STATE_UNDEFINED,
        STATE_LOADING,
        STATE_LOADED,
        STATE_SHOWN,
        STATE_DISMISSED,
        STATE_FAILED
    )
    annotation class AdState

    /**
     * This holds the timeout job from loadAd. While it is active, a load is pending, and
     * cancelling it stops the timeout from reporting a failure.
     */
    private var loadJob: Job? = null

    init {
        LifecycleHelper.bind(this, lifecycleOwner)
        LifecycleHelper.addHomeListener(object : HomeWatcherReceiver.Listener() {
            override fun onHomeKey() {
                super.onHomeKey()
                // Report the Home key once while the home ad is on screen
                if (adIndex == AdIndex.SAVE) {
                    if (stateSubject.value == STATE_SHOWN) {
                        if (!shown) {
                            shown = true
                            Analytics.logEvent("save_chaye_home")
                            Analytics.logEventWithParams("ad_home", mapOf("ad_id" to 6569))
                        }
                    }
                }
            }
        }, lifecycleOwner)
    }

    /**
     * The subject starts at STATE_UNDEFINED and gives the latest state to each new subscriber.
     */
    val stateSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(STATE_UNDEFINED)

    var shown = false
    val lifecycleScope = lifecycleOwner.lifecycleScope

    /**
     * loadJob is cancelled first so that later load events fail their isActive checks.
     */
    private fun finishAd(failed: Boolean) {
        loadJob?.cancel()
        setState(if (failed) STATE_FAILED else STATE_DISMISSED)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdDismiss(adDismissEvent: AdDismissEvent) {
        if (adDismissEvent.id == adIndex) {
            Analytics.logEvent("save_chaye_close")
            finishAd(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdLoadFail(adLoadFailEvent: AdFailedEvent) {
        if (adLoadFailEvent.id == adIndex) {
            // A failure that arrives after a timeout, a dismissal or a showAd call is ignored,
            // because by then loadJob is no longer active.
            if (loadJob?.isActive == true) {
                finishAd(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdLoadLoad(adSuccessEvent: AdSuccessEvent) {
        if (adSuccessEvent.id == adIndex) {
            if (loadJob?.isActive == true) {
                setState(STATE_LOADED)
                showAd()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdShown(adShownEvent: AdImpressionEvent) {
        if (adShownEvent.id == adIndex) {
            Analytics.logEvent("save_chaye_show")
            setState(STATE_SHOWN)
        }
    }

    private fun showAd() {
        loadJob?.cancel()
        // launchWhenResumed holds the block until the owner is resumed, so the ad is fetched and
        // checked only in the foreground. If canShow rejects it, the slot ends as failed.
        lifecycleOwner.lifecycleScope.launchWhenResumed {
            shown = false
            val fr = AdRequestManager.getInstance().getAd(adIndex)
            if (!AdUtils.canShow(fr, activity)) {
                finishAd(true)
            }
        }
    }

    private fun setState(@AdState state: Int) {
        stateSubject.onNext(state)
    }

    fun loadAd(delay: Long, forceLoad: Boolean = false) {
        // A running load is left alone unless forceLoad is set. For example, two calls to
        // loadAd(5000) within five seconds start only one request.
        if (forceLoad || loadJob?.isActive != true) {
            loadJob?.cancel()
            loadJob = lifecycleScope.launch {
                // If no success event cancels this job within delay milliseconds, the load is
                // reported as failed.
                delay(delay)
                finishAd(true)
            }
            setState(STATE_LOADING)
            AdRequestManager.getInstance().load(activity, adIndex)
        }
    }

}
