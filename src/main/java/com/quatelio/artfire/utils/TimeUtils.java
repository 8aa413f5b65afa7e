/*
 * Turns millisecond timestamps, usually received as decimal strings, into display text, and
 * converts between durations, seconds and date strings. Almost every string formatter funnels into
 * formatTime(String, String), which parses through toLong and builds a new SimpleDateFormat per
 * call, so no formatter state is shared between calls. Day-relative checks (isToday,
 * formatChatTime, formatDayText) all measure against getStartTime, today's local midnight.
 */
package com.quatelio.artfire.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化：服务器给的时间都是毫秒
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Null or empty input becomes 0, so it formats as the epoch instead of failing; surrounding
     * spaces are trimmed, and any other non-numeric text throws NumberFormatException.
     */
    private static long toLong(String time) {
        return TextUtils.isEmpty(time) ? 0 : Long.parseLong(time.trim());
    }

    public static String formatTime(String time) {
        return formatTime(time, DEFAULT_PATTERN);
    }

    public static String formatTime(String time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toLong(time)));
    }

    public static String format(String time) {
        return formatTime(time);
    }

    public static String format(String time, String pattern) {
        return formatTime(time, pattern);
    }

    public static String formatDate(String time, String pattern) {
        // In SimpleDateFormat "YYYY" means week year, so a pattern like "YYYY-MM-dd" is rewritten
        // to "yyyy-MM-dd" and formats the calendar year.
        return formatTime(time, pattern.replace("YYYY", "yyyy"));
    }

    public static String formatDate(long time) {
        // The long goes back through a string so it takes the same toLong path as server values.
        return formatTime(String.valueOf(time));
    }

    public static String formatTimestamp(String time, String pattern) {
        return formatTime(time, pattern);
    }

    public static String formatTimeWithPattern(String time, String pattern) {
        return formatTime(time, pattern);
    }

    public static String formatDay(String time) {
        return formatTime(time, "yyyy-MM-dd");
    }

    /**
     * 今天的只显示时分；withYear 时其他日子带年份
     */
    public static String formatChatTime(String time, boolean withYear) {
        long millis = toLong(time);
        // Today is judged by the parsed millis, but the text is formatted again from the original
        // string.
        if (isToday(millis)) {
            return formatTime(time, "HH:mm");
        }
        return formatTime(time, withYear ? "yyyy-MM-dd HH:mm" : "MM-dd HH:mm");
    }

    /**
     * 刚刚 / x分钟前 / x小时前 / 日期
     */
    public static String formatPubTime(String time) {
        // Integer division truncates: a diff of 150000 ms gives "2分钟前" and 7200000 ms gives
        // "2小时前"; at 24 hours or more only the date is shown. A time later than now gives a
        // negative diff and lands in the first branch.
        long diff = System.currentTimeMillis() - toLong(time);
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        return formatTime(time, "yyyy-MM-dd");
    }

    /**
     * 今天 / 明天 / MM月dd日
     */
    public static String formatDayText(long time) {
        long start = getStartTime();
        // Windows are half-open from today's midnight: [start, start+24h) is today and [start+24h,
        // start+48h) is tomorrow; anything else, including past days, gets month and day.
        if (time >= start && time < start + 24 * 60 * 60 * 1000L) {
            return "今天";
        } else if (time >= start + 24 * 60 * 60 * 1000L && time < start + 2 * 24 * 60 * 60 * 1000L) {
            return "明天";
        }
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(time));
    }

    /**
     * 秒数显示为 mm:ss，过一小时为 HH:mm:ss
     */
    public static String formatDuration(int seconds) {
        if (seconds >= 3600) {
            // Example: 3725 seconds gives 3725/3600 = 1 hour, 125/60 = 2 minutes and 5 seconds, so
            // "01:02:05"; below 3600, 125 seconds gives "02:05".
            return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 毫秒数：以 ":" 分隔时显示为 mm:ss，过一小时为 HH:mm:ss，后接 suffix；
     * 以单位分隔时显示为 时+separator+分+suffix，不足一小时只显示分，如 (4800000, "小时", "分钟") 为 "1小时20分钟"
     */
    public static String formatDuration(int millis, String separator, String suffix) {
        // Any separator other than ":" takes the unit branch, which drops the seconds: 1500000 ms
        // is 0 hours and 25 minutes, so only "25" plus suffix.
        if (!":".equals(separator)) {
            int hours = millis / 3600000;
            int minutes = millis % 3600000 / 60000;
            return hours > 0 ? hours + separator + minutes + suffix : minutes + suffix;
        }
        // With ":" the value is first cut to whole seconds, so 4800000 ms is 4800 s and renders as
        // "01:20:00" followed by suffix.
        int seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.CHINA, "%02d%s%02d%s%02d%s", seconds / 3600, separator, seconds % 3600 / 60, separator, seconds % 60, suffix);
        }
        return String.format(Locale.CHINA, "%02d%s%02d%s", seconds / 60, separator, seconds % 60, suffix);
    }

    /**
     * 秒数显示为时长
     */
    public static String formatTime(int seconds) {
        // Unlike formatTime(String), which reads milliseconds and formats a date, this int
        // overload reads seconds and formats a duration.
        return formatDuration(seconds);
    }

    public static String formatSeconds(int seconds) {
        return formatDuration(seconds);
    }

    /**
     * "mm:ss"、"HH:mm:ss" 或秒数换成秒
     */
    public static long toSeconds(String duration) {
        if (TextUtils.isEmpty(duration)) {
            return 0;
        }
        long seconds = 0;
        // Each part shifts the running total by a factor of 60: "01:02:05" gives (1*60+2)*60+5 =
        // 3725, and a plain "90" gives 90; a non-numeric part throws NumberFormatException.
        for (String part : duration.trim().split(":")) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds;
    }

    public static boolean isToday(long millis) {
        // Half-open range: today's midnight is included and tomorrow's midnight is not.
        return millis >= getStartTime() && millis < getDayEndMillis();
    }

    /**
     * 在今天之内（当天有效）
     */
    public static boolean isWithinValidPeriod(long millis) {
        return isToday(millis);
    }

    /**
     * 今天零点的毫秒
     */
    public static long getStartTime() {
        // Uses the device's default time zone, taking the current moment and zeroing every field
        // below the day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 明天零点（今天结束）的毫秒
     */
    public static long getDayEndMillis() {
        // Tomorrow's midnight is taken as a fixed 24 hours after today's.
        return getStartTime() + 24 * 60 * 60 * 1000L;
    }

    public static long getEndTime() {
        return getDayEndMillis();
    }

    public static long getCountdownEndTime() {
        return getDayEndMillis();
    }

    public static Long dateStringToMillis(String date) {
        try {
            // Text that does not parse with the pattern is logged and mapped to 0L rather than
            // thrown.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * yyyy-MM-dd 格式的日期
     */
    public static boolean isValidDate(String date) {
        // The regex checks the shape first and allows one-digit month and day, so "0001-2-3"
        // passes on to parsing.
        if (date == null || !date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Strict parsing rejects out-of-range values such as "0001-02-30" that a lenient parser
        // would roll over into the next month.
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    private static final int[] CONSTELLATION_EDGE_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    /**
     * Holds one more name than there are months so that a day on or after December's edge day maps
     * to index 12.
     */
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * 按 yyyy-MM-dd 的生日显示星座
     */
    public static void showConstellation(String date, TextView textView) {
        String[] parts = date.split("-");
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        // The edge day of a month picks between two names: for "0001-01-25", 25 is not below
        // CONSTELLATION_EDGE_DAY[0] = 20, so index 1 is used; a day before the edge keeps index
        // month - 1. The date needs at least three "-" parts and a month from 1 to 12.
        int index = day < CONSTELLATION_EDGE_DAY[month - 1] ? month - 1 : month;
        textView.setText(CONSTELLATIONS[index]);
    }
}
