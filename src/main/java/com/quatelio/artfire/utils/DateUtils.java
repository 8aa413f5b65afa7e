/*
 * Static helpers that convert between date strings, Date values and epoch-millisecond strings, and
 * build Chinese relative-time labels. Zone shifting goes through a "GMT+hhmm" text form:
 * formatGmtOffset writes it and parseOffsetMillis reads it back as milliseconds, which
 * subtractTimeOffset and toLocalDateTime add to or subtract from parsed times. Each method builds
 * its own SimpleDateFormat in the default zone, so no formatter state is shared between calls. The
 * relative-time methods compare elapsed seconds against the threshold constants below.
 */
package com.quatelio.artfire.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date utility class; handles common date formatting conversions.
 */
public class DateUtils {

    private static final String DATE_TIME_MILLIS_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Thresholds in seconds; months are counted as 30 days, so ONE_YEAR_SECONDS is 360 days.
     */
    private static final int SECONDS_PER_MINUTE = 60;
    private static final int HALF_HOUR_SECONDS = SECONDS_PER_MINUTE * 30;
    private static final int SECONDS_PER_HOUR = 60 * 60;
    private static final int SECONDS_PER_DAY = 24 * 3600;
    private static final int TWO_DAYS_SECONDS = 2 * SECONDS_PER_DAY;
    private static final int FIFTEEN_DAYS_SECONDS = 15 * SECONDS_PER_DAY;
    private static final int THIRTY_DAYS_SECONDS = 30 * SECONDS_PER_DAY;
    private static final int SIX_MONTHS_SECONDS = THIRTY_DAYS_SECONDS * 6;
    private static final int ONE_YEAR_SECONDS = THIRTY_DAYS_SECONDS * 12;

    /**
     * Get current time zone offset.
     *
     * @return current time zone offset, e.g. "GMT+0800"
     */
    public static String getTimeZoneOffset() {
        TimeZone zone = TimeZone.getDefault();
        String tz;
        // Style 0 is TimeZone.SHORT; for an unnamed zone this is text like "GMT+08:00", with the
        // colon at index 6.
        tz = zone.getDisplayName(false, 0);
        // Splitting on the colon and joining the halves turns "GMT+08:00" into "GMT+0800"; a short
        // name without a colon at index 6 gives null instead.
        if (tz.length() > 6 && tz.charAt(6) == ':')
            tz = tz.split(":")[0] + tz.split(":")[1];
        else
            tz = null;

        return tz;
    }

    public static String getCurrentTimestamp() {
        // Epoch milliseconds as a decimal string, the form the format and relative-time methods
        // take as input.
        return System.currentTimeMillis() + "";
    }

