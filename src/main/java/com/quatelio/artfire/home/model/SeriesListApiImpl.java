/*
 * Runs two GET requests that share endpoints with BoutqueApiImpl but parse the replies into other
 * beans: the classroom list into a SeriseListBean and the classroom search into an
 * AudiocourseListBean. Each result reaches the activity, cast to ResponseCallback, under the
 * caller's action tag, and errors reach its errorhandle. Because the URLs are shared, the bean a
 * reply becomes depends only on which class and method made the call.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.AudiocourseListBean;
import com.quatelio.artfire.home.bean.SeriseListBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class SeriesListApiImpl implements SeriesListApi {

    @Override
    public void loadSeriesList(Activity activity, final String action, Map<String,String> map, Boolean showProgress, Boolean singleRequest, Boolean showErrorTips, Object cancelAllPrevious) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                SeriseListBean mSeriseListBean = GsonUtil.fromJson2(response, SeriseListBean.class);
                ((ResponseCallback) activity).analysisData(action, mSeriseListBean, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                ((ResponseCallback) activity).errorhandle(action, call, e, resultCode);
            }
        };
        // Uses the same list URL as BoutqueApiImpl.loadBoutqueList, so the map is the only request
        // difference between the two.
        httpCallback.getRequest(activity, ApiUrls.listClassroomUrl, map, showProgress, singleRequest, showErrorTips, cancelAllPrevious);
    }

    /**
     * 搜索系列课程接口
     */
    @Override
    public void loadAudiocourseList(Activity activity, final String action, Map<String,String> map, Boolean showProgress, Boolean singleRequest, Boolean showErrorTips, Object cancelAllPrevious) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                AudiocourseListBean mSeriseListBean = GsonUtil.fromJson2(response, AudiocourseListBean.class);
                ((ResponseCallback) activity).analysisData(action, mSeriseListBean, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                ((ResponseCallback) activity).errorhandle(action, call, e, resultCode);
            }
        };
        // Uses the same search URL as BoutqueApiImpl.loadBoutqueCourseList but parses the reply as
        // an AudiocourseListBean. The two differ only in the map sent and the bean built.
        httpCallback.getRequest(activity, ApiUrls.searchClassroomUrl, map, showProgress, singleRequest, showErrorTips, cancelAllPrevious);
    }
}
