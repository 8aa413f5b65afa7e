/*
 * Declares loadData, getManuscript, getDiscussHot, getDiscussvoid, favordiscu and courseBuyOrder.
 * None takes a result callback, and each ends with the same loading, close-loading and
 * network-error switches and a pull view.
 */
package com.quatelio.artfire.voiceCourse.model;

import android.app.Activity;

import java.util.Map;

public interface VoiceCourseDetailModel {
    /**
     * loadData and getManuscript take a typed Map<String, String>. The calls below take a raw Map
     * or no map at all.
     */
    void loadData(Activity activity, String path, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    void getManuscript(Activity activity, String path, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    /*获取热评数据**/
    void getDiscussHot(Activity activity, String path, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    /**获取全部数据**/
    void getDiscussvoid(Activity activity, String path, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    /**
     * Takes a raw Map, as the two calls above it do, so the map's entries are unchecked at compile
     * time.
     */
    void favordiscu(Activity activity, String path, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    /**创建有声课程订单**/
    void courseBuyOrder(Activity activity, String key, String currentPosition, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
}
