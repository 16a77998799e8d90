/*
 * Formats the current or a given time as text, parses a date-time string into epoch seconds, and
 * maps a date to a Chinese weekday name. Each call builds its own SimpleDateFormat, which uses the
 * default time zone, and callers reach the methods through INSTANCE. getChineseWeekday takes its
 * day number from getWeekDayIndex, while getWeekdayName reads it from a Calendar set to the given
 * Date.
 */
package app.androidx;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DateUtil {
    @NotNull
    public static final DateUtil INSTANCE = new DateUtil();

    /**
     * Returns Calendar.DAY_OF_WEEK, 1 for Sunday to 7 for Saturday, for an empty argument (the
     * current time) or a yyyy-MM-dd string.
     */
    private final int getWeekDayIndex(String date) {
        Calendar calendar = Calendar.getInstance();
        if ("".equals(date)) {
            calendar.setTime(new Date(System.currentTimeMillis()));
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date d = null;
            try {
                d = simpleDateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // d is null only after a parse failure; the calendar then keeps the current time from
            // getInstance, so bad input yields today's weekday.
            if (d != null) {
                calendar.setTime(new Date(d.getTime()));
            }
        }

        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    @SuppressLint({"SimpleDateFormat"})
    @Nullable
    public final String formatTimestamp(long timestamp) {
        // A minus sign counts toward the length, so -123 has four characters and is read as
        // seconds.
        String digits = String.valueOf(timestamp);
        String result;
        // Up to ten digits is taken as seconds, longer values as milliseconds.
        if (digits.length() <= 10) {
            result = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date(timestamp * 1000));
        } else {
            // Format accepts a Number here and takes it as epoch milliseconds.
            result = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(Long.valueOf(timestamp));
        }

        return result;
    }

    @SuppressLint({"SimpleDateFormat"})
    @NotNull
    public final String getDate() {
        String result = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());

        return result;
    }

    @SuppressLint({"SimpleDateFormat"})
    @NotNull
    public final String getDateTime() {
        String result = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());

        return result;
    }

    @SuppressLint({"SimpleDateFormat"})
    @Nullable
    public final String getTime2() {
        String result = (new SimpleDateFormat("HH:mm:ss")).format(new Date());

        return result;
    }

    @SuppressLint({"SimpleDateFormat"})
    @Nullable
    public final String getTimeMillis() {
        // Like getTime2 plus three-digit milliseconds, so 5 ms past a second shows as .005.
        String result = (new SimpleDateFormat("HH:mm:ss.SSS")).format(new Date());

        return result;
    }

    @NotNull
    public final String getChineseWeekday(@NotNull String dateTime) {
        String weekday;
        // The default branch, returning an empty string, covers any value outside 1 to 7.
        switch (this.getWeekDayIndex(dateTime)) {
            case 1:
                weekday = "星期日";
                break;
            case 2:
                weekday = "星期一";
                break;
            case 3:
                weekday = "星期二";
                break;
            case 4:
                weekday = "星期三";
                break;
            case 5:
                weekday = "星期四";
                break;
            case 6:
                weekday = "星期五";
                break;
            case 7:
                weekday = "星期六";
                break;
            default:
                weekday = "";
        }

        return weekday;
    }

    @SuppressLint({"SimpleDateFormat"})
    @Nullable
    public final String toTimestamp(@Nullable String date) {
        String result;
        if (date == null) {
            return null;
        }
        try {
            // Integer division drops the milliseconds, e.g. 1500 ms gives 1; a parse failure
            // prints the stack trace and returns null.
            result = String.valueOf((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(date).getTime() / 1000L);
        } catch (ParseException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    @NotNull
    public final String getWeekdayName(@NotNull Date time) {
        String[] weekdayNames = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // Field 7 is Calendar.DAY_OF_WEEK, so a Monday gives 2 - 1 = 1, the second name in the
        // array.
        int index = calendar.get(7) - 1;
        if (index < 0) {
            index = 0;
        }

        return weekdayNames[index];
    }
}
