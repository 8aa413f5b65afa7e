/*
 * Builds parameters for a set of one-off server calls and hands each to a shared model object or,
 * for file download and media title editing, to a one-off MyOkHttpUtils subclass. The calls cover
 * collecting courses, rewards and reward records, play-time reporting, points, upload status and
 * media edits. Most methods fill a map or JSON object from the login values in AppConfig and the
 * client id in Globals, then pass the model a string tag naming the call. Results return through
 * an ApiRequestCallback or DownloadCallback from the caller, or, for editMedia, through the
 * activity itself.
 */
package com.quatelio.artfire.global;

import android.app.Activity;
import android.text.TextUtils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.global.model.CommonRequestModel;
import com.quatelio.artfire.global.model.CommonRequestModelImpl;
import com.quatelio.artfire.global.model.DownloadCallback;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 通用的一个请求
 */

public class CommonRequest {
    /**
     * One model instance, created at class load and shared by every static method here.
     */
    private static CommonRequestModel model = new CommonRequestModelImpl();




    /**
     * 收藏课程
     * @param activity
     * @param apiRequestCallback
     */
    public static void collectCourse(final Activity activity, final ApiRequestCallback apiRequestCallback,final String type,final String crid){
        Map<String,String> params = new HashMap<String,String>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken",AppConfig.userUtoken);
        params.put("client",Globals.CLIENT);
        params.put("methodtype",type);
        // Type "1" sends the id as crid and "2" sends it as crsid. Any other type sends neither
        // id, and a null type throws NullPointerException.
        if(type.equals("1")){
            params.put("crid",crid);
        }else if(type.equals("2")){
            params.put("crsid", crid);
        }
        model.collectCourse(activity,apiRequestCallback,"COLLECT_COURSE",params,false,false,false,null);
    }
    /**
     * 取消收藏课程
     * @param activity
     * @param apiRequestCallback
     */
    public static void cancelCollectCourse(final Activity activity, final ApiRequestCallback apiRequestCallback,final String type,final String crid){
        Map<String,String> params = new HashMap<String,String>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken",AppConfig.userUtoken);
        params.put("client",Globals.CLIENT);
        if(type.equals("1")){
            params.put("crid",crid);
        }else if(type.equals("2")){
            params.put("crsid", crid);
        }
        // Unlike collectCourse, the parameters reach the model as a JSON string built by GsonUtils
        // rather than as a map, and no methodtype is included.
        model.cancelCollect(activity,apiRequestCallback,"CANCEL_COLLECT_COURSE",GsonUtils.mapToJson(params),false,false,false,null);
    }


    /**
     * 下载音频文件/求p表情包
     * @param mp3_url 网络地址
     * @param mp3_name 名称
     * @param requesCode 用于区分回调去向
     * @param mp3_path 本地存储路径
     * @param activity
     * @param downloadCallback
     */
    public static void downloadMp3(final String mp3_url, final String mp3_name, final String requesCode, final String mp3_path, final Activity activity, final DownloadCallback downloadCallback){
        MyOkHttpUtils myOkHttpUtils = new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String result, int lastId) {

            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int lastId) {

            }
            @Override
            public void downloadFile(File file, int lastId) {
                // The downloaded File is not forwarded: the callback gets only the request code
                // and id, so it must already know the storage path it asked for.
                downloadCallback.downloadSuccess(requesCode,null,lastId);

            }
            @Override
            public void downloadInProgress( float progress, long total) {
                // Progress arrives as a fraction. For example, 0.375 becomes 37 once the cast
                // truncates, and the callback receives "37%".
                int progressInt = (int) (progress*100);
                String progressStr = progressInt + "%";
                downloadCallback.downloadInProgress(progressStr);
            }

