/*
 * Issues the profile screen's requests, each through an anonymous MyOkHttpUtils subclass whose
 * analysisData turns the raw response into a bean before the request is started. Most methods
 * return beans by casting the Activity to ApiRequestCallback, while getCourseData uses its
 * explicit callback. getUserData also writes the user's fields into the local user table and
 * Globals.userDataBeanMap. For the curriculum endpoint, requesCode both tags the result and picks
 * the bean class. Failures are only logged or ignored and never reach the caller.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;
import android.content.ContentValues;
import android.util.Log;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.login.bean.UserDetailedInformationBean;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.personalCenter.bean.SpecialColumnBean;
import com.quatelio.artfire.personalCenter.bean.UserDataBoutiqueBean;
import com.quatelio.artfire.personalCenter.bean.UserDataSeriesBean;
import com.quatelio.artfire.personalCenter.bean.UserDataWorksBean;
import com.quatelio.artfire.utils.GsonUtils;
import com.quatelio.artfire.utils.UserDataDbUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class UserDataModelImpl implements UserDataModel {

    /**
     * 获取用户信息
     * @param requesCode
     * @param map
     * @param isShowLoading
     * @param isCloseLoading
     * @param isShowNeterror
     * @param isPullView
     */
    @Override
    public void getUserData(final Activity activity, final String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // The response handler both notifies the Activity and stores the user locally, in that
        // order.
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                Log.i("", response);
                // The Activity must implement ApiRequestCallback or the cast throws
                // ClassCastException; it is notified before the database work, so the UI already
                // has the bean even if a later step throws.
                UserDetailedInformationBean bean = GsonUtils.json2bean(response, UserDetailedInformationBean.class);
                ((ApiRequestCallback) activity).analysisData(requesCode, bean, id);

                UserDataDbUtils dataDbUtils = new UserDataDbUtils();
                // Table set-up runs on every response, before the lookup and the writes that
                // depend on it.
                dataDbUtils.initUserDataTable();
                // findTail's result chooses between upDateUserData and addUserData for this umiid;
                // both branches write the same ten columns and cache the bean under that umiid, so
                // a later response for the same user replaces the cached bean.
                boolean judgeData = dataDbUtils.findTail(bean.getAppendData().getUmiid());
                if (judgeData) {
                    // These values match the else branch field for field; a column added here must
                    // also be added there.
                    ContentValues values = new ContentValues();
                    values.put("umiid", bean.getAppendData().getUmiid());
                    values.put("umid", bean.getAppendData().getUmid());
                    values.put("name", bean.getAppendData().getName());
                    values.put("icon", bean.getAppendData().getIcon());
                    values.put("likenum", bean.getAppendData().getLikenum());
                    values.put("isteacher", bean.getAppendData().isIsteacher());
                    values.put("job", bean.getAppendData().getJob());
                    values.put("sex", bean.getAppendData().getSex());
                    values.put("city", bean.getAppendData().getCity());
                    values.put("birth", bean.getAppendData().getBirth());

                    dataDbUtils.upDateUserData(bean.getAppendData().getUmiid(), values);
                    Globals.userDataBeanMap.put(bean.getAppendData().getUmiid(), bean);  // 存储数据

                } else {
                    ContentValues values = new ContentValues();
                    values.put("umiid", bean.getAppendData().getUmiid());
                    values.put("umid", bean.getAppendData().getUmid());
                    values.put("name", bean.getAppendData().getName());
                    values.put("icon", bean.getAppendData().getIcon());
                    values.put("likenum", bean.getAppendData().getLikenum());
                    values.put("isteacher", bean.getAppendData().isIsteacher());
                    values.put("job", bean.getAppendData().getJob());
                    values.put("sex", bean.getAppendData().getSex());
                    values.put("city", bean.getAppendData().getCity());
                    values.put("birth", bean.getAppendData().getBirth());

                    dataDbUtils.addUserData(bean.getAppendData().getUmiid(), values);
                    Globals.userDataBeanMap.put(bean.getAppendData().getUmiid(), bean);  // 存储数据

                }
                }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Errors are only logged, so the Activity receives no callback when the request
                // fails.
                Log.i("", e.toString());
            }
        }.getRequest(activity, APIProtocol.GET_OTHER_DATA, map, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    /**
     * 作品
     * @param activity
     * @param requesCode
     * @param map
     * @param isShowLoading
     * @param isCloseLoading
     * @param isShowNeterror
     * @param isPullView
     */
    @Override
    public void getWorksData(final Activity activity, final String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // Works are only parsed and delivered; unlike getUserData, nothing is stored locally.
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                Log.i("", response);
                UserDataWorksBean bean = GsonUtils.json2bean(response, UserDataWorksBean.class);
                ((ApiRequestCallback) activity).analysisData(requesCode, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                Log.i("", e.toString());
            }
        }.getRequest(activity, APIProtocol.GET_USER_DATA_WORKS, map, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    /**
     * 精品课程
     *
     * @param activity
     * @param requesCode
     * @param map
     * @param isShowLoading
     * @param isCloseLoading
     * @param isShowNeterror
     * @param isPullView
     */
    @Override
    public void getBoutiqueData(final Activity activity, final String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // Hits the same GET_OTHER_CURRICULUM endpoint as getCourseData but reports through the
        // Activity cast and does not handle the column code.
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                Log.i("", response);
                // Only these two codes produce a callback; any other requesCode still sends the
                // request but the response is dropped, and a null requesCode throws
                // NullPointerException.
                if (requesCode.equals("GET_USER_DATA_BOUTIQUE")) {
                    UserDataBoutiqueBean bean = GsonUtils.json2bean(response, UserDataBoutiqueBean.class);
                    ((ApiRequestCallback) activity).analysisData(requesCode, bean, id);
                } else if (requesCode.equals("GET_USER_DATA_SERIES")) {
                    UserDataSeriesBean bean = GsonUtils.json2bean(response, UserDataSeriesBean.class);
                    ((ApiRequestCallback) activity).analysisData(requesCode, bean, id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                Log.i("", e.toString());
            }
        }.getRequest(activity, APIProtocol.GET_OTHER_CURRICULUM, map, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }


    /**
     * 获取请求的课程接口
     * @param activity
     * @param requesCode
     * @param map
     * @param isShowLoading
     * @param isCloseLoading
     * @param isShowNeterror
     * @param isPullView
     */
    @Override
    public void getCourseData(final Activity activity, final ApiRequestCallback callback, final String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                Log.i("", response);
                // Example: requesCode "GET_USER_DATA_SERIES" skips the first two checks, parses a
                // UserDataSeriesBean and hands it to callback with the same code.
                if (requesCode.equals("GET_USER_DATA_COLUMN")) {
                    SpecialColumnBean bean = GsonUtils.json2bean(response, SpecialColumnBean.class);
                    callback.analysisData(requesCode, bean, id);
                } else if (requesCode.equals("GET_USER_DATA_BOUTIQUE")) {
                    UserDataBoutiqueBean bean = GsonUtils.json2bean(response, UserDataBoutiqueBean.class);
                    callback.analysisData(requesCode, bean, id);
                } else if (requesCode.equals("GET_USER_DATA_SERIES")) {
                    UserDataSeriesBean bean = GsonUtils.json2bean(response, UserDataSeriesBean.class);
                    callback.analysisData(requesCode, bean, id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                Log.i("", e.toString());
            }
        }.getRequest(activity, APIProtocol.GET_OTHER_CURRICULUM, map, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    /**
     * 赞赏
     *
     * @param activity
     * @param requesCode
     * @param isShowLoading
     * @param isCloseLoading
     * @param isShowNeterror
     * @param isPullView
     */
    @Override
    public void appreciate(final Activity activity, final String requesCode, String umiid, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // The key "umiid" carries the logged-in user from Globals, while the umiid argument goes
        // under "target".
        Map<String, Object> map = new HashMap<>();
        map.put("umiid", Globals.USER_UMIID);
        map.put("client", Globals.CLIENT);
        map.put("utoken", Globals.USER_UTOKEN);
        map.put("target", umiid);
        // postJson always gets false for the three flags and null for the pull view, so the flag
        // arguments of this method have no effect.
        new MyOkHttpUtils() {
            // Success is reported with null data, so the Activity learns only that the call
            // finished.
            @Override
            public <T> void analysisData(String response, int id) {
                ((ApiRequestCallback) activity).analysisData(requesCode, null, id);
            }

            // Failures are silently ignored.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }
        }.postJson(activity, APIProtocol.POST_APPRECIATE, GsonUtils.bean2Json(map), false, false, false, null);
    }


}
