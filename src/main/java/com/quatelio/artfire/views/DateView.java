/*
 * Wraps a platform DatePicker and keeps the picked year, month and day in its own fields.
 * getDataPick creates a picker seeded from those fields, and each change writes back into them
 * before the optional callback fires, so getDateStr called from the callback already returns the
 * new date.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日滚轮选择器：getDataPick 给出要放进布局的控件，getDateStr 返回 "yyyy-MM-dd"，
 * 每次改动回调 OnGetStr
 */
public class DateView {

    public interface OnGetStr {
        void OnGetStr();
    }

    /**
     * Month here is 1-based while DatePicker uses 0-based months, hence the -1 on init and +1 on
     * change.
     */
    private int year;
    private int month;
    private int day;
    private OnGetStr onGetStr;

    public DateView() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public DateView(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public DatePicker getDataPick(Context context) {
        DatePicker picker = new DatePicker(context);
        // Dates after the current moment cannot be picked.
        picker.setMaxDate(System.currentTimeMillis());
        picker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int y, int monthOfYear, int dayOfMonth) {
                year = y;
                month = monthOfYear + 1;
                day = dayOfMonth;
                if (onGetStr != null) {
                    onGetStr.OnGetStr();
                }
            }
        });
        return picker;
    }

    public void setOnGetStrBir(OnGetStr onGetStr) {
        this.onGetStr = onGetStr;
    }

    public String getDateStr() {
        // Zero-padded, so year 5, month 3, day 7 becomes "0005-03-07".
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }
}
