/*
 * Loads an ad for the slot named by a MainAdEvent when the event's position matches the one set
 * through setPosition, skipping VIP users and slots that already hold an ad. Each load opens a
 * four-second window held as a coroutine job. An AdSuccessEvent for the same slot inside that
 * window checks the ad with AdUtils.canShow and, if that succeeds, arms isUpLoadHome. While it is
 * armed, a Home key press logs ad_home with an id chosen from adIndex, and an AdDismissEvent for
 * the slot disarms it. VIP state comes from a one-time billing query and from later VipStateChange
 * events. Ad parameters are kept as JSON in AppPrefs.
 */
package com.calrovan.editor.ui.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import app.androidx.AdDismissEvent
import app.androidx.AdIndex
import app.androidx.AdRequestManager
import app.androidx.AdSuccessEvent
import app.androidx.AdUtils
import app.androidx.AppPrefs
import app.androidx.BackParams
import app.androidx.Analytics
import app.androidx.HomeWatcherReceiver
import app.androidx.LifecycleHelper
import app.androidx.MainAdEvent
import app.androidx.RxSchedulers
import app.androidx.VipBilling
import app.androidx.VipStateChange
import com.google.gson.Gson
import com.calrovan.editor.initializer.configparser.bean.AdMainBackParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainAdHandler(val activity: AppCompatActivity) : DefaultLifecycleObserver {

    /**
     * Only MainAdEvents whose position equals this value start a load; the value starts at 0.
     */
    private var currentPosition = 0
    private val TIME_OUT = 4 * 1000L
    //广告已展示，按下Home键时上报ad_home
    private var isUpLoadHome = false
    //标记是否是Vip用户
    private var isVip: Boolean = false

    /**
     * Slot of the current ad, -1 until the first matching MainAdEvent; the dismiss and success
     * handlers compare event ids against it.
     */
    private var adIndex = -1

    /**
     * Timer from loadAd: showAd treats a finished or cancelled job as an expired window, but a
     * null job, before any load, does not block it.
     */
    private var job: Job? = null

    init {
        LifecycleHelper.bind(this, activity)
        activity.lifecycle.addObserver(this)
        // This query can only set isVip to true; a non-VIP result leaves the flag unchanged.
        val disposable = VipBilling.getVipStateOnce()
            .compose(
                RxSchedulers.async()
            )
            .subscribe {
                    vm ->
                if (vm?.isVip == true) {
                    isVip = true
                }
            }
        LifecycleHelper.disposeWith(disposable, activity)
        LifecycleHelper.addHomeListener(object : HomeWatcherReceiver.Listener() {
            override fun onHomeKey() {
                super.onHomeKey()
                if (isUpLoadHome) {
                    isUpLoadHome = false
                    // The ad_id follows the slot that armed the flag, and any slot other than the
                    // two named ones maps to the third id.
                    val id = when (adIndex) {
                        AdIndex.BACK_BATCH_INTERACT -> 6595
                        AdIndex.BACK_MY_CONTENT_INTERACT -> 6596
                        else -> 6597
                    }
                    Analytics.logEvent("ad_home", mapOf("ad_id" to id))
                }
            }
        }, activity)
    }

    private fun loadAd() {
        //如果是Vip用户,不做操作
        if (isVip) {
            return
        }
        AdRequestManager.getInstance().load(activity, adIndex)
        // Dropping the earlier window makes a new load restart the four-second count.
        job?.cancel()
        // Opens a TIME_OUT window of 4 seconds. Once it has ended, showAd does nothing.
        job = activity.lifecycleScope.launch {
            delay(TIME_OUT)
        }
    }

    private fun showAd() {
        // The cancel below makes later calls return here, so each load window handles at most one
        // success event.
        if (job?.isActive == false) {
            return
        }
        job?.cancel()
        // The check is delayed until the activity is resumed.
        activity.lifecycleScope.launchWhenResumed {
            val ad = AdRequestManager.getInstance()?.getAd(adIndex)
            val ret = ad != null && AdUtils.canShow(ad, activity)
            if (ret) {
                isUpLoadHome = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadAdEvent(event: MainAdEvent) {
        if (currentPosition != event.position) {
            return;
        }
        adIndex = event.adIndex
        // A slot that already has an ad opens no new window, so a later success event is judged
        // against the previous job's state.
        if (AdRequestManager.getInstance().hasAd(adIndex)) {
           return
        }
        loadAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdDismiss(event: AdDismissEvent) {
        if (event.id == adIndex) {
            isUpLoadHome = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdLoadLoad(event: AdSuccessEvent) {
        //广告加载成功
        if (event.id == adIndex) {
            showAd()
        }
    }

    fun setPosition(position: Int) {
        currentPosition = position
    }

    companion object {
        const val JSON_AD_PARAMS = "json_ad_params"

        fun loadParams(): AdMainBackParams {
            val json = AppPrefs.getInstance().getString(JSON_AD_PARAMS, "")
            // If parsing throws, the result is built from three default BackParams.
            return try {
                Gson().fromJson(
                    json,
                    AdMainBackParams::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AdMainBackParams(
                    BackParams(),
                    BackParams(),
                    BackParams()
                )
            }
        }

        fun saveParams(adMainBackParams: AdMainBackParams) {
            val json = Gson().toJson(adMainBackParams)
            AppPrefs.getInstance().putString(JSON_AD_PARAMS, json)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipStateChange(event: VipStateChange) {
        // Later events override the initial query in either direction, so a user can also lose VIP
        // state here.
        this.isVip = event.isVip
    }
}
