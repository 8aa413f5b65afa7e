/*
 * Implements RequestSender by building one anonymous HttpCallback per call, binding it to a fixed
 * ApiUrls endpoint and starting it at once with the caller's map or JSON string and the four
 * trailing arguments passed through unchanged. The overrides turn each response into a result:
 * some parse it with GsonUtil into a bean, some forward the raw string, and some forward an empty
 * string. Results go to a ResultCallback (succes/error/faild methods) or a ResponseCallback
 * (analysisData/errorhandle), taken either from an explicit argument or by casting the Activity or
 * BaseFragment. Several success paths also post a Counter(102) on the default EventBus, and the
 * Youzan token path writes its result to SpUtils instead of calling back.
 */
package com.quatelio.artfire.global.network;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.bean.RedPackBean;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.AliyunvodStatusBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.youzan.bean.YouzanTokenBean;
import com.youzan.androidsdk.YouzanToken;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.Call;

public class DefaultRequestSender implements RequestSender {

    /**
     * Fragment-bound variant: each override casts the fragment to ResultCallback, so a fragment
     * that does not implement it throws ClassCastException only when the response arrives, not at
     * call time. The tag string comes back unchanged in every callback, so one receiver can tell
     * several requests apart.
     */
    @Override
    public void getFilterEvents(final Activity activity, final BaseFragment fragment, final String tag, Map map, Boolean isShow, Boolean isClose, Boolean isToken, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int id) {
                // The body is parsed into FilterEvetntBean and handed over as the success payload;
                // the id from HttpCallback is passed through unchanged.
                FilterEvetntBean filterEvetntBean = GsonUtil.fromJson2(data, FilterEvetntBean.class);
                ((ResultCallback) fragment).succesCalllback(tag, filterEvetntBean, id);
            }

            // Unlike errorhandle, this override receives a string, which goes to errorCalllback as
            // is, without parsing.
            @Override
            public void defeated(String data, int id) {
                ((ResultCallback) fragment).errorCalllback(tag, data, id);
            }

