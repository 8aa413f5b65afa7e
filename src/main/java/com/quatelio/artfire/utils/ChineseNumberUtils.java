/*
 * Lookup tables indexed by digit value, by position within a four-digit group, and by group index.
 */
package com.quatelio.artfire.utils;

/**
 * 数字转中文用的字表：数字、节内单位（个十百千）、节单位（万、亿）
 */
public class ChineseNumberUtils {
    public static final String[] NUMBERS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    public static final String[] UNITS = {"", "十", "百", "千"};
    public static final String[] SECTION_UNITS = {"", "万", "亿", "万亿"};
}
