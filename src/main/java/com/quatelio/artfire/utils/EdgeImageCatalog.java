/*
 * Builds an in-memory catalog of Android mipmap resource ids whose names start with edge_, split
 * into seven categories. Each series is an int array of nine ids. The ids suffixed _0 to _7 come
 * first and the _show id comes last. Every array is an instance field, so each EdgeImageCatalog
 * builds its own copies. getImageSets fills the seven category lists from those arrays and returns
 * them inside one outer list. getCategoryNames returns seven strings read through the stored
 * Context in the same category order, so index i of one matches index i of the other, but only by
 * position.
 */
package com.quatelio.artfire.utils;

import android.content.Context;

import com.quatelio.artfire.R;

import java.util.ArrayList;

/**
 * Holds no static state, so two instances share nothing. Each instance keeps its own lists, and
 * only getImageSets fills them.
 */
public class EdgeImageCatalog {
    /**
     * Starts empty. getImageSets fills it with the fifteen caiqianSeries arrays in numeric order
     * and places it at index 0 of imageSetGroups.
     */
    ArrayList<int[]> caiqianSeriesList = new ArrayList<int[]>();
    /**
     * Starts empty. getImageSets fills it with the thirteen chahuaSeries arrays in numeric order,
     * and it becomes index 1 of imageSetGroups.
     */
    ArrayList<int[]> chahuaSeriesList = new ArrayList<int[]>();
    /**
     * Starts empty. getImageSets fills it with the eight dancaiSeries arrays, and it becomes index
     * 2 of imageSetGroups.
     */
    ArrayList<int[]> dancaiSeriesList = new ArrayList<int[]>();
    /**
     * Starts empty. getImageSets fills it with the twenty-two guohuaSeries arrays, and it becomes
     * index 3 of imageSetGroups, which makes it the largest category.
     */
    ArrayList<int[]> guohuaSeriesList = new ArrayList<int[]>();
    /**
     * Starts empty. getImageSets fills it with the sixteen shufaSeries arrays, and it becomes
     * index 4 of imageSetGroups.
     */
    ArrayList<int[]> shufaSeriesList = new ArrayList<int[]>();
    /**
     * Starts empty. getImageSets fills it with the sixteen shuicaiSeries arrays, and it becomes
     * index 5 of imageSetGroups.
     */
    ArrayList<int[]> shuicaiSeriesList = new ArrayList<int[]>();
    /**
     * Starts empty. getImageSets fills it with the sixteen youhuaSeries arrays, and it becomes
     * index 6 of imageSetGroups.
     */
    ArrayList<int[]> youhuaSeriesList = new ArrayList<int[]>();
    /**
     * Outer list that getImageSets returns as the field itself, not a copy, so a caller that adds
     * to or removes from it changes this instance. It holds seven category lists after the first
     * call.
     */
    ArrayList<ArrayList<int[]>> imageSetGroups = new ArrayList<ArrayList<int[]>>();
    /**
     * Every series array below has the same layout. The ids suffixed _0 to _7 sit at indices 0 to
     * 7 and the _show id sits at index 8, so the length is 9 and arr[arr.length - 1] is the _show
     * id. This array becomes getImageSets().get(0).get(0).
     */
    int[] caiqianSeries1 = {
            R.mipmap.edge_caiqian_1_0,
            R.mipmap.edge_caiqian_1_1,
            R.mipmap.edge_caiqian_1_2,
            R.mipmap.edge_caiqian_1_3,
            R.mipmap.edge_caiqian_1_4,
            R.mipmap.edge_caiqian_1_5,
            R.mipmap.edge_caiqian_1_6,
            R.mipmap.edge_caiqian_1_7,
            R.mipmap.edge_caiqian_1_show
    };
    /**
     * Second entry of caiqianSeriesList, reached as get(0).get(1).
     */
    int[] caiqianSeries2 = {
            R.mipmap.edge_caiqian_2_0,
            R.mipmap.edge_caiqian_2_1,
            R.mipmap.edge_caiqian_2_2,
            R.mipmap.edge_caiqian_2_3,
            R.mipmap.edge_caiqian_2_4,
            R.mipmap.edge_caiqian_2_5,
            R.mipmap.edge_caiqian_2_6,
            R.mipmap.edge_caiqian_2_7,
            R.mipmap.edge_caiqian_2_show
    };
    /**
     * Reached as get(0).get(2). Element [8] is edge_caiqian_3_show.
     */
    int[] caiqianSeries3 = {
            R.mipmap.edge_caiqian_3_0,
            R.mipmap.edge_caiqian_3_1,
            R.mipmap.edge_caiqian_3_2,
            R.mipmap.edge_caiqian_3_3,
            R.mipmap.edge_caiqian_3_4,
            R.mipmap.edge_caiqian_3_5,
            R.mipmap.edge_caiqian_3_6,
            R.mipmap.edge_caiqian_3_7,
            R.mipmap.edge_caiqian_3_show
    };
    /**
     * Fourth caiqian series, at get(0).get(3).
     */
    int[] caiqianSeries4 = {
            R.mipmap.edge_caiqian_4_0,
            R.mipmap.edge_caiqian_4_1,
            R.mipmap.edge_caiqian_4_2,
            R.mipmap.edge_caiqian_4_3,
            R.mipmap.edge_caiqian_4_4,
            R.mipmap.edge_caiqian_4_5,
            R.mipmap.edge_caiqian_4_6,
            R.mipmap.edge_caiqian_4_7,
            R.mipmap.edge_caiqian_4_show
    };
    /**
     * Reached through get(0).get(4). The series number minus one gives the list index.
     */
    int[] caiqianSeries5 = {
            R.mipmap.edge_caiqian_5_0,
            R.mipmap.edge_caiqian_5_1,
            R.mipmap.edge_caiqian_5_2,
            R.mipmap.edge_caiqian_5_3,
            R.mipmap.edge_caiqian_5_4,
            R.mipmap.edge_caiqian_5_5,
            R.mipmap.edge_caiqian_5_6,
            R.mipmap.edge_caiqian_5_7,
            R.mipmap.edge_caiqian_5_show
    };
    /**
     * Sixth caiqian series, at get(0).get(5).
     */
    int[] caiqianSeries6 = {
            R.mipmap.edge_caiqian_6_0,
            R.mipmap.edge_caiqian_6_1,
            R.mipmap.edge_caiqian_6_2,
            R.mipmap.edge_caiqian_6_3,
            R.mipmap.edge_caiqian_6_4,
            R.mipmap.edge_caiqian_6_5,
            R.mipmap.edge_caiqian_6_6,
            R.mipmap.edge_caiqian_6_7,
            R.mipmap.edge_caiqian_6_show
    };
    /**
     * Reached as get(0).get(6), with its _show id at [8].
     */
    int[] caiqianSeries7 = {
            R.mipmap.edge_caiqian_7_0,
            R.mipmap.edge_caiqian_7_1,
            R.mipmap.edge_caiqian_7_2,
            R.mipmap.edge_caiqian_7_3,
            R.mipmap.edge_caiqian_7_4,
            R.mipmap.edge_caiqian_7_5,
            R.mipmap.edge_caiqian_7_6,
            R.mipmap.edge_caiqian_7_7,
            R.mipmap.edge_caiqian_7_show
    };
    /**
     * Eighth caiqian series, at get(0).get(7).
     */
    int[] caiqianSeries8 = {
            R.mipmap.edge_caiqian_8_0,
            R.mipmap.edge_caiqian_8_1,
            R.mipmap.edge_caiqian_8_2,
            R.mipmap.edge_caiqian_8_3,
            R.mipmap.edge_caiqian_8_4,
            R.mipmap.edge_caiqian_8_5,
            R.mipmap.edge_caiqian_8_6,
            R.mipmap.edge_caiqian_8_7,
            R.mipmap.edge_caiqian_8_show
    };
    /**
     * Reached as get(0).get(8).
     */
    int[] caiqianSeries9 = {
            R.mipmap.edge_caiqian_9_0,
            R.mipmap.edge_caiqian_9_1,
            R.mipmap.edge_caiqian_9_2,
            R.mipmap.edge_caiqian_9_3,
            R.mipmap.edge_caiqian_9_4,
            R.mipmap.edge_caiqian_9_5,
            R.mipmap.edge_caiqian_9_6,
            R.mipmap.edge_caiqian_9_7,
            R.mipmap.edge_caiqian_9_show
    };
    /**
     * Tenth caiqian series, at get(0).get(9). Element [0] is edge_caiqian_10_0.
     */
    int[] caiqianSeries10 = {
            R.mipmap.edge_caiqian_10_0,
            R.mipmap.edge_caiqian_10_1,
            R.mipmap.edge_caiqian_10_2,
            R.mipmap.edge_caiqian_10_3,
            R.mipmap.edge_caiqian_10_4,
            R.mipmap.edge_caiqian_10_5,
            R.mipmap.edge_caiqian_10_6,
            R.mipmap.edge_caiqian_10_7,
            R.mipmap.edge_caiqian_10_show
    };
    /**
     * Reached as get(0).get(10).
     */
    int[] caiqianSeries11 = {
            R.mipmap.edge_caiqian_11_0,
            R.mipmap.edge_caiqian_11_1,
            R.mipmap.edge_caiqian_11_2,
            R.mipmap.edge_caiqian_11_3,
            R.mipmap.edge_caiqian_11_4,
            R.mipmap.edge_caiqian_11_5,
            R.mipmap.edge_caiqian_11_6,
            R.mipmap.edge_caiqian_11_7,
            R.mipmap.edge_caiqian_11_show
    };
    /**
     * Twelfth caiqian series, at get(0).get(11).
     */
    int[] caiqianSeries12 = {
            R.mipmap.edge_caiqian_12_0,
            R.mipmap.edge_caiqian_12_1,
            R.mipmap.edge_caiqian_12_2,
            R.mipmap.edge_caiqian_12_3,
            R.mipmap.edge_caiqian_12_4,
            R.mipmap.edge_caiqian_12_5,
            R.mipmap.edge_caiqian_12_6,
            R.mipmap.edge_caiqian_12_7,
            R.mipmap.edge_caiqian_12_show
    };
    /**
     * Reached as get(0).get(12).
     */
    int[] caiqianSeries13 = {
            R.mipmap.edge_caiqian_13_0,
            R.mipmap.edge_caiqian_13_1,
            R.mipmap.edge_caiqian_13_2,
            R.mipmap.edge_caiqian_13_3,
            R.mipmap.edge_caiqian_13_4,
            R.mipmap.edge_caiqian_13_5,
            R.mipmap.edge_caiqian_13_6,
            R.mipmap.edge_caiqian_13_7,
            R.mipmap.edge_caiqian_13_show
    };
    /**
     * Fourteenth caiqian series, at get(0).get(13).
     */
    int[] caiqianSeries14 = {
            R.mipmap.edge_caiqian_14_0,
            R.mipmap.edge_caiqian_14_1,
            R.mipmap.edge_caiqian_14_2,
            R.mipmap.edge_caiqian_14_3,
            R.mipmap.edge_caiqian_14_4,
            R.mipmap.edge_caiqian_14_5,
            R.mipmap.edge_caiqian_14_6,
            R.mipmap.edge_caiqian_14_7,
            R.mipmap.edge_caiqian_14_show
    };
    /**
     * Last caiqian series, at get(0).get(14). The caiqian list ends here with 15 entries.
     */
    int[] caiqianSeries15 = {
            R.mipmap.edge_caiqian_15_0,
            R.mipmap.edge_caiqian_15_1,
            R.mipmap.edge_caiqian_15_2,
            R.mipmap.edge_caiqian_15_3,
            R.mipmap.edge_caiqian_15_4,
            R.mipmap.edge_caiqian_15_5,
            R.mipmap.edge_caiqian_15_6,
            R.mipmap.edge_caiqian_15_7,
            R.mipmap.edge_caiqian_15_show
    };
    /**
     * First chahua series, reached as getImageSets().get(1).get(0).
     */
    int[] chahuaSeries1 = {
            R.mipmap.edge_chahua_1_0,
            R.mipmap.edge_chahua_1_1,
            R.mipmap.edge_chahua_1_2,
            R.mipmap.edge_chahua_1_3,
            R.mipmap.edge_chahua_1_4,
            R.mipmap.edge_chahua_1_5,
            R.mipmap.edge_chahua_1_6,
            R.mipmap.edge_chahua_1_7,
            R.mipmap.edge_chahua_1_show
    };
    /**
     * Reached as get(1).get(1).
     */
    int[] chahuaSeries2 = {
            R.mipmap.edge_chahua_2_0,
            R.mipmap.edge_chahua_2_1,
            R.mipmap.edge_chahua_2_2,
            R.mipmap.edge_chahua_2_3,
            R.mipmap.edge_chahua_2_4,
            R.mipmap.edge_chahua_2_5,
            R.mipmap.edge_chahua_2_6,
            R.mipmap.edge_chahua_2_7,
            R.mipmap.edge_chahua_2_show
    };
    /**
     * Third chahua series, at get(1).get(2). Its _show id sits at [8].
     */
    int[] chahuaSeries3 = {
            R.mipmap.edge_chahua_3_0,
            R.mipmap.edge_chahua_3_1,
            R.mipmap.edge_chahua_3_2,
            R.mipmap.edge_chahua_3_3,
            R.mipmap.edge_chahua_3_4,
            R.mipmap.edge_chahua_3_5,
            R.mipmap.edge_chahua_3_6,
            R.mipmap.edge_chahua_3_7,
            R.mipmap.edge_chahua_3_show
    };
    /**
     * Reached as get(1).get(3).
     */
    int[] chahuaSeries4 = {
            R.mipmap.edge_chahua_4_0,
            R.mipmap.edge_chahua_4_1,
            R.mipmap.edge_chahua_4_2,
            R.mipmap.edge_chahua_4_3,
            R.mipmap.edge_chahua_4_4,
            R.mipmap.edge_chahua_4_5,
            R.mipmap.edge_chahua_4_6,
            R.mipmap.edge_chahua_4_7,
            R.mipmap.edge_chahua_4_show
    };
    /**
     * Fifth chahua series, at get(1).get(4).
     */
    int[] chahuaSeries5 = {
            R.mipmap.edge_chahua_5_0,
            R.mipmap.edge_chahua_5_1,
            R.mipmap.edge_chahua_5_2,
            R.mipmap.edge_chahua_5_3,
            R.mipmap.edge_chahua_5_4,
            R.mipmap.edge_chahua_5_5,
            R.mipmap.edge_chahua_5_6,
            R.mipmap.edge_chahua_5_7,
            R.mipmap.edge_chahua_5_show
    };
    /**
     * Reached as get(1).get(5).
     */
    int[] chahuaSeries6 = {
            R.mipmap.edge_chahua_6_0,
            R.mipmap.edge_chahua_6_1,
            R.mipmap.edge_chahua_6_2,
            R.mipmap.edge_chahua_6_3,
            R.mipmap.edge_chahua_6_4,
            R.mipmap.edge_chahua_6_5,
            R.mipmap.edge_chahua_6_6,
            R.mipmap.edge_chahua_6_7,
            R.mipmap.edge_chahua_6_show
    };
    /**
     * Seventh chahua series, at get(1).get(6).
     */
    int[] chahuaSeries7 = {
            R.mipmap.edge_chahua_7_0,
            R.mipmap.edge_chahua_7_1,
            R.mipmap.edge_chahua_7_2,
            R.mipmap.edge_chahua_7_3,
            R.mipmap.edge_chahua_7_4,
            R.mipmap.edge_chahua_7_5,
            R.mipmap.edge_chahua_7_6,
            R.mipmap.edge_chahua_7_7,
            R.mipmap.edge_chahua_7_show
    };
    /**
     * Reached as get(1).get(7).
     */
    int[] chahuaSeries8 = {
            R.mipmap.edge_chahua_8_0,
            R.mipmap.edge_chahua_8_1,
            R.mipmap.edge_chahua_8_2,
            R.mipmap.edge_chahua_8_3,
            R.mipmap.edge_chahua_8_4,
            R.mipmap.edge_chahua_8_5,
            R.mipmap.edge_chahua_8_6,
            R.mipmap.edge_chahua_8_7,
            R.mipmap.edge_chahua_8_show
    };
    /**
     * Ninth chahua series, at get(1).get(8).
     */
    int[] chahuaSeries9 = {
            R.mipmap.edge_chahua_9_0,
            R.mipmap.edge_chahua_9_1,
            R.mipmap.edge_chahua_9_2,
            R.mipmap.edge_chahua_9_3,
            R.mipmap.edge_chahua_9_4,
            R.mipmap.edge_chahua_9_5,
            R.mipmap.edge_chahua_9_6,
            R.mipmap.edge_chahua_9_7,
            R.mipmap.edge_chahua_9_show
    };
    /**
     * Reached as get(1).get(9).
     */
    int[] chahuaSeries10 = {
            R.mipmap.edge_chahua_10_0,
            R.mipmap.edge_chahua_10_1,
            R.mipmap.edge_chahua_10_2,
            R.mipmap.edge_chahua_10_3,
            R.mipmap.edge_chahua_10_4,
            R.mipmap.edge_chahua_10_5,
            R.mipmap.edge_chahua_10_6,
            R.mipmap.edge_chahua_10_7,
            R.mipmap.edge_chahua_10_show
    };
    /**
     * Eleventh chahua series, at get(1).get(10).
     */
    int[] chahuaSeries11 = {
            R.mipmap.edge_chahua_11_0,
            R.mipmap.edge_chahua_11_1,
            R.mipmap.edge_chahua_11_2,
            R.mipmap.edge_chahua_11_3,
            R.mipmap.edge_chahua_11_4,
            R.mipmap.edge_chahua_11_5,
            R.mipmap.edge_chahua_11_6,
            R.mipmap.edge_chahua_11_7,
            R.mipmap.edge_chahua_11_show
    };
    /**
     * Reached as get(1).get(11).
     */
    int[] chahuaSeries12 = {
            R.mipmap.edge_chahua_12_0,
            R.mipmap.edge_chahua_12_1,
            R.mipmap.edge_chahua_12_2,
            R.mipmap.edge_chahua_12_3,
            R.mipmap.edge_chahua_12_4,
            R.mipmap.edge_chahua_12_5,
            R.mipmap.edge_chahua_12_6,
            R.mipmap.edge_chahua_12_7,
            R.mipmap.edge_chahua_12_show
    };
    /**
     * Last chahua series, at get(1).get(12), so the valid second index for category 1 runs from 0
     * to 12.
     */
    int[] chahuaSeries13 = {
            R.mipmap.edge_chahua_13_0,
            R.mipmap.edge_chahua_13_1,
            R.mipmap.edge_chahua_13_2,
            R.mipmap.edge_chahua_13_3,
            R.mipmap.edge_chahua_13_4,
            R.mipmap.edge_chahua_13_5,
            R.mipmap.edge_chahua_13_6,
            R.mipmap.edge_chahua_13_7,
            R.mipmap.edge_chahua_13_show
    };
    /**
     * First dancai series, reached as getImageSets().get(2).get(0).
     */
    int[] dancaiSeries1 = {
            R.mipmap.edge_dancai_1_0,
            R.mipmap.edge_dancai_1_1,
            R.mipmap.edge_dancai_1_2,
            R.mipmap.edge_dancai_1_3,
            R.mipmap.edge_dancai_1_4,
            R.mipmap.edge_dancai_1_5,
            R.mipmap.edge_dancai_1_6,
            R.mipmap.edge_dancai_1_7,
            R.mipmap.edge_dancai_1_show
    };
    /**
     * Reached as get(2).get(1).
     */
    int[] dancaiSeries2 = {
            R.mipmap.edge_dancai_2_0,
            R.mipmap.edge_dancai_2_1,
            R.mipmap.edge_dancai_2_2,
            R.mipmap.edge_dancai_2_3,
            R.mipmap.edge_dancai_2_4,
            R.mipmap.edge_dancai_2_5,
            R.mipmap.edge_dancai_2_6,
            R.mipmap.edge_dancai_2_7,
            R.mipmap.edge_dancai_2_show
    };
    /**
     * Third dancai series, at get(2).get(2).
     */
    int[] dancaiSeries3 = {
            R.mipmap.edge_dancai_3_0,
            R.mipmap.edge_dancai_3_1,
            R.mipmap.edge_dancai_3_2,
            R.mipmap.edge_dancai_3_3,
            R.mipmap.edge_dancai_3_4,
            R.mipmap.edge_dancai_3_5,
            R.mipmap.edge_dancai_3_6,
            R.mipmap.edge_dancai_3_7,
            R.mipmap.edge_dancai_3_show
    };
    /**
     * Reached as get(2).get(3).
     */
    int[] dancaiSeries4 = {
            R.mipmap.edge_dancai_4_0,
            R.mipmap.edge_dancai_4_1,
            R.mipmap.edge_dancai_4_2,
            R.mipmap.edge_dancai_4_3,
            R.mipmap.edge_dancai_4_4,
            R.mipmap.edge_dancai_4_5,
            R.mipmap.edge_dancai_4_6,
            R.mipmap.edge_dancai_4_7,
            R.mipmap.edge_dancai_4_show
    };
    /**
     * Fifth dancai series, at get(2).get(4).
     */
    int[] dancaiSeries5 = {
            R.mipmap.edge_dancai_5_0,
            R.mipmap.edge_dancai_5_1,
            R.mipmap.edge_dancai_5_2,
            R.mipmap.edge_dancai_5_3,
            R.mipmap.edge_dancai_5_4,
            R.mipmap.edge_dancai_5_5,
            R.mipmap.edge_dancai_5_6,
            R.mipmap.edge_dancai_5_7,
            R.mipmap.edge_dancai_5_show
    };
    /**
     * Reached as get(2).get(5).
     */
    int[] dancaiSeries6 = {
            R.mipmap.edge_dancai_6_0,
            R.mipmap.edge_dancai_6_1,
            R.mipmap.edge_dancai_6_2,
            R.mipmap.edge_dancai_6_3,
            R.mipmap.edge_dancai_6_4,
            R.mipmap.edge_dancai_6_5,
            R.mipmap.edge_dancai_6_6,
            R.mipmap.edge_dancai_6_7,
            R.mipmap.edge_dancai_6_show
    };
    /**
     * Seventh dancai series, at get(2).get(6).
     */
    int[] dancaiSeries7 = {
            R.mipmap.edge_dancai_7_0,
            R.mipmap.edge_dancai_7_1,
            R.mipmap.edge_dancai_7_2,
            R.mipmap.edge_dancai_7_3,
            R.mipmap.edge_dancai_7_4,
            R.mipmap.edge_dancai_7_5,
            R.mipmap.edge_dancai_7_6,
            R.mipmap.edge_dancai_7_7,
            R.mipmap.edge_dancai_7_show
    };
    /**
     * Last dancai series, at get(2).get(7). Category 2 is the smallest, with eight series.
     */
    int[] dancaiSeries8 = {
            R.mipmap.edge_dancai_8_0,
            R.mipmap.edge_dancai_8_1,
            R.mipmap.edge_dancai_8_2,
            R.mipmap.edge_dancai_8_3,
            R.mipmap.edge_dancai_8_4,
            R.mipmap.edge_dancai_8_5,
            R.mipmap.edge_dancai_8_6,
            R.mipmap.edge_dancai_8_7,
            R.mipmap.edge_dancai_8_show
    };
    /**
     * First guohua series, reached as getImageSets().get(3).get(0).
     */
    int[] guohuaSeries1 = {
            R.mipmap.edge_guohua_1_0,
            R.mipmap.edge_guohua_1_1,
            R.mipmap.edge_guohua_1_2,
            R.mipmap.edge_guohua_1_3,
            R.mipmap.edge_guohua_1_4,
            R.mipmap.edge_guohua_1_5,
            R.mipmap.edge_guohua_1_6,
            R.mipmap.edge_guohua_1_7,
            R.mipmap.edge_guohua_1_show
    };
    /**
     * Reached as get(3).get(1).
     */
    int[] guohuaSeries2 = {
            R.mipmap.edge_guohua_2_0,
            R.mipmap.edge_guohua_2_1,
            R.mipmap.edge_guohua_2_2,
            R.mipmap.edge_guohua_2_3,
            R.mipmap.edge_guohua_2_4,
            R.mipmap.edge_guohua_2_5,
            R.mipmap.edge_guohua_2_6,
            R.mipmap.edge_guohua_2_7,
            R.mipmap.edge_guohua_2_show
    };
    /**
     * Third guohua series, at get(3).get(2).
     */
    int[] guohuaSeries3 = {
            R.mipmap.edge_guohua_3_0,
            R.mipmap.edge_guohua_3_1,
            R.mipmap.edge_guohua_3_2,
            R.mipmap.edge_guohua_3_3,
            R.mipmap.edge_guohua_3_4,
            R.mipmap.edge_guohua_3_5,
            R.mipmap.edge_guohua_3_6,
            R.mipmap.edge_guohua_3_7,
            R.mipmap.edge_guohua_3_show
    };
    /**
     * Reached as get(3).get(3).
     */
    int[] guohuaSeries4 = {
            R.mipmap.edge_guohua_4_0,
            R.mipmap.edge_guohua_4_1,
            R.mipmap.edge_guohua_4_2,
            R.mipmap.edge_guohua_4_3,
            R.mipmap.edge_guohua_4_4,
            R.mipmap.edge_guohua_4_5,
            R.mipmap.edge_guohua_4_6,
            R.mipmap.edge_guohua_4_7,
            R.mipmap.edge_guohua_4_show
    };
    /**
     * Fifth guohua series, at get(3).get(4).
     */
    int[] guohuaSeries5 = {
            R.mipmap.edge_guohua_5_0,
            R.mipmap.edge_guohua_5_1,
            R.mipmap.edge_guohua_5_2,
            R.mipmap.edge_guohua_5_3,
            R.mipmap.edge_guohua_5_4,
            R.mipmap.edge_guohua_5_5,
            R.mipmap.edge_guohua_5_6,
            R.mipmap.edge_guohua_5_7,
            R.mipmap.edge_guohua_5_show
    };
    /**
     * Reached as get(3).get(5).
     */
    int[] guohuaSeries6 = {
            R.mipmap.edge_guohua_6_0,
            R.mipmap.edge_guohua_6_1,
            R.mipmap.edge_guohua_6_2,
            R.mipmap.edge_guohua_6_3,
            R.mipmap.edge_guohua_6_4,
            R.mipmap.edge_guohua_6_5,
            R.mipmap.edge_guohua_6_6,
            R.mipmap.edge_guohua_6_7,
            R.mipmap.edge_guohua_6_show
    };
    /**
     * Seventh guohua series, at get(3).get(6).
     */
    int[] guohuaSeries7 = {
            R.mipmap.edge_guohua_7_0,
            R.mipmap.edge_guohua_7_1,
            R.mipmap.edge_guohua_7_2,
            R.mipmap.edge_guohua_7_3,
            R.mipmap.edge_guohua_7_4,
            R.mipmap.edge_guohua_7_5,
            R.mipmap.edge_guohua_7_6,
            R.mipmap.edge_guohua_7_7,
            R.mipmap.edge_guohua_7_show
    };
    /**
     * Reached as get(3).get(7).
     */
    int[] guohuaSeries8 = {
            R.mipmap.edge_guohua_8_0,
            R.mipmap.edge_guohua_8_1,
            R.mipmap.edge_guohua_8_2,
            R.mipmap.edge_guohua_8_3,
            R.mipmap.edge_guohua_8_4,
            R.mipmap.edge_guohua_8_5,
            R.mipmap.edge_guohua_8_6,
            R.mipmap.edge_guohua_8_7,
            R.mipmap.edge_guohua_8_show
    };
    /**
     * Ninth guohua series, at get(3).get(8).
     */
    int[] guohuaSeries9 = {
            R.mipmap.edge_guohua_9_0,
            R.mipmap.edge_guohua_9_1,
            R.mipmap.edge_guohua_9_2,
            R.mipmap.edge_guohua_9_3,
            R.mipmap.edge_guohua_9_4,
            R.mipmap.edge_guohua_9_5,
            R.mipmap.edge_guohua_9_6,
            R.mipmap.edge_guohua_9_7,
            R.mipmap.edge_guohua_9_show
    };
    /**
     * Reached as get(3).get(9).
     */
    int[] guohuaSeries10 = {
            R.mipmap.edge_guohua_10_0,
            R.mipmap.edge_guohua_10_1,
            R.mipmap.edge_guohua_10_2,
            R.mipmap.edge_guohua_10_3,
            R.mipmap.edge_guohua_10_4,
            R.mipmap.edge_guohua_10_5,
            R.mipmap.edge_guohua_10_6,
            R.mipmap.edge_guohua_10_7,
            R.mipmap.edge_guohua_10_show
    };
    /**
     * Eleventh guohua series, at get(3).get(10).
     */
    int[] guohuaSeries11 = {
            R.mipmap.edge_guohua_11_0,
            R.mipmap.edge_guohua_11_1,
            R.mipmap.edge_guohua_11_2,
            R.mipmap.edge_guohua_11_3,
            R.mipmap.edge_guohua_11_4,
            R.mipmap.edge_guohua_11_5,
            R.mipmap.edge_guohua_11_6,
            R.mipmap.edge_guohua_11_7,
            R.mipmap.edge_guohua_11_show
    };
    /**
     * Reached as get(3).get(11).
     */
    int[] guohuaSeries12 = {
            R.mipmap.edge_guohua_12_0,
            R.mipmap.edge_guohua_12_1,
            R.mipmap.edge_guohua_12_2,
            R.mipmap.edge_guohua_12_3,
            R.mipmap.edge_guohua_12_4,
            R.mipmap.edge_guohua_12_5,
            R.mipmap.edge_guohua_12_6,
            R.mipmap.edge_guohua_12_7,
            R.mipmap.edge_guohua_12_show
    };
    /**
     * Thirteenth guohua series, at get(3).get(12).
     */
    int[] guohuaSeries13 = {
            R.mipmap.edge_guohua_13_0,
            R.mipmap.edge_guohua_13_1,
            R.mipmap.edge_guohua_13_2,
            R.mipmap.edge_guohua_13_3,
            R.mipmap.edge_guohua_13_4,
            R.mipmap.edge_guohua_13_5,
            R.mipmap.edge_guohua_13_6,
            R.mipmap.edge_guohua_13_7,
            R.mipmap.edge_guohua_13_show
    };
    /**
     * Reached as get(3).get(13).
     */
    int[] guohuaSeries14 = {
            R.mipmap.edge_guohua_14_0,
            R.mipmap.edge_guohua_14_1,
            R.mipmap.edge_guohua_14_2,
            R.mipmap.edge_guohua_14_3,
            R.mipmap.edge_guohua_14_4,
            R.mipmap.edge_guohua_14_5,
            R.mipmap.edge_guohua_14_6,
            R.mipmap.edge_guohua_14_7,
            R.mipmap.edge_guohua_14_show
    };
    /**
     * Fifteenth guohua series, at get(3).get(14).
     */
    int[] guohuaSeries15 = {
            R.mipmap.edge_guohua_15_0,
            R.mipmap.edge_guohua_15_1,
            R.mipmap.edge_guohua_15_2,
            R.mipmap.edge_guohua_15_3,
            R.mipmap.edge_guohua_15_4,
            R.mipmap.edge_guohua_15_5,
            R.mipmap.edge_guohua_15_6,
            R.mipmap.edge_guohua_15_7,
            R.mipmap.edge_guohua_15_show
    };
    /**
     * Reached as get(3).get(15).
     */
    int[] guohuaSeries16 = {
            R.mipmap.edge_guohua_16_0,
            R.mipmap.edge_guohua_16_1,
            R.mipmap.edge_guohua_16_2,
            R.mipmap.edge_guohua_16_3,
            R.mipmap.edge_guohua_16_4,
            R.mipmap.edge_guohua_16_5,
            R.mipmap.edge_guohua_16_6,
            R.mipmap.edge_guohua_16_7,
            R.mipmap.edge_guohua_16_show
    };
    /**
     * Seventeenth guohua series, at get(3).get(16).
     */
    int[] guohuaSeries17 = {
            R.mipmap.edge_guohua_17_0,
            R.mipmap.edge_guohua_17_1,
            R.mipmap.edge_guohua_17_2,
            R.mipmap.edge_guohua_17_3,
            R.mipmap.edge_guohua_17_4,
            R.mipmap.edge_guohua_17_5,
            R.mipmap.edge_guohua_17_6,
            R.mipmap.edge_guohua_17_7,
            R.mipmap.edge_guohua_17_show
    };
    /**
     * Reached as get(3).get(17).
     */
    int[] guohuaSeries18 = {
            R.mipmap.edge_guohua_18_0,
            R.mipmap.edge_guohua_18_1,
            R.mipmap.edge_guohua_18_2,
            R.mipmap.edge_guohua_18_3,
            R.mipmap.edge_guohua_18_4,
            R.mipmap.edge_guohua_18_5,
            R.mipmap.edge_guohua_18_6,
            R.mipmap.edge_guohua_18_7,
            R.mipmap.edge_guohua_18_show
    };
    /**
     * Nineteenth guohua series, at get(3).get(18).
     */
    int[] guohuaSeries19 = {
            R.mipmap.edge_guohua_19_0,
            R.mipmap.edge_guohua_19_1,
            R.mipmap.edge_guohua_19_2,
            R.mipmap.edge_guohua_19_3,
            R.mipmap.edge_guohua_19_4,
            R.mipmap.edge_guohua_19_5,
            R.mipmap.edge_guohua_19_6,
            R.mipmap.edge_guohua_19_7,
            R.mipmap.edge_guohua_19_show
    };
    /**
     * Reached as get(3).get(19).
     */
    int[] guohuaSeries20 = {
            R.mipmap.edge_guohua_20_0,
            R.mipmap.edge_guohua_20_1,
            R.mipmap.edge_guohua_20_2,
            R.mipmap.edge_guohua_20_3,
            R.mipmap.edge_guohua_20_4,
            R.mipmap.edge_guohua_20_5,
            R.mipmap.edge_guohua_20_6,
            R.mipmap.edge_guohua_20_7,
            R.mipmap.edge_guohua_20_show
    };
    /**
     * Twenty-first guohua series, at get(3).get(20).
     */
    int[] guohuaSeries21 = {
            R.mipmap.edge_guohua_21_0,
            R.mipmap.edge_guohua_21_1,
            R.mipmap.edge_guohua_21_2,
            R.mipmap.edge_guohua_21_3,
            R.mipmap.edge_guohua_21_4,
            R.mipmap.edge_guohua_21_5,
            R.mipmap.edge_guohua_21_6,
            R.mipmap.edge_guohua_21_7,
            R.mipmap.edge_guohua_21_show
    };
    /**
     * Last guohua series, at get(3).get(21). For example, get(3).get(21)[8] is
     * R.mipmap.edge_guohua_22_show.
     */
    int[] guohuaSeries22 = {
            R.mipmap.edge_guohua_22_0,
            R.mipmap.edge_guohua_22_1,
            R.mipmap.edge_guohua_22_2,
            R.mipmap.edge_guohua_22_3,
            R.mipmap.edge_guohua_22_4,
            R.mipmap.edge_guohua_22_5,
            R.mipmap.edge_guohua_22_6,
            R.mipmap.edge_guohua_22_7,
            R.mipmap.edge_guohua_22_show
    };
    /**
     * First shufa series, reached as getImageSets().get(4).get(0).
     */
    int[] shufaSeries1 = {
            R.mipmap.edge_shufa_1_0,
            R.mipmap.edge_shufa_1_1,
            R.mipmap.edge_shufa_1_2,
            R.mipmap.edge_shufa_1_3,
            R.mipmap.edge_shufa_1_4,
            R.mipmap.edge_shufa_1_5,
            R.mipmap.edge_shufa_1_6,
            R.mipmap.edge_shufa_1_7,
            R.mipmap.edge_shufa_1_show
    };
    /**
     * Reached as get(4).get(1).
     */
    int[] shufaSeries2 = {
            R.mipmap.edge_shufa_2_0,
            R.mipmap.edge_shufa_2_1,
            R.mipmap.edge_shufa_2_2,
            R.mipmap.edge_shufa_2_3,
            R.mipmap.edge_shufa_2_4,
            R.mipmap.edge_shufa_2_5,
            R.mipmap.edge_shufa_2_6,
            R.mipmap.edge_shufa_2_7,
            R.mipmap.edge_shufa_2_show
    };
    /**
     * Third shufa series, at get(4).get(2).
     */
    int[] shufaSeries3 = {
            R.mipmap.edge_shufa_3_0,
            R.mipmap.edge_shufa_3_1,
            R.mipmap.edge_shufa_3_2,
            R.mipmap.edge_shufa_3_3,
            R.mipmap.edge_shufa_3_4,
            R.mipmap.edge_shufa_3_5,
            R.mipmap.edge_shufa_3_6,
            R.mipmap.edge_shufa_3_7,
            R.mipmap.edge_shufa_3_show
    };
    /**
     * Reached as get(4).get(3).
     */
    int[] shufaSeries4 = {
            R.mipmap.edge_shufa_4_0,
            R.mipmap.edge_shufa_4_1,
            R.mipmap.edge_shufa_4_2,
            R.mipmap.edge_shufa_4_3,
            R.mipmap.edge_shufa_4_4,
            R.mipmap.edge_shufa_4_5,
            R.mipmap.edge_shufa_4_6,
            R.mipmap.edge_shufa_4_7,
            R.mipmap.edge_shufa_4_show
    };
    /**
     * Fifth shufa series, at get(4).get(4).
     */
    int[] shufaSeries5 = {
            R.mipmap.edge_shufa_5_0,
            R.mipmap.edge_shufa_5_1,
            R.mipmap.edge_shufa_5_2,
            R.mipmap.edge_shufa_5_3,
            R.mipmap.edge_shufa_5_4,
            R.mipmap.edge_shufa_5_5,
            R.mipmap.edge_shufa_5_6,
            R.mipmap.edge_shufa_5_7,
            R.mipmap.edge_shufa_5_show
    };
    /**
     * Reached as get(4).get(5).
     */
    int[] shufaSeries6 = {
            R.mipmap.edge_shufa_6_0,
            R.mipmap.edge_shufa_6_1,
            R.mipmap.edge_shufa_6_2,
            R.mipmap.edge_shufa_6_3,
            R.mipmap.edge_shufa_6_4,
            R.mipmap.edge_shufa_6_5,
            R.mipmap.edge_shufa_6_6,
            R.mipmap.edge_shufa_6_7,
            R.mipmap.edge_shufa_6_show
    };
    /**
     * Seventh shufa series, at get(4).get(6).
     */
    int[] shufaSeries7 = {
            R.mipmap.edge_shufa_7_0,
            R.mipmap.edge_shufa_7_1,
            R.mipmap.edge_shufa_7_2,
            R.mipmap.edge_shufa_7_3,
            R.mipmap.edge_shufa_7_4,
            R.mipmap.edge_shufa_7_5,
            R.mipmap.edge_shufa_7_6,
            R.mipmap.edge_shufa_7_7,
            R.mipmap.edge_shufa_7_show
    };
    /**
     * Reached as get(4).get(7).
     */
    int[] shufaSeries8 = {
            R.mipmap.edge_shufa_8_0,
            R.mipmap.edge_shufa_8_1,
            R.mipmap.edge_shufa_8_2,
            R.mipmap.edge_shufa_8_3,
            R.mipmap.edge_shufa_8_4,
            R.mipmap.edge_shufa_8_5,
            R.mipmap.edge_shufa_8_6,
            R.mipmap.edge_shufa_8_7,
            R.mipmap.edge_shufa_8_show
    };
    /**
     * Ninth shufa series, at get(4).get(8).
     */
    int[] shufaSeries9 = {
            R.mipmap.edge_shufa_9_0,
            R.mipmap.edge_shufa_9_1,
            R.mipmap.edge_shufa_9_2,
            R.mipmap.edge_shufa_9_3,
            R.mipmap.edge_shufa_9_4,
            R.mipmap.edge_shufa_9_5,
            R.mipmap.edge_shufa_9_6,
            R.mipmap.edge_shufa_9_7,
            R.mipmap.edge_shufa_9_show
    };
    /**
     * Reached as get(4).get(9).
     */
    int[] shufaSeries10 = {
            R.mipmap.edge_shufa_10_0,
            R.mipmap.edge_shufa_10_1,
            R.mipmap.edge_shufa_10_2,
            R.mipmap.edge_shufa_10_3,
            R.mipmap.edge_shufa_10_4,
            R.mipmap.edge_shufa_10_5,
            R.mipmap.edge_shufa_10_6,
            R.mipmap.edge_shufa_10_7,
            R.mipmap.edge_shufa_10_show
    };
    /**
     * Eleventh shufa series, at get(4).get(10).
     */
    int[] shufaSeries11 = {
            R.mipmap.edge_shufa_11_0,
            R.mipmap.edge_shufa_11_1,
            R.mipmap.edge_shufa_11_2,
            R.mipmap.edge_shufa_11_3,
            R.mipmap.edge_shufa_11_4,
            R.mipmap.edge_shufa_11_5,
            R.mipmap.edge_shufa_11_6,
            R.mipmap.edge_shufa_11_7,
            R.mipmap.edge_shufa_11_show
    };
    /**
     * Reached as get(4).get(11).
     */
    int[] shufaSeries12 = {
            R.mipmap.edge_shufa_12_0,
            R.mipmap.edge_shufa_12_1,
            R.mipmap.edge_shufa_12_2,
            R.mipmap.edge_shufa_12_3,
            R.mipmap.edge_shufa_12_4,
            R.mipmap.edge_shufa_12_5,
            R.mipmap.edge_shufa_12_6,
            R.mipmap.edge_shufa_12_7,
            R.mipmap.edge_shufa_12_show
    };
    /**
     * Thirteenth shufa series, at get(4).get(12).
     */
    int[] shufaSeries13 = {
            R.mipmap.edge_shufa_13_0,
            R.mipmap.edge_shufa_13_1,
            R.mipmap.edge_shufa_13_2,
            R.mipmap.edge_shufa_13_3,
            R.mipmap.edge_shufa_13_4,
            R.mipmap.edge_shufa_13_5,
            R.mipmap.edge_shufa_13_6,
            R.mipmap.edge_shufa_13_7,
            R.mipmap.edge_shufa_13_show
    };
    /**
     * Reached as get(4).get(13).
     */
    int[] shufaSeries14 = {
            R.mipmap.edge_shufa_14_0,
            R.mipmap.edge_shufa_14_1,
            R.mipmap.edge_shufa_14_2,
            R.mipmap.edge_shufa_14_3,
            R.mipmap.edge_shufa_14_4,
            R.mipmap.edge_shufa_14_5,
            R.mipmap.edge_shufa_14_6,
            R.mipmap.edge_shufa_14_7,
            R.mipmap.edge_shufa_14_show
    };
    /**
     * Fifteenth shufa series, at get(4).get(14).
     */
    int[] shufaSeries15 = {
            R.mipmap.edge_shufa_15_0,
            R.mipmap.edge_shufa_15_1,
            R.mipmap.edge_shufa_15_2,
            R.mipmap.edge_shufa_15_3,
            R.mipmap.edge_shufa_15_4,
            R.mipmap.edge_shufa_15_5,
            R.mipmap.edge_shufa_15_6,
            R.mipmap.edge_shufa_15_7,
            R.mipmap.edge_shufa_15_show
    };
    /**
     * Last shufa series, at get(4).get(15).
     */
    int[] shufaSeries16 = {
            R.mipmap.edge_shufa_16_0,
            R.mipmap.edge_shufa_16_1,
            R.mipmap.edge_shufa_16_2,
            R.mipmap.edge_shufa_16_3,
            R.mipmap.edge_shufa_16_4,
            R.mipmap.edge_shufa_16_5,
            R.mipmap.edge_shufa_16_6,
            R.mipmap.edge_shufa_16_7,
            R.mipmap.edge_shufa_16_show
    };
    /**
     * First shuicai series, reached as getImageSets().get(5).get(0).
     */
    int[] shuicaiSeries1 = {
            R.mipmap.edge_shuicai_1_0,
            R.mipmap.edge_shuicai_1_1,
            R.mipmap.edge_shuicai_1_2,
            R.mipmap.edge_shuicai_1_3,
            R.mipmap.edge_shuicai_1_4,
            R.mipmap.edge_shuicai_1_5,
            R.mipmap.edge_shuicai_1_6,
            R.mipmap.edge_shuicai_1_7,
            R.mipmap.edge_shuicai_1_show
    };
    /**
     * Reached as get(5).get(1).
     */
    int[] shuicaiSeries2 = {
            R.mipmap.edge_shuicai_2_0,
            R.mipmap.edge_shuicai_2_1,
            R.mipmap.edge_shuicai_2_2,
            R.mipmap.edge_shuicai_2_3,
            R.mipmap.edge_shuicai_2_4,
            R.mipmap.edge_shuicai_2_5,
            R.mipmap.edge_shuicai_2_6,
            R.mipmap.edge_shuicai_2_7,
            R.mipmap.edge_shuicai_2_show
    };
    /**
     * Third shuicai series, at get(5).get(2).
     */
    int[] shuicaiSeries3 = {
            R.mipmap.edge_shuicai_3_0,
            R.mipmap.edge_shuicai_3_1,
            R.mipmap.edge_shuicai_3_2,
            R.mipmap.edge_shuicai_3_3,
            R.mipmap.edge_shuicai_3_4,
            R.mipmap.edge_shuicai_3_5,
            R.mipmap.edge_shuicai_3_6,
            R.mipmap.edge_shuicai_3_7,
            R.mipmap.edge_shuicai_3_show
    };
    /**
     * Reached as get(5).get(3).
     */
    int[] shuicaiSeries4 = {
            R.mipmap.edge_shuicai_4_0,
            R.mipmap.edge_shuicai_4_1,
            R.mipmap.edge_shuicai_4_2,
            R.mipmap.edge_shuicai_4_3,
            R.mipmap.edge_shuicai_4_4,
            R.mipmap.edge_shuicai_4_5,
            R.mipmap.edge_shuicai_4_6,
            R.mipmap.edge_shuicai_4_7,
            R.mipmap.edge_shuicai_4_show
    };
    /**
     * Fifth shuicai series, at get(5).get(4).
     */
    int[] shuicaiSeries5 = {
            R.mipmap.edge_shuicai_5_0,
            R.mipmap.edge_shuicai_5_1,
            R.mipmap.edge_shuicai_5_2,
            R.mipmap.edge_shuicai_5_3,
            R.mipmap.edge_shuicai_5_4,
            R.mipmap.edge_shuicai_5_5,
            R.mipmap.edge_shuicai_5_6,
            R.mipmap.edge_shuicai_5_7,
            R.mipmap.edge_shuicai_5_show
    };
    /**
     * Reached as get(5).get(5).
     */
    int[] shuicaiSeries6 = {
            R.mipmap.edge_shuicai_6_0,
            R.mipmap.edge_shuicai_6_1,
            R.mipmap.edge_shuicai_6_2,
            R.mipmap.edge_shuicai_6_3,
            R.mipmap.edge_shuicai_6_4,
            R.mipmap.edge_shuicai_6_5,
            R.mipmap.edge_shuicai_6_6,
            R.mipmap.edge_shuicai_6_7,
            R.mipmap.edge_shuicai_6_show
    };
    /**
     * Seventh shuicai series, at get(5).get(6).
     */
    int[] shuicaiSeries7 = {
            R.mipmap.edge_shuicai_7_0,
            R.mipmap.edge_shuicai_7_1,
            R.mipmap.edge_shuicai_7_2,
            R.mipmap.edge_shuicai_7_3,
            R.mipmap.edge_shuicai_7_4,
            R.mipmap.edge_shuicai_7_5,
            R.mipmap.edge_shuicai_7_6,
            R.mipmap.edge_shuicai_7_7,
            R.mipmap.edge_shuicai_7_show
    };
    /**
     * Reached as get(5).get(7).
     */
    int[] shuicaiSeries8 = {
            R.mipmap.edge_shuicai_8_0,
            R.mipmap.edge_shuicai_8_1,
            R.mipmap.edge_shuicai_8_2,
            R.mipmap.edge_shuicai_8_3,
            R.mipmap.edge_shuicai_8_4,
            R.mipmap.edge_shuicai_8_5,
            R.mipmap.edge_shuicai_8_6,
            R.mipmap.edge_shuicai_8_7,
            R.mipmap.edge_shuicai_8_show
    };
    /**
     * Ninth shuicai series, at get(5).get(8).
     */
    int[] shuicaiSeries9 = {
            R.mipmap.edge_shuicai_9_0,
            R.mipmap.edge_shuicai_9_1,
            R.mipmap.edge_shuicai_9_2,
            R.mipmap.edge_shuicai_9_3,
            R.mipmap.edge_shuicai_9_4,
            R.mipmap.edge_shuicai_9_5,
            R.mipmap.edge_shuicai_9_6,
            R.mipmap.edge_shuicai_9_7,
            R.mipmap.edge_shuicai_9_show
    };
    /**
     * Reached as get(5).get(9).
     */
    int[] shuicaiSeries10 = {
            R.mipmap.edge_shuicai_10_0,
            R.mipmap.edge_shuicai_10_1,
            R.mipmap.edge_shuicai_10_2,
            R.mipmap.edge_shuicai_10_3,
            R.mipmap.edge_shuicai_10_4,
            R.mipmap.edge_shuicai_10_5,
            R.mipmap.edge_shuicai_10_6,
            R.mipmap.edge_shuicai_10_7,
            R.mipmap.edge_shuicai_10_show
    };
    /**
     * Eleventh shuicai series, at get(5).get(10).
     */
    int[] shuicaiSeries11 = {
            R.mipmap.edge_shuicai_11_0,
            R.mipmap.edge_shuicai_11_1,
            R.mipmap.edge_shuicai_11_2,
            R.mipmap.edge_shuicai_11_3,
            R.mipmap.edge_shuicai_11_4,
            R.mipmap.edge_shuicai_11_5,
            R.mipmap.edge_shuicai_11_6,
            R.mipmap.edge_shuicai_11_7,
            R.mipmap.edge_shuicai_11_show
    };
    /**
     * Reached as get(5).get(11).
     */
    int[] shuicaiSeries12 = {
            R.mipmap.edge_shuicai_12_0,
            R.mipmap.edge_shuicai_12_1,
            R.mipmap.edge_shuicai_12_2,
            R.mipmap.edge_shuicai_12_3,
            R.mipmap.edge_shuicai_12_4,
            R.mipmap.edge_shuicai_12_5,
            R.mipmap.edge_shuicai_12_6,
            R.mipmap.edge_shuicai_12_7,
            R.mipmap.edge_shuicai_12_show
    };
    /**
     * Thirteenth shuicai series, at get(5).get(12).
     */
    int[] shuicaiSeries13 = {
            R.mipmap.edge_shuicai_13_0,
            R.mipmap.edge_shuicai_13_1,
            R.mipmap.edge_shuicai_13_2,
            R.mipmap.edge_shuicai_13_3,
            R.mipmap.edge_shuicai_13_4,
            R.mipmap.edge_shuicai_13_5,
            R.mipmap.edge_shuicai_13_6,
            R.mipmap.edge_shuicai_13_7,
            R.mipmap.edge_shuicai_13_show
    };
    /**
     * Reached as get(5).get(13).
     */
    int[] shuicaiSeries14 = {
            R.mipmap.edge_shuicai_14_0,
            R.mipmap.edge_shuicai_14_1,
            R.mipmap.edge_shuicai_14_2,
            R.mipmap.edge_shuicai_14_3,
            R.mipmap.edge_shuicai_14_4,
            R.mipmap.edge_shuicai_14_5,
            R.mipmap.edge_shuicai_14_6,
            R.mipmap.edge_shuicai_14_7,
            R.mipmap.edge_shuicai_14_show
    };
    /**
     * Fifteenth shuicai series, at get(5).get(14).
     */
    int[] shuicaiSeries15 = {
            R.mipmap.edge_shuicai_15_0,
            R.mipmap.edge_shuicai_15_1,
            R.mipmap.edge_shuicai_15_2,
            R.mipmap.edge_shuicai_15_3,
            R.mipmap.edge_shuicai_15_4,
            R.mipmap.edge_shuicai_15_5,
            R.mipmap.edge_shuicai_15_6,
            R.mipmap.edge_shuicai_15_7,
            R.mipmap.edge_shuicai_15_show
    };
    /**
     * Last shuicai series, at get(5).get(15).
     */
    int[] shuicaiSeries16 = {
            R.mipmap.edge_shuicai_16_0,
            R.mipmap.edge_shuicai_16_1,
            R.mipmap.edge_shuicai_16_2,
            R.mipmap.edge_shuicai_16_3,
            R.mipmap.edge_shuicai_16_4,
            R.mipmap.edge_shuicai_16_5,
            R.mipmap.edge_shuicai_16_6,
            R.mipmap.edge_shuicai_16_7,
            R.mipmap.edge_shuicai_16_show
    };
    /**
     * First youhua series, reached as getImageSets().get(6).get(0). Category 6 is the last group
     * in the outer list.
     */
    int[] youhuaSeries1 = {
            R.mipmap.edge_youhua_1_0,
            R.mipmap.edge_youhua_1_1,
            R.mipmap.edge_youhua_1_2,
            R.mipmap.edge_youhua_1_3,
            R.mipmap.edge_youhua_1_4,
            R.mipmap.edge_youhua_1_5,
            R.mipmap.edge_youhua_1_6,
            R.mipmap.edge_youhua_1_7,
            R.mipmap.edge_youhua_1_show
    };
    /**
     * Reached as get(6).get(1).
     */
    int[] youhuaSeries2 = {
            R.mipmap.edge_youhua_2_0,
            R.mipmap.edge_youhua_2_1,
            R.mipmap.edge_youhua_2_2,
            R.mipmap.edge_youhua_2_3,
            R.mipmap.edge_youhua_2_4,
            R.mipmap.edge_youhua_2_5,
            R.mipmap.edge_youhua_2_6,
            R.mipmap.edge_youhua_2_7,
            R.mipmap.edge_youhua_2_show
    };
    /**
     * Third youhua series, at get(6).get(2).
     */
    int[] youhuaSeries3 = {
            R.mipmap.edge_youhua_3_0,
            R.mipmap.edge_youhua_3_1,
            R.mipmap.edge_youhua_3_2,
            R.mipmap.edge_youhua_3_3,
            R.mipmap.edge_youhua_3_4,
            R.mipmap.edge_youhua_3_5,
            R.mipmap.edge_youhua_3_6,
            R.mipmap.edge_youhua_3_7,
            R.mipmap.edge_youhua_3_show
    };
    /**
     * Reached as get(6).get(3).
     */
    int[] youhuaSeries4 = {
            R.mipmap.edge_youhua_4_0,
            R.mipmap.edge_youhua_4_1,
            R.mipmap.edge_youhua_4_2,
            R.mipmap.edge_youhua_4_3,
            R.mipmap.edge_youhua_4_4,
            R.mipmap.edge_youhua_4_5,
            R.mipmap.edge_youhua_4_6,
            R.mipmap.edge_youhua_4_7,
            R.mipmap.edge_youhua_4_show
    };
    /**
     * Fifth youhua series, at get(6).get(4).
     */
    int[] youhuaSeries5 = {
            R.mipmap.edge_youhua_5_0,
            R.mipmap.edge_youhua_5_1,
            R.mipmap.edge_youhua_5_2,
            R.mipmap.edge_youhua_5_3,
            R.mipmap.edge_youhua_5_4,
            R.mipmap.edge_youhua_5_5,
            R.mipmap.edge_youhua_5_6,
            R.mipmap.edge_youhua_5_7,
            R.mipmap.edge_youhua_5_show
    };
    /**
     * Reached as get(6).get(5).
     */
    int[] youhuaSeries6 = {
            R.mipmap.edge_youhua_6_0,
            R.mipmap.edge_youhua_6_1,
            R.mipmap.edge_youhua_6_2,
            R.mipmap.edge_youhua_6_3,
            R.mipmap.edge_youhua_6_4,
            R.mipmap.edge_youhua_6_5,
            R.mipmap.edge_youhua_6_6,
            R.mipmap.edge_youhua_6_7,
            R.mipmap.edge_youhua_6_show
    };
    /**
     * Seventh youhua series, at get(6).get(6).
     */
    int[] youhuaSeries7 = {
            R.mipmap.edge_youhua_7_0,
            R.mipmap.edge_youhua_7_1,
            R.mipmap.edge_youhua_7_2,
            R.mipmap.edge_youhua_7_3,
            R.mipmap.edge_youhua_7_4,
            R.mipmap.edge_youhua_7_5,
            R.mipmap.edge_youhua_7_6,
            R.mipmap.edge_youhua_7_7,
            R.mipmap.edge_youhua_7_show
    };
    /**
     * Reached as get(6).get(7).
     */
    int[] youhuaSeries8 = {
            R.mipmap.edge_youhua_8_0,
            R.mipmap.edge_youhua_8_1,
            R.mipmap.edge_youhua_8_2,
            R.mipmap.edge_youhua_8_3,
            R.mipmap.edge_youhua_8_4,
            R.mipmap.edge_youhua_8_5,
            R.mipmap.edge_youhua_8_6,
            R.mipmap.edge_youhua_8_7,
            R.mipmap.edge_youhua_8_show
    };
    /**
     * Ninth youhua series, at get(6).get(8).
     */
    int[] youhuaSeries9 = {
            R.mipmap.edge_youhua_9_0,
            R.mipmap.edge_youhua_9_1,
            R.mipmap.edge_youhua_9_2,
            R.mipmap.edge_youhua_9_3,
            R.mipmap.edge_youhua_9_4,
            R.mipmap.edge_youhua_9_5,
            R.mipmap.edge_youhua_9_6,
            R.mipmap.edge_youhua_9_7,
            R.mipmap.edge_youhua_9_show
    };
    /**
     * Reached as get(6).get(9).
     */
    int[] youhuaSeries10 = {
            R.mipmap.edge_youhua_10_0,
            R.mipmap.edge_youhua_10_1,
            R.mipmap.edge_youhua_10_2,
            R.mipmap.edge_youhua_10_3,
            R.mipmap.edge_youhua_10_4,
            R.mipmap.edge_youhua_10_5,
            R.mipmap.edge_youhua_10_6,
            R.mipmap.edge_youhua_10_7,
            R.mipmap.edge_youhua_10_show
    };
    /**
     * Eleventh youhua series, at get(6).get(10). It still holds nine ids with the _show id at [8].
     */
    int[] youhuaSeries11 = {
            R.mipmap.edge_youhua_11_0,
            R.mipmap.edge_youhua_11_1,
            R.mipmap.edge_youhua_11_2,
            R.mipmap.edge_youhua_11_3,
            R.mipmap.edge_youhua_11_4,
            R.mipmap.edge_youhua_11_5,
            R.mipmap.edge_youhua_11_66,
            R.mipmap.edge_youhua_11_7,
            R.mipmap.edge_youhua_11_show
    };
    /**
     * Reached as get(6).get(11).
     */
    int[] youhuaSeries12 = {
            R.mipmap.edge_youhua_12_0,
            R.mipmap.edge_youhua_12_1,
            R.mipmap.edge_youhua_12_2,
            R.mipmap.edge_youhua_12_3,
            R.mipmap.edge_youhua_12_4,
            R.mipmap.edge_youhua_12_5,
            R.mipmap.edge_youhua_12_6,
            R.mipmap.edge_youhua_12_7,
            R.mipmap.edge_youhua_12_show
    };
    /**
     * Thirteenth youhua series, at get(6).get(12).
     */
    int[] youhuaSeries13 = {
            R.mipmap.edge_youhua_13_0,
            R.mipmap.edge_youhua_13_1,
            R.mipmap.edge_youhua_13_2,
            R.mipmap.edge_youhua_13_3,
            R.mipmap.edge_youhua_13_4,
            R.mipmap.edge_youhua_13_5,
            R.mipmap.edge_youhua_13_6,
            R.mipmap.edge_youhua_13_7,
            R.mipmap.edge_youhua_13_show
    };
    /**
     * Reached as get(6).get(13).
     */
    int[] youhuaSeries14 = {
            R.mipmap.edge_youhua_14_0,
            R.mipmap.edge_youhua_14_1,
            R.mipmap.edge_youhua_14_2,
            R.mipmap.edge_youhua_14_3,
            R.mipmap.edge_youhua_14_4,
            R.mipmap.edge_youhua_14_5,
            R.mipmap.edge_youhua_14_6,
            R.mipmap.edge_youhua_14_7,
            R.mipmap.edge_youhua_14_show
    };
    /**
     * Fifteenth youhua series, at get(6).get(14).
     */
    int[] youhuaSeries15 = {
            R.mipmap.edge_youhua_15_0,
            R.mipmap.edge_youhua_15_1,
            R.mipmap.edge_youhua_15_2,
            R.mipmap.edge_youhua_15_3,
            R.mipmap.edge_youhua_15_4,
            R.mipmap.edge_youhua_15_5,
            R.mipmap.edge_youhua_15_6,
            R.mipmap.edge_youhua_15_7,
            R.mipmap.edge_youhua_15_show
    };
    /**
     * Last youhua series, at get(6).get(15). This is the last of the 106 series arrays in the
     * class.
     */
    int[] youhuaSeries16 = {
            R.mipmap.edge_youhua_16_0,
            R.mipmap.edge_youhua_16_1,
            R.mipmap.edge_youhua_16_2,
            R.mipmap.edge_youhua_16_3,
            R.mipmap.edge_youhua_16_4,
            R.mipmap.edge_youhua_16_5,
            R.mipmap.edge_youhua_16_6,
            R.mipmap.edge_youhua_16_7,
            R.mipmap.edge_youhua_16_show
    };

