/*
 * A JzvdStd player whose setTimes writes a given duration in milliseconds into the total-time
 * label, formatted by JZUtils.stringForTime. This lets the duration show before playback starts.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

/**
 * 轮播里的视频播放器：setTimes 在播放前先显示视频总时长（毫秒）。
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimes(long time) {
        totalTimeTextView.setText(JZUtils.stringForTime(time));
    }
}
