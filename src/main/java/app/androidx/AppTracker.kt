/*
 * Detects app foreground and background switches by counting started activities, and logs an
 * "open_app" analytics event on each return to foreground. On a first open with no attribution
 * source, pages are queued and flushed together after 10 seconds. Outside the splash screen, each
 * return also reports a "switch" event with VIP status, and relaunches the splash screen after two
 * hours in background.
 */
package app.androidx

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import app.androidx.VipState as VipInfo
import com.calrovan.editor.ui.splash.SplashActivity
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppTracker : Application.ActivityLifecycleCallbacks {

  private var startedCount = 0
  /**
   * -1 means no background period is pending; it is set when the count drops to zero and reset
   * after onForeground.
   */
  private var backgroundSince = -1L
  /**
   * Keeps one delayed flush pending; later first-open pages only join the queue.
   */
  private var foregroundScheduled = false

  private val pendingPages = ArrayList<LogPageData>()

  @SuppressLint("CheckResult")
  private fun onForeground(activity: Activity) {
    val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    // Only day-of-year is compared, so a repeat foreground on the same day sends the parameterless
    // events.
    val ignoreParams =  AppPreferences.getDay() == day
    AppPreferences.setDay(day)

    val installDay = BuyerEventTracker.getInstallDays(activity)
    Logger.d(TAG, "installDay:$installDay ignoreParams:$ignoreParams")

    val attribution = AttributionTracker.get()
    if (AppPreferences.isFirstOpen() && (attribution == null || TextUtils.isEmpty(attribution.source()))) {
      pendingPages.add(LogPageData(activity.javaClass.simpleName, installDay, ignoreParams))

      if (foregroundScheduled) {
        return
      }
      foregroundScheduled = true
      // Collect first-open page logs and flush them after 10 seconds
      CoroutineScope(Dispatchers.Main).launch {
        delay(10_000)
        foregroundScheduled = false
        // Clearing the flag ends queuing, so later foregrounds log at once.
        AppPreferences.setFirstOpen(false)
        pendingPages.forEach { logOpenApp(it.page, it.day, it.ignoreParams) }
      }
    } else {
      logOpenApp(activity.javaClass.simpleName, installDay, ignoreParams)
    }

    // Example: backgrounded at t and started again at t+7,200,000 ms gives true. Right after
    // launch, backgroundSince is still -1, which gives false.
    val isInterval = backgroundSince > 0 &&
      System.currentTimeMillis() - backgroundSince >= 7_200_000L
    if (activity is SplashActivity == false) {
      VipBilling.getVipStateOnce(true)
        .onErrorReturnItem(VipInfo(false))
        .compose(RxSchedulers.async())
        .subscribe { reportSwitch(isInterval, it) }

      if (isInterval) {
        activity.startActivity(SplashActivity.createIntent(activity, 1))
      }
    }
  }

  private fun logOpenApp(page: String, day: Int, ignoreParams: Boolean = false) {
    if (ignoreParams) {
      Analytics.logOnce("open_app")
      Analytics.logEvent("open_app")
    } else {
      Analytics.logPageEvent("open_app", page, null, day.toString(), null, null)
      Analytics.logEventWithParams("open_app", mapOf(
        "day" to day,
        "page" to page
      ))
    }
  }

  private fun onBackground(activity: Activity) {
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
  }
  override fun onActivityStarted(activity: Activity) {
    // Only the 0-to-1 transition counts as foreground. onForeground runs before backgroundSince is
    // reset, so it still sees the background time.
    if (startedCount == 0) {
      Logger.d(TAG, "appTurnIntoForeground:${activity.javaClass.simpleName}")
      onForeground(activity)
      backgroundSince = -1L
    }
    startedCount++
  }
  override fun onActivityResumed(activity: Activity) {
  }
  override fun onActivityPaused(activity: Activity) {
  }
  override fun onActivityStopped(activity: Activity) {
    // When the count reaches zero, no activity is started, so the app is treated as backgrounded.
    startedCount--
    if (startedCount == 0) {
      Logger.d(TAG, "appTurnIntoBackGround:${activity.javaClass.simpleName}")
      backgroundSince = System.currentTimeMillis()
      onBackground(activity)
    }
  }
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }
  override fun onActivityDestroyed(activity: Activity) {
  }

  data class LogPageData(val page: String, val day: Int, val ignoreParams: Boolean)

  companion object {
    const val TAG = "AppTracker"

    private fun reportSwitch(isInterval: Boolean, vm: VipInfo) {
      Analytics.logEventWithParams("switch", mapOf(
        "is_vip" to vm.isVip,
        "is_interval" to isInterval
      ))
    }
  }
}