            @Override
            public void downloadErrorFile() {
                // Only downloads with request code "mp3" show the retry toast, but every failure
                // still reaches downLoadError.
                if(requesCode.equals("mp3")){
                    ToastHelper.showTopToast(Globals.context,activity.getString(R.string.net_error_retry));
                }
                downloadCallback.downLoadError();
            }
        };
        // Starts the download. Progress, completion and failure arrive through the download
        // overrides above; analysisData and errorhandle are left empty.
        myOkHttpUtils.downloadFile(mp3_url,mp3_path,mp3_name,activity);
    }

    public static void getYouzanToken(final Activity activity){
            Map<String, String> params = new HashMap<>();
            // umiid and utoken are added only when non-empty, so a logged-out user sends an empty
            // map rather than blank values.
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                params.put("umiid", AppConfig.userUmiid);
            }
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                params.put("utoken", AppConfig.userUtoken);
            }
            model.getYouzanToken(activity, "GET_YZ_TOKEN",params, false, false, false,null);
    }
    /**
     * 打赏
     *
     * @param apiRequestCallback 回调
     */
    public static void reward(final Activity activity, final ApiRequestCallback apiRequestCallback, String sumPrice, String crsid, String receiveumiid) {
        JSONObject jsonRoot = new JSONObject();
        try {
            jsonRoot.put("umiid", AppConfig.userUmiid);
            jsonRoot.put("utoken", AppConfig.userUtoken);
            jsonRoot.put("client", Globals.CLIENT);
            jsonRoot.put("paytype", "2");
            jsonRoot.put("ordertype", "1");
            jsonRoot.put("receiveumiid", receiveumiid);
            jsonRoot.put("sumprice", sumPrice);
            jsonRoot.put("crsid", crsid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike most calls here, reward and loadRewardRecored pass true for the first two flags.
        model.reward(activity, apiRequestCallback, "COURSE_BUY_ORDER", jsonRoot.toString(), true, true, false,null);
    }

    /**
     * 获取打赏记录
     */

    public static void loadRewardRecored(final Activity activity,final ApiRequestCallback apiRequestCallback, String start,String crsid, Object upOrDown) {
        Map<String, String> rewardRecoredParams = new HashMap<>();
        rewardRecoredParams.clear();
        rewardRecoredParams.put("crsid", crsid);
        rewardRecoredParams.put("start", start);
        // Records are fetched ten at a time. start is the offset given by the caller, and upOrDown
        // is passed to the model unchanged.
        rewardRecoredParams.put("length", "10");
        model.loadRewardRecored(activity,apiRequestCallback, "GET_REWARD_RECORED", rewardRecoredParams, true, true, false,upOrDown);

    }

    /**
     * 提交课程播放、收听时间
     *
     * @param activity
     * @param type
     * @param seconds
     * @param courseId
     * @param columnId
     */
    public static void submitClassDrua(Activity activity, String type, long seconds, String courseId, String columnId) {
        // The caller passes milliseconds. Integer division turns 90,500 into 90, and anything
        // under 1,000 becomes 0, so nothing is sent.
        seconds = seconds / 1000;
        if (seconds > 0) {
            if (type.equals("1") || type.equals("2")) {
                // Only types "1" and "2" are capped. For example, 30,000,000 ms becomes 30,000 s
                // and is reported as 28,800; type "3" is sent uncapped.
                if (seconds > 28800) {
                    seconds = 28800;
                }
            }
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                params.put("umiid", AppConfig.userUmiid);
            }
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                params.put("utoken", AppConfig.userUtoken);
            }
            params.put("type", type);
            params.put("duration", seconds + "");
            params.put("courseid", courseId);
            // columnId is sent as seriesid for type "2", as columnid for type "3", and not at all
            // for type "1".
            if (type.equals("2")) {
                params.put("seriesid", columnId);
            } else if (type.equals("3")) {
                params.put("columnid", columnId);
            }
            model.submitClassDrua(activity, "SUBMIT_CLASS_DRUA", params, false, false, false,null);

        }
    }

    /**
     * @param type  1为看课程领积分，2为签到领积分
     */
    public static void receiveintegral(Activity activity, String type) {
        // The request is skipped unless both login values are present, and the caller gets no
        // signal when it does not run.
        if (!TextUtils.isEmpty(AppConfig.userUmiid) && !TextUtils.isEmpty(AppConfig.userUtoken))
        {
            Map<String, String> params = new HashMap<>();
            params.put("umiid", AppConfig.userUmiid);
            params.put("utoken", AppConfig.userUtoken);
            params.put("type", type);
            model.receiveintegral(activity, "RECEIVE_INTEGRAL", params, false, false, false,null);
        }
    }


    /**
     * 因网络原因上传失败
     *
     * @param activity
     */
    public static void setUploadFail(Activity activity) {
        if (!TextUtils.isEmpty(AppConfig.userUmiid) && !TextUtils.isEmpty(AppConfig.userUtoken))
        {
            Map<String, String> params = new HashMap<>();
            params.put("umiid", AppConfig.userUmiid);
            params.put("utoken", AppConfig.userUtoken);
            model.setUploadFail(activity, "RECEIVE_INTEGRAL", params, false, false, false,null);
        }
    }


    /**
     * 课程上传成功，校验阿里云返回的视频id是否匹配
     *
     * @param activity
     * @param mediaId
     */
    public static void verifyAliyunVodStatus(Activity activity, String mediaId) {
        if (!TextUtils.isEmpty(AppConfig.userUmiid) && !TextUtils.isEmpty(AppConfig.userUtoken))
        {
            Map<String, String> params = new HashMap<>();
            params.put("umiid", AppConfig.userUmiid);
            params.put("utoken", AppConfig.userUtoken);
            params.put("mediaid", mediaId);
            // No callback is passed, so the caller never learns the verification result through
            // this method.
            model.verifyAliyunVodStatus(activity, "ALIYUN_VOD_STATUS", params, false, false, false,null);
        }
    }

    /**
     * 修改课程标题
     *
     * @param activity
     * @param mediaId
     * @param title
     */

    public static void editMedia(final Activity activity, String mediaId, String title) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("client", Globals.CLIENT);
            jsonObject.put("mediaid", mediaId);
            jsonObject.put("videotitle", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // activity must implement ApiRequestCallback; otherwise the cast in either override throws
        // ClassCastException when the response arrives.
        MyOkHttpUtils myOkHttpUtils = new MyOkHttpUtils() {
            // On success the response body is discarded, and the activity receives the tag
            // EDIT_MEDIA with an empty string as data.
            @Override
            public <T> void analysisData(String result, int lastId) {
                ((ApiRequestCallback) activity).analysisData("EDIT_MEDIA","",lastId);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int lastId) {
                ((ApiRequestCallback) activity).errorhandle("EDIT_MEDIA",call,exception,lastId);
            }
        };
        // The JSON is posted directly to APIProtocol.EDIT_MEDIA rather than through the shared
        // model.
        myOkHttpUtils.postJson(activity, APIProtocol.EDIT_MEDIA,jsonObject.toString(),true,true,false,null);
    }


}