            // Both the Call and the Exception reach faildCalllback untouched; nothing is logged
            // here.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResultCallback) fragment).faildCalllback(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.filterEventUrl, map, isShow, isClose, isToken, obj);
    }

    /**
     * Sends content as a JSON body to classroomCollectUrl. The success path passes an empty string
     * as data, so callers learn that analysisData ran but not what the server returned.
     */
    @Override
    public void postJson(final Activity activity, final ResponseCallback responseCallback, final String tag, String content, Boolean isShow, Boolean isClose, Boolean isToken, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int id) {
                // Counter(102) is posted before the callback runs, so EventBus subscribers are
                // notified even if the callback then throws.
                EventBus.getDefault().post(new Counter(102));
                responseCallback.analysisData(tag, "", id);
            }

            // Only errorhandle is forwarded; defeated is not overridden here, unlike in the
            // ResultCallback variants.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                responseCallback.errorhandle(tag, call, e, id);
            }
        }.postJson(activity, ApiUrls.classroomCollectUrl, content, isShow, isClose, isToken, obj);
    }

    /**
     * Sends the map through putRequest to revokeClassroomCollectUrl; success handling mirrors
     * postJson, posting Counter(102) and then passing an empty string.
     */
    @Override
    public void postHttp(final Activity activity, final ResponseCallback responseCallback, final String tag, Map<String, String> map, Boolean isShow, Boolean isClose, Boolean isToken, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int id) {
                EventBus.getDefault().post(new Counter(102));
                responseCallback.analysisData(tag, "", id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                responseCallback.errorhandle(tag, call, e, id);
            }
        }.putRequest(activity, ApiUrls.revokeClassroomCollectUrl, map, isShow, isClose, isToken, obj);
    }

    /**
     * Same request as the fragment variant, but results go to the resultCallback argument, so no
     * cast is needed and any ResultCallback implementation can receive them.
     */
    @Override
    public void getFilterEvents(final Activity activity, ResultCallback resultCallback, final String tag, Map map, Boolean isShow, Boolean isClose, Boolean isToken, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int id) {
                FilterEvetntBean filterEvetntBean = GsonUtil.fromJson2(data, FilterEvetntBean.class);
                resultCallback.succesCalllback(tag, filterEvetntBean, id);
            }

            @Override
            public void defeated(String data, int id) {
                resultCallback.errorCalllback(tag, data, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                resultCallback.faildCalllback(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.filterEventUrl, map, isShow, isClose, isToken, obj);
    }

    /**
     * Activity-bound variant: all three overrides cast the Activity, so it must implement
     * ResultCallback.
     */
    @Override
    public void getFilterEvents(final Activity activity, final String tag, Map map, Boolean isShow, Boolean isClose, Boolean isToken, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int id) {
                FilterEvetntBean filterEvetntBean = GsonUtil.fromJson2(data, FilterEvetntBean.class);
                ((ResultCallback) activity).succesCalllback(tag, filterEvetntBean, id);
            }

            @Override
            public void defeated(String data, int id) {
                ((ResultCallback) activity).errorCalllback(tag, data, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResultCallback) activity).faildCalllback(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.filterEventUrl, map, isShow, isClose, isToken, obj);
    }

    /**
     * Requests receiveDiscountPointUrl and delivers the parsed RedPackBean to the Activity cast as
     * ResultCallback.
     */
    @Override
    public void getRedPack(final Activity activity, final String tag, Map<String, String> map, Boolean isShow, Boolean isClose, Boolean isToken, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int id) {
                RedPackBean redPackBean = GsonUtil.fromJson2(data, RedPackBean.class);
                ((ResultCallback) activity).succesCalllback(tag, redPackBean, id);
                String eventid = map.get("eventid");
            }

            @Override
            public void defeated(String data, int id) {
                ((ResultCallback) activity).errorCalllback(tag, data, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResultCallback) activity).faildCalllback(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.receiveDiscountPointUrl, map, isShow, isClose, isToken, obj);
    }

    /**
     * Same endpoint and parsing as getRedPack, but with an explicit ResultCallback, so the
     * receiver need not be the Activity.
     */
    @Override
    public void getRedPackPoint(final Activity activity, ResultCallback resultCallback, final String tag, final Map<String, String> map, Boolean isShow, Boolean isClose, Boolean isToken, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int id) {
                RedPackBean redPackBean = GsonUtil.fromJson2(data, RedPackBean.class);
                resultCallback.succesCalllback(tag, redPackBean, id);
                String eventid = map.get("eventid");
            }

            @Override
            public void defeated(String data, int id) {
                resultCallback.errorCalllback(tag, data, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                resultCallback.faildCalllback(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.receiveDiscountPointUrl, map, isShow, isClose, isToken, obj);
    }

    /**
     * Fetches Youzan credentials from getYouzanAccessTokenUrl and persists them; no callback is
     * invoked, so callers see the result only through the stored preference values.
     */
    @Override
    public void getYouzanToken(final Activity activity, String url, Map map, Boolean isShow, Boolean isClose, Boolean isToken, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int id) {
                // All three stored values come from getAppendData(); each is written to SpUtils
                // even when empty, whereas the YouzanToken setters below are skipped for empty
                // values.
                YouzanTokenBean youzanTokenBean = GsonUtil.fromJson2(data, YouzanTokenBean.class);
                SpUtils.putString(activity, AppConfig.accessTokenKey, youzanTokenBean.getAppendData().getAccess_token());
                SpUtils.putString(activity, AppConfig.cookieNameKey,youzanTokenBean.getAppendData().getCookie_key());
                SpUtils.putString(activity, AppConfig.cookieValueKey,youzanTokenBean.getAppendData().getCookie_value());

                YouzanToken youzanToken = new YouzanToken();
                // TextUtils.isEmpty treats both null and an empty string as empty, so a missing
                // field leaves that YouzanToken property unset.
                if (!TextUtils.isEmpty(youzanTokenBean.getAppendData().getAccess_token())) {
                    youzanToken.setAccessToken(youzanTokenBean.getAppendData().getAccess_token());
                }
                if (!TextUtils.isEmpty(youzanTokenBean.getAppendData().getCookie_key())) {
                    youzanToken.setCookieKey(youzanTokenBean.getAppendData().getCookie_key());
                }
                if (!TextUtils.isEmpty(youzanTokenBean.getAppendData().getCookie_value())) {
                    youzanToken.setCookieValue(youzanTokenBean.getAppendData().getCookie_value());
                }

                // Records when the token was fetched. Formatting now as yyyy-MM-dd HH:mm:ss and
                // parsing it back truncates to whole seconds: a fetch at 10:15:07.842 is stored as
                // the epoch millis of 10:15:07.000, as a decimal string. Both steps use the
                // default time zone, so the round trip keeps the same instant.
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Long time = sDateFormat.parse(sDateFormat.format(new Date())).getTime();
                    SpUtils.putString(activity, AppConfig.youzanTimeKey, time.toString());
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Failure is only logged under the tag TTT; previously stored token, cookie and
                // time values stay as they were.
                Log.e("TTT", "" + e.getMessage());
            }
        }.getRequest(activity, ApiUrls.getYouzanAccessTokenUrl, map, isShow, isClose, isToken, obj);
    }

    /**
     * Posts content as JSON to createOrderUrl and, unlike postJson, forwards the raw response
     * string, leaving parsing to the caller; no Counter event is posted.
     */
    @Override
    public void postJsonNoResult(final Activity activity, final ResponseCallback responseCallback, final String tag, String content, Boolean isShow, Boolean isClose, Boolean isToken, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int id) {
                responseCallback.analysisData(tag, data, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                responseCallback.errorhandle(tag, call, e, id);
            }
        }.postJson(activity, ApiUrls.createOrderUrl, content, isShow, isClose, isToken, obj);
    }

    /**
     * GET to getRewardListUrl with the raw body forwarded, the same pattern as postJsonNoResult.
     */
    @Override
    public void getHttpNoResult(final Activity activity, final ResponseCallback responseCallback, final String tag, Map<String, String> map, Boolean isShow, Boolean isClose, Boolean isToken, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int id) {
                responseCallback.analysisData(tag, data, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                responseCallback.errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.getRewardListUrl, map, isShow, isClose, isToken, obj);
    }


    /**
     * Submits to submitClassDurationUrl through getRequestCloseContinue. Unlike the other
     * Activity-bound methods it checks instanceof before calling back, so an Activity that does
     * not implement ResponseCallback is skipped silently instead of failing with
     * ClassCastException.
     */
    @Override
    public void getCloseContinueEvent(final Activity activity, final String tag, Map map, Boolean isShow, Boolean isClose, Boolean isToken, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int id) {
                if (activity instanceof ResponseCallback) {
                    ((ResponseCallback) activity).analysisData(tag, data, id);
                }
                // Counter(102) is posted after the callback and whether or not the Activity
                // implements ResponseCallback, so subscribers hear of every run of analysisData.
                EventBus.getDefault().post(new Counter(102));
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // On failure nothing is posted to EventBus; only the optional callback runs.
                if (activity instanceof ResponseCallback) {
                    ((ResponseCallback) activity).errorhandle(tag, call, e, id);
                }
            }
        }.getRequestCloseContinue(activity, ApiUrls.submitClassDurationUrl, map, isShow, isClose, isToken, obj);
    }


    /**
     * Calls receiveIntegralUrl; the Activity is cast to ResponseCallback without a check, and
     * success delivers an empty string instead of the body.
     */
    @Override
    public void getCloseContinueRequest(final Activity activity, final String tag, Map<String, String> map, Boolean isShow, Boolean isClose, Boolean isToken, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int id) {
                ((ResponseCallback) activity).analysisData(tag, "", id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        }.getRequestCloseContinue(activity, ApiUrls.receiveIntegralUrl, map, isShow, isClose, isToken, obj);
    }

    /**
     * Same shape as getCloseContinueRequest but against filterMediaLibUrl; the response body is
     * again replaced by an empty string.
     */
    @Override
    public void getCloseContinueSimple(final Activity activity, final String tag, Map<String, String> map, Boolean isShow, Boolean isClose, Boolean isToken, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int id) {
                ((ResponseCallback) activity).analysisData(tag, "", id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        }.getRequestCloseContinue(activity, ApiUrls.filterMediaLibUrl, map, isShow, isClose, isToken, obj);
    }

    /**
     * Queries aliyunVodStatusUrl and, unlike its siblings, parses the body into
     * AliyunvodStatusBean, so the callback's data argument is a bean rather than a string.
     */
    @Override
    public void getCloseContinueStatus(final Activity activity, final String tag, Map<String, String> map, Boolean isShow, Boolean isClose, Boolean isToken, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int id) {
                AliyunvodStatusBean aliyunvodStatusBean = GsonUtil.fromJson2(data, AliyunvodStatusBean.class);
                ((ResponseCallback) activity).analysisData(tag, aliyunvodStatusBean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        }.getRequestCloseContinue(activity, ApiUrls.aliyunVodStatusUrl, map, isShow, isClose, isToken, obj);
    }

}
