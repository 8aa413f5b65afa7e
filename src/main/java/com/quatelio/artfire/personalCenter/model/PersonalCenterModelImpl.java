/*
 * Issues personal-center requests through anonymous MyOkHttpUtils subclasses and hands parsed
 * beans back by casting a UI object to ApiRequestCallback. The Activity is the receiver for the
 * first getUserData and for checkUtoken, and the BaseFragment for the fragment methods. The
 * request code decides which bean is built, and codes without a branch produce no callback.
 * checkUtoken also stores the unread count in Globals and clears the saved login state on a
 * defeated response.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;
import android.util.Log;

import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.home.bean.TokenBean;
import com.quatelio.artfire.login.bean.MyDrawOrCollection;
import com.quatelio.artfire.login.bean.UserDetailedInformationBean;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.personalCenter.bean.IsOpenWalletBean;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtils;
import com.quatelio.artfire.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 个人中心的实现界面
 */

public class PersonalCenterModelImpl implements PersonalCenterModel {

    /**
     * The activity must implement ApiRequestCallback, or the cast in the success branch throws
     * ClassCastException.
     */
    @Override
    public void getUserData(final Activity activity, final String url,
                            final String requesCode, Map<String, String> params, Boolean isShowLoading,
                            Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView) {

        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                // Every response is logged before the code is examined, even when it leads to no
                // callback.
                Log.i("", response);

                // Two codes are recognised: "GET_OTHER_DATA" yields UserDetailedInformationBean
                // and "GET_CONFI" yields IsOpenWalletBean. For any other code, the activity never
                // hears back.
                if (requesCode.equals("GET_OTHER_DATA")) {
                    //获取用户资料
                    UserDetailedInformationBean beans = GsonUtils.json2bean(response, UserDetailedInformationBean.class);
                    ((ApiRequestCallback) activity).analysisData(requesCode,beans,id);
                }else if (requesCode.equals("GET_CONFI")){
                    IsOpenWalletBean walletBean = GsonUtils.json2bean(response, IsOpenWalletBean.class);
                    ((ApiRequestCallback) activity).analysisData(requesCode,walletBean,id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Failures are only logged; the activity receives no errorhandle call for this
                // request.
                Log.i("", e.toString());
            }
        }.getRequest(activity, url, params, isShowLoading,
                isCloseLoading, isShowNeterror, isPullView);
    }

    @Override
    public void checkUtoken(final Activity activity, final String requesCode, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView) {
        // Credentials are read from Globals.USER_UMIID and USER_UTOKEN at call time, and the
        // endpoint is fixed to APIProtocol.GET_VERIFICATION_UTOKEN regardless of caller input.
        Map<String, String> params = new HashMap<>();
        params.put("umiid", Globals.USER_UMIID);
        params.put("utoken", Globals.USER_UTOKEN);

        new MyOkHttpUtils() {
            // The activity gets the unparsed response string, not a bean. Parsing into TokenBean
            // happens after that callback, so the activity runs before Globals.unreadCount is
            // refreshed.
            @Override
            public <T> void analysisData(String response, int id) {
                ((ApiRequestCallback) activity).analysisData(requesCode, response, id);
                ToastHelper.showTopToast(activity,"");
                TokenBean bean = GsonUtils.json2bean(response,TokenBean.class);
                // The unread count is kept in a static Globals field, so it outlives this request
                // and this activity.
                Globals.unreadCount = bean.getAppendData().getUnreadcount();
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ToastHelper.showTopToast(activity,"");
            }
            // Runs MyOkHttpUtils' own defeated handling first, then removes the saved login state.
            // It uses Globals.context rather than the activity for that removal.
            @Override
            public void defeated(String response, int id) {
                super.defeated(response, id);
                SharedPreferencesUtil.removeLoginState(Globals.context);
            }
        }.getRequest(activity, APIProtocol.GET_VERIFICATION_UTOKEN, params, isShowLoading,
                isCloseLoading, isShowNeterror, isPullView);
    }

    /**
     * Same as the Activity overload, but results go to baseFragment, which must implement
     * ApiRequestCallback. The activity is still what the request itself receives.
     */
    @Override
    public void getUserData(final Activity activity, final BaseFragment baseFragment,
                            final String url, final String requesCode, Map<String, String> params,
                            Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror,
                            final Object isPullView) {
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                Log.i("", response);

                // Same two codes as the Activity overload; any other code is logged and then
                // dropped.
                if (requesCode.equals("GET_OTHER_DATA")) {
                    //获取用户资料
                    UserDetailedInformationBean beans = GsonUtils.json2bean(response, UserDetailedInformationBean.class);
                    ((ApiRequestCallback) baseFragment).analysisData(requesCode,beans,id);
                }else if (requesCode.equals("GET_CONFI")){
                    IsOpenWalletBean walletBean = GsonUtils.json2bean(response, IsOpenWalletBean.class);
                    ((ApiRequestCallback) baseFragment).analysisData(requesCode,walletBean,id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Errors are logged only; the fragment is not told.
                Log.i("", e.toString());

            }
        }.getRequest(activity, url, params, isShowLoading,
                isCloseLoading, isShowNeterror, isPullView);
    }


    @Override
    public void getdrawOrCollection(final Activity activity, final BaseFragment baseFragment,
                                    final String requesCode, Map<String, String> params, Boolean isShowLoading,
                                    Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView) {
        // The URL is always APIProtocol.DRAW_OR_COLLECTION_URL. Only the request code
        // "DRAW_OR_COLLECTION_URL" produces a MyDrawOrCollection callback to baseFragment, and any
        // other code gets no result.
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                if (requesCode.equals("DRAW_OR_COLLECTION_URL")) {
                    MyDrawOrCollection beans = GsonUtils.json2bean(response, MyDrawOrCollection.class);
                    ((ApiRequestCallback) baseFragment).analysisData(requesCode,beans,id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Failures are logged only, with no callback to the fragment.
                Log.i("", e.toString());

            }
        }.getRequest(activity, APIProtocol.DRAW_OR_COLLECTION_URL, params, isShowLoading,
                isCloseLoading, isShowNeterror, isPullView);
    }

}
