package com.pelvador.pt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times given in milliseconds since the epoch (or as a Date).
 */
public class DateUtils {

    protected static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    // e.g. 2021-03-05 14:07
    public static String getDateToString(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    // e.g. 2021-03-05 14:07:09
    public static String getDateToTimeString(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    // e.g. 2021-03-05 14:07:09
    public static String getYYMMDDHHMMSS(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    // e.g. 03-05 14:07
    public static String getMDHM(long time) {
        return format("MM-dd HH:mm", time);
    }

    // e.g. 2021年03月05日 14:07:09
    public static String getNMDHMS(long time) {
        return format("yyyy年MM月dd日 HH:mm:ss", time);
    }

    // a yyyy-MM-dd date as the time of its midnight; 0 when the text is not such a date
    public static long getLongTimeFromYMD(String ymd) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(ymd).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Short form relative to today: "14:07" today, "昨天", "03-05" in this year, "2020-03-05"
     * before; with mustIncludeTime the time follows the day, e.g. "昨天 14:07".
     */
    public static String getTimeStringAutoShort2(Date date, boolean mustIncludeTime) {
        return autoShort(date, mustIncludeTime, "MM-dd", "yyyy-MM-dd");
    }

    /**
     * As getTimeStringAutoShort2 with the date written "03月05日" and "2020年03月05日".
     */
    public static String getTimeStringAutoShort3(Date date, boolean mustIncludeTime) {
        return autoShort(date, mustIncludeTime, "MM月dd日", "yyyy年MM月dd日");
    }

    private static String autoShort(Date date, boolean mustIncludeTime, String yearPattern, String fullPattern) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        String day;
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return time;
            } else if (days == 1) {
                day = "昨天";
            } else {
                day = new SimpleDateFormat(yearPattern, Locale.CHINA).format(date);
            }
        } else {
            day = new SimpleDateFormat(fullPattern, Locale.CHINA).format(date);
        }
        return mustIncludeTime ? day + " " + time : day;
    }
}