    /**
     * Parse date string.
     *
     * @param format e.g. "yyyy-MM-dd HH:mm:ss"
     */
    public static Date parseDate(String date, String format) {
        // Starts as the current time, so that is what a caller gets back when the text does not
        // match the pattern.
        Date d = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        try {
            d = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * Subtract time difference.
     *
     * @param time   time,e.g. "2015-09-08 10:15:30"
     * @param offset offset,e.g. "GMT+0800"
     */
    public static String subtractTimeOffset(String time, String offset) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
        String resultTime = DATE_TIME_MILLIS_FORMAT;
        try {
            Date date = simpleDateFormat.parse(time);
            // Parsing and formatting both use the default zone, so the shift is plain millisecond
            // arithmetic: "2015-09-08 10:15:30" with "GMT+0800" becomes "2015-09-08 02:15:30.000".
            long millisNumber = date.getTime() - parseOffsetMillis(offset);
            simpleDateFormat = new SimpleDateFormat(DATE_TIME_MILLIS_FORMAT);
            date.setTime(millisNumber);
            resultTime = simpleDateFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resultTime;
    }

    public static String toLocalDateTime(String dateTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_TIME_MILLIS_FORMAT);
        String resultTime = null;
        try {
            Date date = simpleDateFormat.parse(dateTime);
            int rawOffset = TimeZone.getDefault().getRawOffset();
            // Reverses subtractTimeOffset using the default zone's raw offset, which excludes
            // daylight saving: in a GMT+8 zone "2015-09-08 02:15:30.000" becomes "2015-09-08
            // 10:15:30", with milliseconds dropped by the output pattern. Returns null if the
            // input does not parse.
            long millisNumber = date.getTime() + parseOffsetMillis(formatGmtOffset(true, rawOffset));
            date.setTime(millisNumber);
            simpleDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
            resultTime = simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resultTime;
    }

    /**
     * Format an offset in milliseconds as e.g. "GMT+0800" (or "+0800" without the prefix).
     */
    public static String formatGmtOffset(boolean includeGmtPrefix, int offsetMillis) {
        // Integer division drops seconds and truncates toward zero: -18,000,000 ms is -300
        // minutes, giving sign '-', hours 05 and minutes 00, so "GMT-0500".
        int offset = offsetMillis / 60000;
        char sign;
        if (offset < 0) {
            sign = '-';
            offset = -offset;
        } else {
            sign = '+';
        }

        StringBuilder builder = new StringBuilder(9);
        if (includeGmtPrefix) {
            builder.append("GMT");
        }

        builder.append(sign);
        appendNumber(builder, 2, offset / 60);
        appendNumber(builder, 2, offset % 60);
        return builder.toString();
    }

    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        // Left-pads with zeros up to count digits; longer values are appended whole. Value 5 with
        // count 2 gives "05".
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    /**
     * Parse an offset such as "GMT+0800" into milliseconds.
     */
    private static long parseOffsetMillis(String offset) {
        // Reads fixed positions 4 to 7, so the input must carry the three-letter "GMT" prefix plus
        // a sign; the bare "+0800" from formatGmtOffset(false, ...) is too short for charAt(7).
        // Any '-' in the text makes the result negative.
        boolean negative = offset.contains("-");
        int h = Integer.parseInt(offset.charAt(4) + "" + offset.charAt(5));
        int min = Integer.parseInt(offset.charAt(6) + "" + offset.charAt(7));
        long millis = 0;
        // For "GMT+0530", h is 5 and min is 30, giving 19,800,000 ms.
        millis = h * 60 * 60 * 1000 + min * 60 * 1000;
        // Logs the parsed hours and minutes at info level.
        Log.i("时间偏移", h + "小时" + " " + min + "分钟");
        return negative ? millis * -1 : millis;
    }

    /**
     * Get time zone.
     *
     * @return time zone, e.g. "GMT+0800"
     */
    public static String getGmtOffset() {
        // Uses the raw offset, so daylight saving is not reflected.
        return formatGmtOffset(true, TimeZone.getDefault().getRawOffset());
    }

    /**
     * Parse Chinese date to seconds since 1970-01-01.
     *
     * @param dateTimeStamp yyyy年MM月dd日HH时mm分ss秒
     * @return the seconds, or the input unchanged if it cannot be parsed
     */
    public static String parseCnDateToSeconds(String dateTimeStamp) {
        // Parsed in the default zone, so the seconds depend on the device's zone.
        SimpleDateFormat data_formate = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        try {
            // The millisecond value divided by 1000 gives whole seconds.
            String seconds = String.valueOf(data_formate.parse(dateTimeStamp).getTime() / 1000);
            return seconds;
        } catch (ParseException e) {
            return dateTimeStamp;
        }
    }

    /**
     * Format time stamp, time format is "yyyy-MM-dd HH:mm".
     */
    public static String formatToMinute(String dateTimeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The input must be decimal epoch milliseconds; Long.valueOf throws NumberFormatException
        // on anything else.
        long times = Long.valueOf(dateTimeStamp);
        return simpleDateFormat.format(new Date(times));
    }

    /**
     * Format time stamp, time format is "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDateTime(String dateTimeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long times = Long.valueOf(dateTimeStamp);
        return simpleDateFormat.format(new Date(times));
    }

    /**
     * Format time stamp, date format is "yyyy-MM-dd".
     */
    public static String formatDate(String dateTimeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long times = Long.valueOf(dateTimeStamp);
        return simpleDateFormat.format(new Date(times));
    }

    /**
     * Get relative time from given time stamp in milliseconds.
     */
    public static String toRelativeTime(String dateTimeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis() / 1000;
        // Both times are truncated to whole seconds before the difference is taken.
        long tradingTime = Long.parseLong(dateTimeStamp) / 1000;
        long diff = currentTime - tradingTime;
        String currentTimeString = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        try {
            simpleDateFormat.parse(currentTimeString);
            simpleDateFormat.parse("" + tradingTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A timestamp in the future gives a negative diff and lands in this first branch. Under 60
        // s is "just now"; under 30 minutes is whole minutes, e.g. 1500 s gives "25分钟前"; up to an
        // hour is a fixed half-hour label.
        if (diff < SECONDS_PER_MINUTE) {
            return "刚刚";
        } else if (diff < HALF_HOUR_SECONDS) {
            return (diff / SECONDS_PER_MINUTE) + "分钟前";
        } else if (diff < SECONDS_PER_HOUR) {
            return "半小时前";
        } else if (diff < SECONDS_PER_DAY) {
            return (diff / SECONDS_PER_HOUR) + "小时前";
        } else if (diff < TWO_DAYS_SECONDS) {
            return "昨天";
        } else if (diff >= TWO_DAYS_SECONDS) {
            // At two days or more the label is the date itself, formatted in the default zone.
            SimpleDateFormat simpleDateFormatTwo = new SimpleDateFormat("yyyy-MM-dd");
            long times = new Long(dateTimeStamp);
            return simpleDateFormatTwo.format(new Date(times));
        }
        return "";
    }

    /**
     * Same thresholds and labels as toRelativeTime, except that past two days it shows the date
     * with hours and minutes.
     */
    public static String toRelativeTimeMinute(String dateTimeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis() / 1000;
        long tradingTime = Long.parseLong(dateTimeStamp) / 1000;
        long diff = currentTime - tradingTime;
        String currentTimeString = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        try {
            simpleDateFormat.parse(currentTimeString);
            simpleDateFormat.parse("" + tradingTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (diff < SECONDS_PER_MINUTE) {
            return "刚刚";
        } else if (diff < HALF_HOUR_SECONDS) {
            return (diff / SECONDS_PER_MINUTE) + "分钟前";
        } else if (diff < SECONDS_PER_HOUR) {
            return "半小时前";
        } else if (diff < SECONDS_PER_DAY) {
            return (diff / SECONDS_PER_HOUR) + "小时前";
        } else if (diff < TWO_DAYS_SECONDS) {
            return "昨天";
        } else if (diff >= TWO_DAYS_SECONDS) {
            SimpleDateFormat simpleDateFormatTwo = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long times = new Long(dateTimeStamp);
            return simpleDateFormatTwo.format(new Date(times));
        }
        return "";
    }

    /**
     * Convert date to seconds since 1970-01-01.
     *
     * @param date yyyy-MM-dd
     */
    public static String dateToUnixSeconds(String date) {
        SimpleDateFormat simpleDateFormatTwo = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Same conversion as parseCnDateToSeconds, but returns null when parsing fails.
            String seconds = String.valueOf(simpleDateFormatTwo.parse(date).getTime() / 1000);
            return seconds;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Long getTomorrowStartMillis() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Adding to DAY_OF_MONTH carries across month and year ends, so January 31 becomes
        // February 1.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        // Local midnight at the start of tomorrow.
        return calendar.getTimeInMillis();
    }
}
