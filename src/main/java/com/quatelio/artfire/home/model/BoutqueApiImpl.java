/*
 * Runs two GET requests whose replies share one bean: the classroom list and the classroom search
 * each parse into a BoutqueListBean. The bean goes to the activity, cast to ResponseCallback,
 * under the caller's action tag. The two methods differ only in the URL, so a caller tells the
 * replies apart by the tag it passes. Errors go to the same activity's errorhandle.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class BoutqueApiImpl implements BoutqueApi {

    @Override
    public void loadBoutqueList(Activity activity, final String action, Map<String,String> map, Boolean showProgress, Boolean singleRequest, Boolean showErrorTips, Object cancelAllPrevious) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                BoutqueListBean mBoutiqueBean = GsonUtil.fromJson2(response, BoutqueListBean.class);
                ((ResponseCallback) activity).analysisData(action, mBoutiqueBean, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                ((ResponseCallback) activity).errorhandle(action, call, e, resultCode);
            }
        };
        // This is the list endpoint. SeriesListApiImpl.loadSeriesList uses the same URL but parses
        // the reply into a different bean.
        httpCallback.getRequest(activity, ApiUrls.listClassroomUrl, map, showProgress, singleRequest, showErrorTips, cancelAllPrevious);
    }

    /**
     * 搜索课程接口
     */
    @Override
    public void loadBoutqueCourseList(Activity activity, final String action, Map<String,String> map, Boolean showProgress, Boolean singleRequest, Boolean showErrorTips, Object cancelAllPrevious) {
        // A new callback is built per call, so each request keeps its own action tag.
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                BoutqueListBean mBoutiqueBean = GsonUtil.fromJson2(response, BoutqueListBean.class);
                ((ResponseCallback) activity).analysisData(action, mBoutiqueBean, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                ((ResponseCallback) activity).errorhandle(action, call, e, resultCode);
            }
        };
        // This is the search endpoint. The map carries the search parameters as given, with
        // nothing added here.
        httpCallback.getRequest(activity, ApiUrls.searchClassroomUrl, map, showProgress, singleRequest, showErrorTips, cancelAllPrevious);
    }
}
