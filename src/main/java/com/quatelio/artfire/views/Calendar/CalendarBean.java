package com.quatelio.artfire.views.Calendar;

/**
 * 日历上的一天。mothFlag：-1 上个月、0 本月、1 下个月（格子里补齐的前后月日期）
 */
public class CalendarBean {
    public int year;
    public int moth;
    public int day;
    public int mothFlag;

    public CalendarBean(int year, int moth, int day) {
        this.year = year;
        this.moth = moth;
        this.day = day;
    }

    /**
     * yyyy-MM-dd，与 TimeUtils.formatDay 的格式相同
     */
    @Override
    public String toString() {
        return String.format("%04d-%02d-%02d", year, moth, day);
    }
}
