/*
 * Sends the voice-course network requests, each to a fixed URL, and hands the result back to the
 * calling activity. Every method creates an anonymous HttpCallback and passes the map or JSON body
 * and the useCache, cache, isPost and tag values through unchanged. Results go back through
 * ResponseCallback with the caller's key, so one activity can tell its responses apart. Most
 * methods parse the JSON into a bean with GsonUtil.fromJson2 and cast the activity to
 * ResponseCallback without checking. deleteForm and postText pass the raw JSON string instead, and
 * only deleteForm checks the activity type first.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.voiceCourse.bean.ManuscriptBean;
import com.quatelio.artfire.voiceCourse.bean.VoiceCoureseDetailBean;

import java.util.Map;

import okhttp3.Call;

public class VoiceCourseRequestImpl implements ShareRequestApi {

    @Override
    public void postForm(final Activity activity,final String key, Map<String, String> map,
                         Boolean useCache, Boolean cache, Boolean isPost, Object tag) {
        // Requests getClassroomAudioUrl and parses the reply as a VoiceCoureseDetailBean.
        new HttpCallback(){

            @Override
            public <T> void analysisData(String jsondata, int flag) {
                VoiceCoureseDetailBean bean=null;
                bean = GsonUtil.fromJson2(jsondata, VoiceCoureseDetailBean.class);
                ((ResponseCallback) activity).analysisData(key, bean, flag);
            }
            @Override
            public <T> void errorhandle(Call call, Exception e, int flag) {
                ((ResponseCallback) activity).errorhandle(key,call, e, flag);
            }
        }.getRequest(activity, ApiUrls.getClassroomAudioUrl, map,useCache,cache,isPost,tag);
    }

    @Override
    public void getForm(final Activity activity, final String key, Map map,
                        Boolean useCache, Boolean cache,Boolean isPost, Object tag) {
        // Requests listDiscussionUrl and parses the reply as a DiscussBean.
        new HttpCallback(){

            @Override
            public <T> void analysisData(String jsondata, int flag) {
                DiscussBean bean=null;
                bean = GsonUtil.fromJson2(jsondata, DiscussBean.class);
                ((ResponseCallback) activity).analysisData(key, bean, flag);
            }
            @Override
            public <T> void errorhandle(Call call, Exception e, int flag) {
                ((ResponseCallback) activity).errorhandle(key,call, e, flag);
            }
        }.getRequest(activity, ApiUrls.listDiscussionUrl, map, useCache, cache, isPost, tag);

    }

    @Override
    public void putForm(final Activity activity, final String key, Map map,
                        Boolean useCache, Boolean cache,Boolean isPost, Object tag) {
        // Same parsing as getForm, but against listHotDiscussionUrl.
        new HttpCallback(){

            @Override
            public <T> void analysisData(String jsondata, int flag) {
                DiscussBean bean=null;
                bean = GsonUtil.fromJson2(jsondata, DiscussBean.class);
                ((ResponseCallback) activity).analysisData(key, bean, flag);
            }
            @Override
            public <T> void errorhandle(Call call, Exception e, int flag) {
                ((ResponseCallback) activity).errorhandle(key,call, e, flag);
            }
        }.getRequest(activity, ApiUrls.listHotDiscussionUrl, map,useCache,cache,isPost,tag);

    }

    @Override
    public void deleteForm(final Activity activity, final String key, Map map,
                           Boolean useCache, Boolean cache,Boolean isPost, Object tag) {
        new HttpCallback(){

            @Override
            public <T> void analysisData(String jsondata, int flag) {
                // Both callbacks here check the activity type, so a caller that is not a
                // ResponseCallback gets no result and no cast failure.
                if(activity instanceof ResponseCallback) {
                    ((ResponseCallback) activity).analysisData(key, jsondata, flag);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int flag) {
                if(activity instanceof ResponseCallback) {
                    ((ResponseCallback) activity).errorhandle(key, call, e, flag);
                }
            }
        }.getRequest(activity, ApiUrls.favorDiscussionUrl, map,useCache,cache,isPost,tag);

    }

    @Override
    public void queryForm(final Activity activity, final String key, Map<String, String> map,
                          Boolean useCache, Boolean cache,Boolean isPost, Object tag) {
        // Requests getClassroomManuscriptUrl and parses the reply as a ManuscriptBean.
        new HttpCallback(){

            @Override
            public <T> void analysisData(String jsondata, int flag) {
                ManuscriptBean bean=null;
                bean = GsonUtil.fromJson2(jsondata, ManuscriptBean.class);
                ((ResponseCallback) activity).analysisData(key, bean, flag);
            }
            @Override
            public <T> void errorhandle(Call call, Exception e, int flag) {
                ((ResponseCallback) activity).errorhandle(key,call, e, flag);
            }
        }.getRequest(activity, ApiUrls.getClassroomManuscriptUrl, map, useCache, cache, isPost, tag);

    }


    @Override
    public void postText(final Activity activity, final String key, String json,
                         Boolean useCache, Boolean cache,Boolean isPost, Object tag) {
        // Uses postJson rather than getRequest, sending json as the body to createOrderUrl; the
        // reply string is passed on unparsed.
        new HttpCallback(){
            @Override
            public <T> void analysisData(String jsondata, int flag) {
                ((ResponseCallback) activity).analysisData(key, jsondata, flag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int flag) {
                ((ResponseCallback) activity).errorhandle(key, call, e, flag);
            }
        }.postJson(activity, ApiUrls.createOrderUrl, json, useCache, cache, isPost, tag);

    }


}
