/*
 * getFormattedValue reads only value and ignores the entry, the data set index and the view port
 * handler.
 */
package com.quatelio.artfire.note;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * 学习时长图表上每个点的文字：值是秒数，不足一小时按分（整除），否则按时保留一位小数
 */
public class DurationValueFormatter implements IValueFormatter {
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The cast drops any fraction, so 59.9 is treated as 59.
        int duration = (int) value;
        // E.g. 3599 gives 59分 by integer division, while 5400 gives 1.5时 and 3600 gives 1.0时.
        if (duration < 3600) {
            return duration / 60 + "分";
        }
        return decimalFormat.format(duration / 3600f) + "时";
    }
}
