/*
 * Fetches one of three art lists with a GET and returns it to the calling activity, which must
 * implement ResponseCallback. The type string both tags the result and chooses the bean class the
 * reply is parsed into; the anonymous HttpCallback sends the request and receives the reply.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.voiceCourse.bean.AllArtMotionBean;
import com.quatelio.artfire.voiceCourse.bean.AllArtWorkBean;
import com.quatelio.artfire.voiceCourse.bean.AllArtistBean;

import java.util.Map;

import okhttp3.Call;

public class ArtListApiImpl implements ArtListApi {
    @Override
    public void loadArtList(final Activity activity, final ResponseCallback callback, String url, final String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String url, int tag) {
                // type must not be null, or equals throws when the reply arrives; a type matching
                // none of the three strings parses nothing and notifies no one. For example,
                // GET_ALL_MOTION_LIST yields an AllArtMotionBean.
                if (type.equals("GET_ALL_ARTIST_LIST")) {//获取列表数据
                    AllArtistBean allArtistBean = GsonUtil.fromJson2(url, AllArtistBean.class);
                    ((ResponseCallback) activity).analysisData(type, allArtistBean, tag);
                } else if (type.equals("GET_ALL_MOTION_LIST")) {//获取列表数据
                    AllArtMotionBean allArtistBean = GsonUtil.fromJson2(url, AllArtMotionBean.class);
                    ((ResponseCallback) activity).analysisData(type, allArtistBean, tag);
                } else if (type.equals("GET_ART_WORKS_LIST")) {//获取列表数据
                    AllArtWorkBean allArtistBean = GsonUtil.fromJson2(url, AllArtWorkBean.class);
                    ((ResponseCallback) activity).analysisData(type, allArtistBean, tag);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int tag) {

            }
        }.getRequest(activity, url, requestParam, isCache, isShowDialog, isShowError, object);
    }
}
