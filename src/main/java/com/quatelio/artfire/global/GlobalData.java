/*
 * Static shared fields: notifyCount starts at 0, and pickedRanges is null until assigned.
 */
package com.quatelio.artfire.global;

import java.util.ArrayList;

/**
 * 旧版的全局数据：收到的推送通知数，选画框时用的各类画框图片组
 */
public class GlobalData {

    public static int notifyCount = 0;

    public static ArrayList<ArrayList<int[]>> pickedRanges;
}
