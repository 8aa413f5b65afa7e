/*
 * Implements each home-screen loader the same way: build an anonymous HttpCallback, override its
 * success and error hooks, and issue one GET, or one JSON POST, to a fixed ApiUrls endpoint. On
 * success the raw body is usually parsed with GsonUtil into a bean. That bean is routed, with the
 * caller's tag and the request id, to an explicit callback, a fragment, or the activity cast to
 * ResponseCallback. Several handlers also write shared state: AppConfig fields, shared
 * preferences, the launcher badge or the IM login. The values put, withDialog, isRefresh and
 * requestTag always pass to HttpCallback untouched.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.quatelio.artfire.alishort.play.ShortPlayBean;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.bean.RedPackBean;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.home.bean.GetVersionBean;
import com.quatelio.artfire.home.bean.HomeBean;
import com.quatelio.artfire.home.bean.HomeBeanV5;
import com.quatelio.artfire.home.bean.MeetingBean;
import com.quatelio.artfire.home.bean.NewPeopleUrlBean;
import com.quatelio.artfire.home.bean.SigBean;
import com.quatelio.artfire.home.bean.TokenBean;
import com.quatelio.artfire.home.bean.UrlBaseBean;
import com.quatelio.artfire.home.fragment.HomePageFragment;
import com.quatelio.artfire.personalCenter.bean.TagBean;
import com.quatelio.artfire.tim.LoginBusiness;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.ToastHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;
import okhttp3.Call;

public class HomeRequestImpl implements HomeRequest {

    /**
     * Parses every reply into a TagBean, even when the HomePageFragment branch sends rawData
     * instead. Errors reach no receiver: errorhandle is empty, and defeated only runs the
     * HttpCallback default.
     */
    @Override
    public void loadTags(Activity activity, BaseFragment fragment, String tag, HashMap<String, String> params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag) {
        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                TagBean tagBean = GsonUtil.fromJson2(rawData, TagBean.class);
                // The receiver is cast to ResponseCallback only when a reply arrives. A fragment
                // or activity that does not implement it fails with ClassCastException then, not
                // at call time.
                if (fragment != null) {
                    //HomePageFragment 接收原始 json
                    if (fragment instanceof HomePageFragment) {
                        ((ResponseCallback) fragment).analysisData(tag, rawData, id);
                    } else {
                        ((ResponseCallback) fragment).analysisData(tag, tagBean, id);
                    }
                } else {
                    //无 fragment 时回调给 activity
                    ((ResponseCallback) activity).analysisData(tag, tagBean, id);
                }
            }

            @Override
            public void defeated(String errorMsg, int id) {
                super.defeated(errorMsg, id);

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }
        };

        call.getRequest(activity, ApiUrls.getCourseTagListUrl, params, put, withDialog, isRefresh, requestTag);
    }

    /**
     * fragment is used without a null check for both results and errors, so it must be non-null
     * and implement ResponseCallback.
     */
    @Override
    public void loadHomeV5(Activity activity, BaseFragment fragment, String tag, HashMap<String, String> params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag) {
        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                HomeBeanV5 homeBean = GsonUtil.fromJson2(rawData, HomeBeanV5.class);
                ((ResponseCallback) fragment).analysisData(tag, homeBean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) fragment).errorhandle(tag, call, e, id);

            }
        };
        call.getRequest(activity, ApiUrls.getHomepageV5Url, params, put, withDialog, isRefresh, requestTag);
    }

    /**
     * callback receives both the parsed MeetingBean and errors. It is called without a null check,
     * so it must be non-null.
     */
    @Override
    public void loadMeeting(Activity activity, ResponseCallback callback, String tag, HashMap<String, String> params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag) {
        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                MeetingBean boutListBean = GsonUtil.fromJson2(rawData, MeetingBean.class);
                callback.analysisData(tag, boutListBean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);

            }
        };

        call.getRequest(activity, ApiUrls.getMeetListV5Url, params, put, withDialog, isRefresh, requestTag);
    }

    @Override
    public void loadEvent(Activity activity, ResponseCallback fragment, String tag, Map<String, String> params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag) {
        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                // The event is kept in AppConfig.currentEvent before fragment is notified, so code
                // reading that field sees this reply even if the receiver does not keep it.
                AppConfig.currentEvent = GsonUtil.fromJson2(rawData, EventBean.class);
                fragment.analysisData(tag, AppConfig.currentEvent, id);
            }

            // The empty body replaces the HttpCallback default for this case, so nothing beyond it
            // runs.
            @Override
            public void defeated(String errorMsg, int id) {
            }

            // Errors go to the activity, not to the fragment argument that receives successful
            // results.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);

            }
        };

        call.getRequest(activity, ApiUrls.listEventUrl, params, put, withDialog, isRefresh, requestTag);
    }

    @Override
    public void loadVersion(Activity activity, ResponseCallback fragment, HashMap<String, String> params, String tag, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag) {
        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                GetVersionBean model = GsonUtil.fromJson2(rawData, GetVersionBean.class);
                // Four values from the reply's append data are copied into AppConfig before either
                // receiver call. Code run by both calls can therefore already read them.
                AppConfig.artfireWatermark = model.getAppendData().getArtfireWatermark();

                AppConfig.promoterTitleText = model.getAppendData().getEarnTitle();
                AppConfig.promoterBodyText = model.getAppendData().getEarnDes();
                AppConfig.unreadCount = model.getAppendData().getTotalReadcount();

                // The app icon badge shows totalReadcount from the server, the same value stored
                // in AppConfig.unreadCount.
                ShortcutBadger.applyCount(activity, model.getAppendData().getTotalReadcount());
                //先以 tag + "A" 回调，再以 tag 回调
                fragment.analysisData(tag + "A", model, id);
                // Both calls get the same model. For example, tag "version" produces "versionA"
                // first, then "version".
                fragment.analysisData(tag, model, id);
            }

            // Request errors are dropped, and AppConfig keeps its previous values.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        };

        call.getRequest(activity, ApiUrls.getVersionUrl, params, put, withDialog, isRefresh, requestTag);
    }

    /**
     * Uses postJson rather than getRequest, sending the params string as the body to
     * ApiUrls.setParseInfoUrl. Both the raw reply and errors go to the activity.
     */
    @Override
    public void postJsonBody(Activity activity, String tag, String params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag) {

        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                ((ResponseCallback) activity).analysisData(tag, rawData, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        };

        call.postJson(activity, ApiUrls.setParseInfoUrl, params, put, withDialog, isRefresh, requestTag);
    }

    /**
     * The activity receives the parsed BoutqueListBean. Request errors reach no receiver because
     * errorhandle is empty.
     */
    @Override
    public void loadBoutqueList(Activity activity, String tag, HashMap<String, String> params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag) {
        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                BoutqueListBean boutListBean = GsonUtil.fromJson2(rawData, BoutqueListBean.class);
                ((ResponseCallback) activity).analysisData(tag, boutListBean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        };

        call.getRequest(activity, ApiUrls.getChineseCultureUrl, params, put, withDialog, isRefresh, requestTag);
    }

    @Override
    public void loginIm(Activity activity, String tag, Map<String, String> params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag) {

        // tag is never read. A successful reply only starts the IM login, and request errors are
        // dropped.
        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                // The user id comes from AppConfig.userUmiid, not from this reply, so it must
                // already be set when the reply arrives.
                SigBean sigBean = GsonUtil.fromJson2(rawData, SigBean.class);
                DebugLog.log("imlogin", "analySisData");
                // Passes AppConfig.userUmiid and the sig from this response to the IM login. The
                // outcome is only logged, and no ResponseCallback is invoked.
                LoginBusiness.loginIm(AppConfig.userUmiid, sigBean.getAppendData().getSig(), new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        DebugLog.log("imlogin", i + "=== i --- error ---- > " + s);
                    }

                    @Override
                    public void onSuccess() {
                        DebugLog.log("imlogin", "--onSuccess");
                    }
                });
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        };


        call.getRequest(activity, ApiUrls.getTimUserSigUrl, params, put, withDialog, isRefresh, requestTag);
    }

    /**
     * Both the parsed RedPackBean and errors go to the activity, which must implement
     * ResponseCallback.
     */
    @Override
    public void loadRedPack(Activity activity, String tag, Map<String, String> params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag) {
        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                RedPackBean model = GsonUtil.fromJson2(rawData, RedPackBean.class);
                ((ResponseCallback) activity).analysisData(tag, model, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        };

        call.getRequest(activity, ApiUrls.receiveDiscountPointUrl, params, put, withDialog, isRefresh, requestTag);
    }

    @Override
    public void loadHome(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag) {
        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                // The raw body is saved under AppConfig.homeSharedPrefName before parsing. The
                // stored copy holds this reply even if parsing or the callback later throws.
                SpUtils.putString(activity, AppConfig.homeSharedPrefName, rawData);
                HomeBean tagBean = GsonUtil.fromJson2(rawData, HomeBean.class);
                callback.analysisData(tag, tagBean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);

            }
        };

        call.getRequest(activity, ApiUrls.classroomHomepageDataUrl, params, put, withDialog, isRefresh, requestTag);
    }

    /**
     * Both the parsed ShortPlayBean and errors go to the activity, which must implement
     * ResponseCallback.
     */
    @Override
    public void loadShortPlay(Activity activity, String tag, Map<String, String> params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag) {
        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                ShortPlayBean shortPlayBean = GsonUtil.fromJson2(rawData, ShortPlayBean.class);
                ((ResponseCallback) activity).analysisData(tag, shortPlayBean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        };

        call.getRequest(activity, ApiUrls.getRelatedShortVideoListUrl, params, put, withDialog, isRefresh, requestTag);
    }

    @Override
    public void checkAndroidVersion(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag) {
        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                // Neither callback nor the activity is notified. The only effects are the
                // AppConfig fields and preferences written below.
                UrlBaseBean tagBean = GsonUtil.fromJson2(rawData, UrlBaseBean.class);
                // AppConfig.parseVersion holds the last stored version string. When the server
                // sends a different one, androidInfo and the version are updated in memory and
                // then persisted. An unchanged version normally leaves both alone. Assumes
                // getAndroid_version() returns non-null.
                if (!tagBean.getAppendData().getAndroid_version().equals(AppConfig.parseVersion) || tagBean.getAppendData().getAndroid_version().equals("13")) {
                    AppConfig.androidInfo = tagBean.getAppendData().getAndroid_info();
                    AppConfig.parseVersion = tagBean.getAppendData().getAndroid_version();
                    // The version is written only after the info object is saved. If saveObject
                    // fails, the stored version is left as it was, so a later response saves again.
                    try {
                        SpUtils.saveObject(activity, AppConfig.parseSharedName, AppConfig.androidInfo);
                        SpUtils.putString(activity, AppConfig.parseVersionSharedName, AppConfig.parseVersion);
                    } catch (IOException e) {
                        // A failed save is only printed. The handler returns normally, and the
                        // in-memory values set above stay updated.
                        e.printStackTrace();
                    }
                }
            }

            // Request errors are dropped, leaving the stored info and version unchanged.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        };


        call.getRequest(activity, ApiUrls.getParseInfoUrl, params, put, withDialog, isRefresh, requestTag);
    }

    /**
     * callback is optional. When it is null, the activity is cast to ResponseCallback and receives
     * the raw reply string and the errors.
     */
    @Override
    public void loadRawMap(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag) {

        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                (callback != null ? callback : (ResponseCallback) activity).analysisData(tag, rawData, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                (callback != null ? callback : (ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        };


        call.getRequest(activity, ApiUrls.getSharePosterUrlV5Url, params, put, withDialog, isRefresh, requestTag);
    }

    /**
     * The String named requestTag is the tag returned to callback. requestTag2 is the value
     * forwarded to getRequest.
     */
    @Override
    public void loadToken(Activity activity, ResponseCallback callback, String requestTag, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag2) {
        Map<String, String> params = new HashMap<>();
        // Each credential is added only when non-empty. With neither set, the GET carries no
        // parameters; with only umiid set, the map is {umiid=<value>}.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }

        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                TokenBean tokenBean = GsonUtil.fromJson2(rawData, TokenBean.class);
                // callback receives the raw body rather than a bean, and a null callback is
                // skipped.
                if(callback!=null){
                    callback.analysisData(requestTag, rawData, id);
                }
            }

            @Override
            public void defeated(String errorMsg, int id) {
                // After the HttpCallback default runs, a defeated token request logs the user out
                // through SystemUtils.logout.
                super.defeated(errorMsg, id);
                SystemUtils.logout(activity);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ToastHelper.showTopToast(activity, "");
            }
        };

        call.getRequest(activity, ApiUrls.tokenUrl, params, put, withDialog, isRefresh, requestTag2);
    }

    /**
     * fragment receives the raw reply from ApiUrls.receiveExperienceVipUrl under tag. Errors are
     * not reported. fragment is used without a null check.
     */
    @Override
    public void loadFragmentRaw(Activity activity, BaseFragment fragment,
                                String tag,
                                HashMap<String, String> params,
                                Boolean put, Boolean withDialog,
                                Boolean isRefresh, Object requestTag) {

        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                ((ResponseCallback) fragment).analysisData(tag, rawData, id);

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }
        };

        call.getRequest(activity, ApiUrls.receiveExperienceVipUrl, params, put, withDialog, isRefresh, requestTag);

    }

    /**
     * callback receives both the parsed NewPeopleUrlBean and errors, without a null check, so it
     * must be non-null.
     */
    @Override
    public void loadNewPeople(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean put, Boolean withDialog, Boolean isRefresh, Object requestTag) {
        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                NewPeopleUrlBean model = GsonUtil.fromJson2(rawData, NewPeopleUrlBean.class);
                callback.analysisData(tag, model, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        };

        call.getRequest(activity, ApiUrls.getNewPeopleWelfareUrl, params, put, withDialog, isRefresh, requestTag);
    }

}
