package com.quatelio.artfire.global;

import android.app.Activity;
import android.text.TextUtils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.network.DefaultRequestSender;
import com.quatelio.artfire.global.network.FileDownloadCallback;
import com.quatelio.artfire.global.network.RequestSender;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 各页面共用的请求（同 CommonRequest，用 AppConfig 里的登录用户，经 RequestSender 发出）
 */
public class UserRequests {

    private static RequestSender sender = new DefaultRequestSender();

    /**
     * 收藏课程：type "1" 课程 crid，"2" 系列 crsid
     */
    public static void collectCourse(Activity activity, ResponseCallback callback, String type, String crid) {
        Map<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.draftTitle);
        params.put("utoken", AppConfig.draftContent);
        params.put("client", AppConfig.appType);
        params.put("methodtype", type);
        if (type.equals("1")) {
            params.put("crid", crid);
        } else if (type.equals("2")) {
            params.put("crsid", crid);
        }
        sender.postJson(activity, callback, "COLLECT_COURSE", GsonUtil.mapToJson(params), false, false, false, null);
    }

    /**
     * 取消收藏课程
     */
    public static void cancelCollectCourse(Activity activity, ResponseCallback callback, String type, String crid) {
        Map<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.draftTitle);
        params.put("utoken", AppConfig.draftContent);
        params.put("client", AppConfig.appType);
        if (type.equals("1")) {
            params.put("crid", crid);
        } else if (type.equals("2")) {
            params.put("crsid", crid);
        }
        sender.postHttp(activity, callback, "CANCEL_COLLECT_COURSE", params, false, false, false, null);
    }

    /**
     * 下载音频等文件到 dir/name，开始、完成、失败都以 tag 报给 callback
     */
    public static void downloadMedia(String url, String name, final String tag, String dir, final Activity activity, final FileDownloadCallback callback) {
        callback.onDownloadStart();
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }

            @Override
            public void downloadFile(File file, int id) {
                callback.onComplete(tag, file, id);
            }

            @Override
            public void downloadErrorFile() {
                ToastHelper.showTopToast(AppConfig.appContext, activity.getString(R.string.net_error_retry));
                callback.onFailure(tag);
            }
        }.downloadFile(url, dir, name, activity);
    }

    /**
     * 提交看课、听课时长：millis 换成秒，课程和系列最多记 8 小时
     */
    public static void submitClassDuration(Activity activity, String type, long millis, String courseId, String columnId) {
        long seconds = millis / 1000;
        if (seconds > 0) {
            if ((type.equals("1") || type.equals("2")) && seconds > 28800) {
                seconds = 28800;
            }
            Map<String, String> params = loginParams();
            params.put("type", type);
            params.put("duration", seconds + "");
            params.put("courseid", courseId);
            if (type.equals("2")) {
                params.put("seriesid", columnId);
            } else if (type.equals("3")) {
                params.put("columnid", columnId);
            }
            sender.getCloseContinueEvent(activity, "SUBMIT_CLASS_DRUA", params, false, false, false, null);
        }
    }

    /**
     * 打赏记录，每页 10 条
     */
    public static void getRewardRecord(Activity activity, ResponseCallback callback, String start, String crsid, Object pullView) {
        Map<String, String> params = new HashMap<>();
        params.put("crsid", crsid);
        params.put("start", start);
        params.put("length", "10");
        sender.getHttpNoResult(activity, callback, "GET_REWARD_RECORED", params, true, true, false, pullView);
    }

    /**
     * 打赏下单
     */
    public static void buyCourse(Activity activity, ResponseCallback callback, String sumPrice, String crsid, String receiveumiid) {
        JSONObject json = new JSONObject();
        try {
            json.put("umiid", AppConfig.draftTitle);
            json.put("utoken", AppConfig.draftContent);
            json.put("client", AppConfig.appType);
            json.put("paytype", "2");
            json.put("ordertype", "1");
            json.put("receiveumiid", receiveumiid);
            json.put("sumprice", sumPrice);
            json.put("crsid", crsid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sender.postJsonNoResult(activity, callback, "COURSE_BUY_ORDER", json.toString(), true, true, false, null);
    }

    /**
     * @param type 1为看课程领积分，2为签到领积分
     */
    public static void receiveIntegral(Activity activity, String type) {
        if (!TextUtils.isEmpty(AppConfig.draftTitle) && !TextUtils.isEmpty(AppConfig.draftContent)) {
            Map<String, String> params = loginParams();
            params.put("type", type);
            sender.getCloseContinueRequest(activity, "RECEIVE_INTEGRAL", params, false, false, false, null);
        }
    }

    /**
     * 课程上传成功，校验阿里云返回的视频id
     */
    public static void getVodStatus(Activity activity, String mediaId) {
        if (!TextUtils.isEmpty(AppConfig.draftTitle) && !TextUtils.isEmpty(AppConfig.draftContent)) {
            Map<String, String> params = loginParams();
            params.put("mediaid", mediaId);
            sender.getCloseContinueStatus(activity, "ALIYUN_VOD_STATUS", params, false, false, false, null);
        }
    }

    /**
     * 因网络原因上传失败的视频，交服务器过滤
     */
    public static void bindDevice(Activity activity) {
        if (!TextUtils.isEmpty(AppConfig.draftTitle) && !TextUtils.isEmpty(AppConfig.draftContent)) {
            sender.getCloseContinueSimple(activity, "RECEIVE_INTEGRAL", loginParams(), false, false, false, null);
        }
    }

    public static void receiveIntegralInfo(Activity activity) {
        bindDevice(activity);
    }

    /**
     * 修改视频标题，activity 收到 "EDIT_MEDIA"
     */
    public static void editMediaTitle(final Activity activity, String mediaId, String title) {
        JSONObject json = new JSONObject();
        try {
            json.put("umiid", AppConfig.draftTitle);
            json.put("utoken", AppConfig.draftContent);
            json.put("client", AppConfig.appType);
            json.put("mediaid", mediaId);
            json.put("videotitle", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                ((ResponseCallback) activity).analysisData("EDIT_MEDIA", "", id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle("EDIT_MEDIA", call, e, id);
            }
        }.postJson(activity, ApiUrls.editMediaLibUrl, json.toString(), true, true, false, null);
    }

    /**
     * 取有赞 token（结果由 RequestSender 存下）
     */
    public static void refreshYouzanToken(Activity activity) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.draftTitle)) {
            params.put("umiid", AppConfig.draftTitle);
        }
        if (!TextUtils.isEmpty(AppConfig.draftContent)) {
            params.put("utoken", AppConfig.draftContent);
        }
        sender.getYouzanToken(activity, "GET_YZ_TOKEN", params, false, false, false, null);
    }

    public static void requestYzToken(Activity activity) {
        refreshYouzanToken(activity);
    }

    private static Map<String, String> loginParams() {
        Map<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.draftTitle);
        params.put("utoken", AppConfig.draftContent);
        return params;
    }
}