    /**
     * Only getCategoryNames reads this. getImageSets works without it, and the reference is kept
     * for the life of this object.
     */
    private Context context;
    /**
     * Stores the Context without checking it. A null is accepted here and fails with a
     * NullPointerException only when getCategoryNames calls getString. The field initializers have
     * already built all 106 arrays before this body runs, while the category lists are still
     * empty.
     */
    public EdgeImageCatalog(Context context) {
        this.context = context;
    }
    /**
     * Appends each series array to its category list, then each category list to imageSetGroups,
     * in the order caiqian, chahua, dancai, guohua, shufa, shuicai, youhua, and returns
     * imageSetGroups. The lists are fields and are not cleared first, so each call adds to what
     * earlier calls added. After two calls the outer list has 14 entries, with the same
     * caiqianSeriesList object at 0 and 7, and that list holds 30 arrays.
     */
    public ArrayList<ArrayList<int[]>> getImageSets() {
        //彩铅
        caiqianSeriesList.add(caiqianSeries1);
        // add stores the array reference, so this list and the caiqianSeries fields point to the
        // same int[] objects. Writing into an array through the returned lists therefore changes
        // the field as well.
        caiqianSeriesList.add(caiqianSeries2);
        caiqianSeriesList.add(caiqianSeries3);
        caiqianSeriesList.add(caiqianSeries4);
        caiqianSeriesList.add(caiqianSeries5);
        caiqianSeriesList.add(caiqianSeries6);
        caiqianSeriesList.add(caiqianSeries7);
        caiqianSeriesList.add(caiqianSeries8);
        caiqianSeriesList.add(caiqianSeries9);
        caiqianSeriesList.add(caiqianSeries10);
        caiqianSeriesList.add(caiqianSeries11);
        caiqianSeriesList.add(caiqianSeries12);
        caiqianSeriesList.add(caiqianSeries13);
        caiqianSeriesList.add(caiqianSeries14);
        caiqianSeriesList.add(caiqianSeries15);
        // Becomes index 0 of the outer list, matching index 0 of getCategoryNames. After the first
        // call it holds 15 arrays, so valid second-level indices run from 0 to 14.
        imageSetGroups.add(caiqianSeriesList);
        //插画
        chahuaSeriesList.add(chahuaSeries1);
        chahuaSeriesList.add(chahuaSeries2);
        chahuaSeriesList.add(chahuaSeries3);
        chahuaSeriesList.add(chahuaSeries4);
        chahuaSeriesList.add(chahuaSeries5);
        chahuaSeriesList.add(chahuaSeries6);
        chahuaSeriesList.add(chahuaSeries7);
        chahuaSeriesList.add(chahuaSeries8);
        chahuaSeriesList.add(chahuaSeries9);
        chahuaSeriesList.add(chahuaSeries10);
        chahuaSeriesList.add(chahuaSeries11);
        chahuaSeriesList.add(chahuaSeries12);
        chahuaSeriesList.add(chahuaSeries13);
        // Becomes index 1, paired with the second name. It holds 13 arrays, indices 0 to 12.
        imageSetGroups.add(chahuaSeriesList);
        //单彩
        dancaiSeriesList.add(dancaiSeries1);
        dancaiSeriesList.add(dancaiSeries2);
        dancaiSeriesList.add(dancaiSeries3);
        dancaiSeriesList.add(dancaiSeries4);
        dancaiSeriesList.add(dancaiSeries5);
        dancaiSeriesList.add(dancaiSeries6);
        dancaiSeriesList.add(dancaiSeries7);
        dancaiSeriesList.add(dancaiSeries8);
        // Becomes index 2. It holds 8 arrays, indices 0 to 7.
        imageSetGroups.add(dancaiSeriesList);
        //国画
        guohuaSeriesList.add(guohuaSeries1);
        guohuaSeriesList.add(guohuaSeries2);
        guohuaSeriesList.add(guohuaSeries3);
        guohuaSeriesList.add(guohuaSeries4);
        guohuaSeriesList.add(guohuaSeries5);
        guohuaSeriesList.add(guohuaSeries6);
        guohuaSeriesList.add(guohuaSeries7);
        guohuaSeriesList.add(guohuaSeries8);
        guohuaSeriesList.add(guohuaSeries9);
        guohuaSeriesList.add(guohuaSeries10);
        guohuaSeriesList.add(guohuaSeries11);
        guohuaSeriesList.add(guohuaSeries12);
        guohuaSeriesList.add(guohuaSeries13);
        guohuaSeriesList.add(guohuaSeries14);
        guohuaSeriesList.add(guohuaSeries15);
        guohuaSeriesList.add(guohuaSeries16);
        guohuaSeriesList.add(guohuaSeries17);
        guohuaSeriesList.add(guohuaSeries18);
        guohuaSeriesList.add(guohuaSeries19);
        guohuaSeriesList.add(guohuaSeries20);
        guohuaSeriesList.add(guohuaSeries21);
        guohuaSeriesList.add(guohuaSeries22);
        // Becomes index 3. It holds 22 arrays, indices 0 to 21.
        imageSetGroups.add(guohuaSeriesList);
        //书法
        shufaSeriesList.add(shufaSeries1);
        shufaSeriesList.add(shufaSeries2);
        shufaSeriesList.add(shufaSeries3);
        shufaSeriesList.add(shufaSeries4);
        shufaSeriesList.add(shufaSeries5);
        shufaSeriesList.add(shufaSeries6);
        shufaSeriesList.add(shufaSeries7);
        shufaSeriesList.add(shufaSeries8);
        shufaSeriesList.add(shufaSeries9);
        shufaSeriesList.add(shufaSeries10);
        shufaSeriesList.add(shufaSeries11);
        shufaSeriesList.add(shufaSeries12);
        shufaSeriesList.add(shufaSeries13);
        shufaSeriesList.add(shufaSeries14);
        shufaSeriesList.add(shufaSeries15);
        shufaSeriesList.add(shufaSeries16);
        // Becomes index 4. It holds 16 arrays, indices 0 to 15.
        imageSetGroups.add(shufaSeriesList);
        //水彩
        shuicaiSeriesList.add(shuicaiSeries1);
        shuicaiSeriesList.add(shuicaiSeries2);
        shuicaiSeriesList.add(shuicaiSeries3);
        shuicaiSeriesList.add(shuicaiSeries4);
        shuicaiSeriesList.add(shuicaiSeries5);
        shuicaiSeriesList.add(shuicaiSeries6);
        shuicaiSeriesList.add(shuicaiSeries7);
        shuicaiSeriesList.add(shuicaiSeries8);
        shuicaiSeriesList.add(shuicaiSeries9);
        shuicaiSeriesList.add(shuicaiSeries10);
        shuicaiSeriesList.add(shuicaiSeries11);
        shuicaiSeriesList.add(shuicaiSeries12);
        shuicaiSeriesList.add(shuicaiSeries13);
        shuicaiSeriesList.add(shuicaiSeries14);
        shuicaiSeriesList.add(shuicaiSeries15);
        shuicaiSeriesList.add(shuicaiSeries16);
        // Becomes index 5. It holds 16 arrays, indices 0 to 15.
        imageSetGroups.add(shuicaiSeriesList);
        //油画
        youhuaSeriesList.add(youhuaSeries1);
        youhuaSeriesList.add(youhuaSeries2);
        youhuaSeriesList.add(youhuaSeries3);
        youhuaSeriesList.add(youhuaSeries4);
        youhuaSeriesList.add(youhuaSeries5);
        youhuaSeriesList.add(youhuaSeries6);
        youhuaSeriesList.add(youhuaSeries7);
        youhuaSeriesList.add(youhuaSeries8);
        youhuaSeriesList.add(youhuaSeries9);
        youhuaSeriesList.add(youhuaSeries10);
        youhuaSeriesList.add(youhuaSeries11);
        youhuaSeriesList.add(youhuaSeries12);
        youhuaSeriesList.add(youhuaSeries13);
        youhuaSeriesList.add(youhuaSeries14);
        youhuaSeriesList.add(youhuaSeries15);
        youhuaSeriesList.add(youhuaSeries16);
        // Becomes index 6, the last one. After the first call the outer list has size 7, matching
        // the size of getCategoryNames.
        imageSetGroups.add(youhuaSeriesList);



        // Returns the field itself. After the first call it reaches 106 arrays in total: 15 + 13 +
        // 8 + 22 + 16 + 16 + 16.
        return imageSetGroups;
    }
    /**
     * Unlike getImageSets, this builds a fresh list on every call, so repeated calls always return
     * seven names. Each name is looked up through the stored Context's resources at call time.
     */
    public ArrayList<String> getCategoryNames() {
        // New list per call, so a caller may change it without affecting the catalog or later
        // calls.
        ArrayList<String> nameList = new ArrayList<>();
        // Index 0, paired with getImageSets().get(0). The pairing holds only by position, so
        // reordering the adds here or in getImageSets breaks it.
        nameList.add(context.getString(R.string.string_caiqian));
        // Index 1, paired with the group at get(1).
        nameList.add(context.getString(R.string.string_chahua_or_manhua));
        // Index 2, paired with the group at get(2).
        nameList.add(context.getString(R.string.string_dancai_or_suxie));
        // Index 3, paired with the group at get(3).
        nameList.add(context.getString(R.string.string_guohua));
        // Index 4, paired with the group at get(4).
        nameList.add(context.getString(R.string.string_shufa));
        // Index 5, paired with the group at get(5).
        nameList.add(context.getString(R.string.string_shuicai));
        // Index 6, paired with the group at get(6), the last category.
        nameList.add(context.getString(R.string.string_youhua_or_bingxi));

        // Always size 7, one name per category group.
        return nameList;
    }

}
