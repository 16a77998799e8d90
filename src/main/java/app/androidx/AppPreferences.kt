package app.androidx

import android.content.Context
import android.content.SharedPreferences
import com.calrovan.editor.application.AppApplication

/** The app's own start-up and state flags, kept in SharedPreferences. */
object AppPreferences {
    private const val KEY_DAY = "day"
    private const val KEY_FIRST_OPEN = "first_open"
    private const val KEY_FIRST_IN = "first_in"
    private const val KEY_PRIVACY_AGREED = "privacy_agreed"
    private const val KEY_LAST_VIP_CHECK_TIME = "last_vip_check_time"
    private const val KEY_FLAG = "flag"

    private val preferences: SharedPreferences by lazy {
        AppApplication.context!!.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }

    /** The day of the year of the last return to the foreground (0 before the first). */
    fun getDay(): Int = preferences.getInt(KEY_DAY, 0)

    fun setDay(day: Int) = preferences.edit().putInt(KEY_DAY, day).apply()

    fun isFirstOpen(): Boolean = preferences.getBoolean(KEY_FIRST_OPEN, true)

    fun setFirstOpen(firstOpen: Boolean) = preferences.edit().putBoolean(KEY_FIRST_OPEN, firstOpen).apply()

    fun isFirstIn(): Boolean = preferences.getBoolean(KEY_FIRST_IN, true)

    fun setFirstIn(firstIn: Boolean) = preferences.edit().putBoolean(KEY_FIRST_IN, firstIn).apply()

    fun isPrivacyAgreed(): Boolean = preferences.getBoolean(KEY_PRIVACY_AGREED, false)

    fun setPrivacyAgreed(agreed: Boolean) = preferences.edit().putBoolean(KEY_PRIVACY_AGREED, agreed).apply()

    /** When the VIP state was last checked, in epoch milliseconds (0 when never). */
    fun lastVipCheckTime(): Long = preferences.getLong(KEY_LAST_VIP_CHECK_TIME, 0L)

    fun setLastVipCheckTime(time: Long) = preferences.edit().putLong(KEY_LAST_VIP_CHECK_TIME, time).apply()

    /** Marks that the subscription retain offer has been shown. */
    fun setFlag(flag: Boolean) = preferences.edit().putBoolean(KEY_FLAG, flag).apply()
}
