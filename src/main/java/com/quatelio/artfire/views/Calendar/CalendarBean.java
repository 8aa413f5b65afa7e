/*
 * Holds one calendar cell's date with a 1-based month; mothFlag defaults to 0 and is assigned by
 * CalendarView.monthDays after construction.
 */
package com.quatelio.artfire.views.Calendar;

/**
 * 日历上的一天。mothFlag：-1 上个月、0 本月、1 下个月（格子里补齐的前后月日期）
 */
public class CalendarBean {
    public int year;
    public int month;
    public int day;
    public int mothFlag;

    public CalendarBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * yyyy-MM-dd，与 TimeUtils.formatDay 的格式相同
     */
    @Override
    public String toString() {
        // Zero-padded, so year 5, month 3, day 7 becomes "0005-03-07".
        return String.format("%04d-%02d-%02d", year, month, day);
    }
}
