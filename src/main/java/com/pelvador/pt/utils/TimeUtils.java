package com.pelvador.pt.utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Formats times given in milliseconds since the epoch, except getDJDHMS, which takes a count of
 * seconds.
 */
public class TimeUtils extends DateUtils {

    // e.g. 2021-03-05
    public static String getYMD(long time) {
        return format("yyyy-MM-dd", time);
    }

    // yyyy-MM-dd, the form DateUtils.getLongTimeFromYMD reads back
    public static String getYMDString(long time) {
        return format("yyyy-MM-dd", time);
    }

    // e.g. 2021-03-05 14:07:09
    public static String getYMDHMS(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * A countdown of seconds as days, hours, minutes and seconds, e.g. 90061 gives
     * "1天01时01分01秒".
     */
    public static String getDJDHMS(int seconds) {
        int day = seconds / (24 * 3600);
        int hour = seconds % (24 * 3600) / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        return String.format(Locale.CHINA, "%d天%02d时%02d分%02d秒", day, hour, minute, second);
    }

    /**
     * How long ago the time was: under a minute "刚刚", then minutes, hours and days (up to 30),
     * older times as the date.
     */
    public static String getTImeAgo(long time) {
        long diff = System.currentTimeMillis() - time;
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        return getYMD(time);
    }

    /**
     * The part of the day now, for greetings like "上午好".
     */
    public static String getDayString() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 6) {
            return "凌晨";
        } else if (hour < 9) {
            return "早上";
        } else if (hour < 12) {
            return "上午";
        } else if (hour < 14) {
            return "中午";
        } else if (hour < 18) {
            return "下午";
        }
        return "晚上";
    }
}
