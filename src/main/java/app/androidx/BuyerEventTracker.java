/*
 * Reports one install-age event per day, on the second to seventh calendar day after first
 * install. init keeps the application context and its SharedPreferences in static fields. If the
 * stored day-of-year marker isn't today's, it writes the marker and reports, mapping the calendar
 * days since install to a LiveEvent and uploading it through EventReporter. prefs must be set by
 * setContext before isShownToday or markShownToday run.
 */
package app.androidx;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.trace.tracers.ub.event.BaseUploadEvent;
import com.android.trace.tracers.ub.event.preset.LiveEvent;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;

/**
 * 统计安装天数上报，day2-day7
 */
public class BuyerEventTracker {

    public static final String PREFS_NAME = "buyer_event";
    public static final String KEY_LAST_DAY = "last_day";
    public static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;
    /**
     * Caches the install time; -1 means not yet read or the lookup failed, so a failed lookup is
     * retried on later calls.
     */
    public static long installTimeMillis = -1;

    public static SharedPreferences prefs;

    public static Context appContext;


    public static void init(@NonNull Context context) {
        if (BuyerEventTracker.appContext == null) {
            setContext(context);
        }
        // The marker is written before reporting, so another init on the same day skips reporting
        // whatever the upload does.
        if (!isShownToday()) {
            markShownToday();
            reportDayEvent(context);
        }
        EventReporter.getInstance().prepare();
    }


    public static long getInstallTime(@NonNull Context context) {
        if (installTimeMillis != -1) {
            return installTimeMillis;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                installTimeMillis = info.firstInstallTime;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return installTimeMillis;
    }


    public static int getInstallDays(@NonNull Context context) {
        long now = System.currentTimeMillis();

        //安装当天零点
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getInstallTime(context));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.MILLISECOND, 0);
        long installTimeDateStart = c.getTimeInMillis();

        //今天零点
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.MILLISECOND, 0);
        long nowDateStart = c.getTimeInMillis();

        int days = 0;
        if (nowDateStart > installTimeDateStart) {
            // Both ends are local midnights, so the gap is whole days except across a
            // daylight-saving change, where rounding absorbs the 23- or 25-hour day; e.g. install
            // on the 1st at 15:00 and now the 3rd at 09:00 give 2.
            days = (int) Math.round((double) (nowDateStart - installTimeDateStart) / MILLIS_PER_DAY);
        }
        TraceLog.log(String.format("Install %1$s, now %2$s ,days %3$s ",
                TimeUtils.millis2String(installTimeDateStart),
                TimeUtils.millis2String(now),
                days));
        return days;
    }

    @Nullable
    public static LiveEvent getLiveEventForDay(@NonNull Context context) {
        int days = getInstallDays(context);
        // days counts midnights passed since install, so 1 is the second calendar day and maps to
        // DAY2; 0 or less gives null, and 7 passes this check but matches no case, so it gives
        // null too.
        if (days <= 0 || days >= 8) {
            return null;
        }
        LiveEvent event = null;
        switch (days) {
            case 1:
                event = LiveEvent.DAY2;
                break;
            case 2:
                event = LiveEvent.DAY3;
                break;
            case 3:
                event = LiveEvent.DAY4;
                break;
            case 4:
                event = LiveEvent.DAY5;
                break;
            case 5:
                event = LiveEvent.DAY6;
                break;
            case 6:
                event = LiveEvent.DAY7;
                break;
        }
        return event;
    }


    public static void setContext(@NonNull Context context) {
        // Prefers the application context because it is kept in a static field; the given context
        // is used only when getApplicationContext returns null.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        appContext = context;
        prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }


    public static boolean isShownToday() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // With nothing stored the default 0 never matches, since DAY_OF_YEAR starts at 1.
        int lastDay = prefs.getInt(KEY_LAST_DAY, 0);
        return lastDay == today;
    }


    public static void markShownToday() {
        prefs.edit()
                .putInt(KEY_LAST_DAY, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                .apply();
    }


    public static Context getContext() {
        return appContext;
    }


    public static void uploadEvent(@NonNull Context context, @NonNull BaseUploadEvent baseUploadEvent) {
        if (appContext == null) {
            setContext(context);
        }
        EventReporter.getInstance().report(context, baseUploadEvent);
    }


    public static void reportDayEvent(@NonNull Context context) {
        LiveEvent event = getLiveEventForDay(context);
        if (event != null) {
            uploadEvent(context, event.event);
        }
    }

}
