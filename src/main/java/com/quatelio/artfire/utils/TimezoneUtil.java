/*
 * Converts between wall-clock strings, epoch milliseconds and GMT offset labels, and turns a
 * millisecond timestamp into a relative "how long ago" label. Offsets travel as text in the layout
 * "GMT+0800": createGmtOffsetString builds it from a raw offset, and getOffsetByTimezoneStr reads
 * hours and minutes back from fixed character positions, so the two must keep the same layout.
 * Each call makes its own SimpleDateFormat in the device's default zone, and most parse failures
 * are printed and answered with a fallback value instead of thrown.
 */
package com.quatelio.artfire.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimezoneUtil {

    /**
     * Second counts used as thresholds by getTimeRange and getTimeRangeSs; the month and year
     * values count every month as 30 days, so a year here is 360 days.
     */
    private static final int seconds_of_1minute = 60;
    private static final int seconds_of_30minutes = 30 * 60;
    private static final int seconds_of_1hour = 60 * 60;
    private static final int seconds_of_1day = 24 * 60 * 60;
    private static final int seconds_of_2day = 48 * 60 * 60;
    private static final int seconds_of_15days = seconds_of_1day * 15;
    private static final int seconds_of_30days = seconds_of_1day * 30;
    private static final int seconds_of_6months = seconds_of_30days * 6;
    private static final int seconds_of_1year = seconds_of_30days * 12;

    private static final String FORMAT_SHORT = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * Returns the default zone's short display name without its colon, so a name such as
     * "GMT+08:00" becomes "GMT+0800"; any name without ':' at index 6, such as a letter
     * abbreviation, yields null.
     */
    public static String getTimeZoneString(){
        String gmtOffset=null;
        TimeZone timeZone=TimeZone.getDefault();

        String zoneName=timeZone.getDisplayName(false, TimeZone.SHORT);

        if (zoneName.length() > 6 && zoneName.charAt(6)==':'){
            String one=zoneName.split(":")[0];
            String two=zoneName.split(":")[1];
            gmtOffset=one+two;
        }

        return gmtOffset;
    }
    /**
     * 获取当前时间格林威治时间
     */
    public static String getGreenwichTime() {
        // Epoch milliseconds count from the UTC epoch whatever the device zone is, so the decimal
        // string needs no conversion.
        long now = System.currentTimeMillis();
        String greenwichTime = now + "";
        return greenwichTime;
    }

    /**
     * 把时间格式化任意格式
     */
    public static Date parseDate(String dateStr,String format) {
        // Starts as the current time so that an unparsable dateStr yields now instead of null.
        Date date=new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            date= sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取给定时间的格林威治时间
     */
    public static String getGreenwichDateStringFromTime(String dateStr,String timeZone) {
        // Parses dateStr as "yyyy-MM-dd HH:mm:ss", subtracts the offset named by timeZone (which
        // must be in the "GMT+HHMM" layout), and formats the result with milliseconds. For
        // example, "GMT+0800" moves the time back 28,800,000 ms. Parse and format share the
        // default zone, so only the subtraction shifts the wall-clock value. If parsing fails, the
        // result keeps its starting value, the FORMAT_LONG pattern text.
        String greenwichTime = FORMAT_LONG;
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_SHORT);
        Date date;
        try {
            date = sdf.parse(dateStr);
            long time = date.getTime();
            time = time - getOffsetByTimezoneStr(timeZone);

            SimpleDateFormat sdf1 = new SimpleDateFormat(FORMAT_LONG);
            date.setTime(time);
            greenwichTime = sdf1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return greenwichTime;
    }

    /**
     * 根据给定的格林威治时间转化为本地时间
     */
    public static String getLocalTimeFromGreenwichTime(String dateStr) {
        // Reverse direction for the device's own zone: it adds the default zone's raw offset,
        // which excludes daylight saving and is rounded to whole minutes by the trip through its
        // "GMT+HHMM" label, then drops the milliseconds. It returns null when parsing fails.
        String locationTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_LONG);
        Date date;
        try {
            date = sdf.parse(dateStr);
            long time = date.getTime();
            time = time + getOffsetByTimezoneStr(createGmtOffsetString(true, TimeZone.getDefault().getRawOffset()));

            SimpleDateFormat sdf1 = new SimpleDateFormat(FORMAT_SHORT);
            date.setTime(time);
            locationTime = sdf1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return locationTime;
    }

    /**
     * 根据时区偏移量生成时区
     */
    public static String createGmtOffsetString(boolean includeGmt, int offsetMillis) {
        // Integer division truncates to whole minutes before the sign is split off, so the digits
        // come from a positive value. For example, -18,000,000 ms gives -300 minutes, so the sign
        // is '-', 300/60 = 5 and 300%60 = 0, producing "GMT-0500"; 19,800,000 ms gives "+0530".
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendNumber(builder, 2, offsetMinutes / 60);
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    /**
     * Left-pads with zeros up to count digits, so count 2 and value 7 give "07"; a value already
     * longer than count is appended whole.
     */
    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    /**
     * Reads the layout made by createGmtOffsetString: characters 4 and 5 are the hours and 6 and 7
     * the minutes. A shorter string throws StringIndexOutOfBoundsException, and non-digits throw
     * NumberFormatException. Any '-' makes the offset negative, so "GMT-0530" gives 19,800,000 ms,
     * returned as -19,800,000.
     */
    private static long getOffsetByTimezoneStr(String timezoneStr){
        boolean isPositive = true;
        if (timezoneStr.contains("+")) {
            isPositive = true;
        }
        if (timezoneStr.contains("-")) {
            isPositive = false;
        }
        int hour = Integer.parseInt(timezoneStr.charAt(4) + "" + timezoneStr.charAt(5));
        int min = Integer.parseInt(timezoneStr.charAt(6) + "" + timezoneStr.charAt(7));
        long offset = hour * 60 * 60 * 1000 + min * 60 * 1000;

        Log.i("时间偏移", hour +
                "小时 " + min + "分钟");

        if (!isPositive) {
            offset = offset * -1;
        }
        return offset;
    }

    public static String getCurrentTimeZone(){
        return createGmtOffsetString(true, TimeZone.getDefault().getRawOffset());
    }



    /**
     * 将字符串类型的时间转为秒级时间戳
     */
    public static String getTime(String user_time) {
        // The text must start with the pattern, Chinese unit markers included; on a ParseException
        // the input is returned unchanged instead of a timestamp.
        String re_time = user_time;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        Date d;
        try {
            d = sdf.parse(re_time);
            long millis = d.getTime();
            // Milliseconds divided by 1000; for example, 1577836800000 becomes "1577836800".
            re_time = String.valueOf(millis / 1000);
        } catch (ParseException e) { }
        return re_time;
    }
    /**
     * 将毫秒转为字符串类型时间
     */
    public static String getStrTime(String cc_time) {
        // Reads cc_time as epoch milliseconds and formats it in the default zone to the minute;
        // non-numeric text throws NumberFormatException. The two variants below differ only in
        // pattern, one adding seconds and one keeping only the date.
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time));
    }
    public static String getStrTimess(String cc_time) {
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time));
    }
    public static String getStrTimedd(String cc_time) {
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time));
    }
    /**
     *  返回时间范围（多久以前...）
     */
    public static String getTimeRange(String mTime) {
        // Works in whole seconds; a timestamp in the future gives a negative diff and lands in the
        // first bucket.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis()/1000;
        long publish = Long.parseLong(mTime)/1000;
        long diff = now - publish;
        String tempRange = "";

        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String dataStrNew = sdf.format(curDate);
        try {
            Date curDateNew = sdf.parse(dataStrNew);
            Date parseDate = sdf.parse(publish+ "");// 将毫秒值转化为字符串
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Buckets are tested in ascending order, so each branch only sees diffs past the previous
        // threshold. For example, diff 754 gives 754/60 = 12 minutes, diff 7,300 gives 7,300/3,600
        // = 2 hours, and diff 100,000 is under two days, so it reads as yesterday.
        if (diff < seconds_of_1minute) {
            tempRange = "刚刚";
        } else if (diff < seconds_of_30minutes)  {
            tempRange = diff/seconds_of_1minute + "分钟前";
        } else if (diff < seconds_of_1hour) {
            tempRange = "半小时前";
        }else if (diff < seconds_of_1day) {
            tempRange = diff/seconds_of_1hour + "小时前";
        }else if (diff < seconds_of_2day) {
            tempRange = "昨天";
        }else if (diff >= seconds_of_2day) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            long lt = new Long(mTime);
            Date date = new Date(lt);
            String res = simpleDateFormat.format(date);
            tempRange = res;
        }
        return tempRange;
    }
    /**
     * 时分秒返回时间范围（多久以前...）
     */
    public static String getTimeRangeSs(String mTime) {
        // Same buckets as getTimeRange; only the fallback for two days or more adds hours and
        // minutes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis()/1000;
        long publish = Long.parseLong(mTime)/1000;
        long diff = now - publish;
        String tempRange = "";

        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String dataStrNew = sdf.format(curDate);
        try {
            Date curDateNew = sdf.parse(dataStrNew);
            Date parseDate = sdf.parse(publish+ "");// 将毫秒值转化为字符串
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (diff < seconds_of_1minute) {
            tempRange = "刚刚";
        } else if (diff < seconds_of_30minutes)  {
            tempRange = diff/seconds_of_1minute + "分钟前";
        } else if (diff < seconds_of_1hour) {
            tempRange = "半小时前";
        }else if (diff < seconds_of_1day) {
            tempRange = diff/seconds_of_1hour + "小时前";
        }else if (diff < seconds_of_2day) {
            tempRange = "昨天";
        }else if (diff >= seconds_of_2day) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long lt = new Long(mTime);
            Date date = new Date(lt);
            String res = simpleDateFormat.format(date);
            tempRange = res;
        }
        return tempRange;
    }
    /**
     * 将字符串类型的时间转为秒级时间戳
     */
    public static String getTimeSS(String user_time) {
        // Parses a date as local midnight and returns epoch seconds, or null when parsing fails.
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        try {
            d = sdf.parse(user_time);
            long millis = d.getTime();
            re_time = String.valueOf(millis / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }

    /**
     * Zeroes the fields below the day to get today's local midnight, then adds one 86,400,000 ms
     * day to get the next one.
     */
    public static Long getEndTime(){
        //得到当前的时间
        Calendar calendar = Calendar.getInstance();
        //获得今天的开始时间
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        //获得今日开始时间戳(13位)
        long startTimestamp = calendar.getTimeInMillis();
        //获得今日结束时间戳(13位)
        long endTimestamp = startTimestamp + 24 * 60 * 60 * 1000;

        return  endTimestamp;
    }
}
