/*
 * Declares the shared request operations that a model implementation must provide, such as
 * rewards, course collecting, event filters, red packs and upload status. Every method takes the
 * calling Activity, a request code string that tags the call, a parameter payload and the same
 * four trailing options: show loading, close loading, show network error, and a pull view object.
 * Results go back through an ApiRequestCallback, a BaseFragment or an EventRqCallback where one is
 * passed. Methods that take none of these leave the result route to the implementation.
 */
package com.quatelio.artfire.global.model;

import android.app.Activity;

import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface CommonRequestModel {
    /**
     * Takes params as a single String, as cancelCollect does, while most other methods take a Map.
     */
    void reward(Activity activity, ApiRequestCallback callback, String requesCode, String params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
    void loadRewardRecored(Activity activity, ApiRequestCallback callback, String requesCode, Map<String,String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
    void collectCourse(Activity activity, ApiRequestCallback callback, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);  //加入收藏
    void cancelCollect(Activity activity, ApiRequestCallback callback, String requesCode, String params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    /**
     * Two overloads, one with only the Activity and one that also takes a BaseFragment; getRedPack
     * is paired the same way.
     */
    void filterEvent(Activity activity, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
    void filterEvent(Activity activity, BaseFragment fragment, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    /**
     * The only method whose result target is an EventRqCallback, and each of that interface's
     * methods receives the request code.
     */
    void  filterEventFragment(Activity activity, EventRqCallback eventBackListener, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    void getRedPack(Activity activity, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
    void getRedPack(Activity activity, BaseFragment fragment, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
    void getYouzanToken(Activity activity, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    void submitClassDrua(Activity activity,String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    void receiveintegral(Activity activity,String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    void verifyAliyunVodStatus(Activity activity,String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

    void setUploadFail(Activity activity,String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
}
