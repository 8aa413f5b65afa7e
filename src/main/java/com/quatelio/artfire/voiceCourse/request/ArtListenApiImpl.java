/*
 * Implements the art-listening loaders, each wrapping one GET in an anonymous HttpCallback whose
 * analysisData parses the reply into a bean and delivers it with the caller's type tag. The first
 * three deliver to the activity cast to ResponseCallback, so it must implement that interface;
 * loadArtListenDetailsCourse delivers to the callback argument and also forwards failures.
 * loadNewArtList additionally fills AppConfig.cacheMap and headerMap from a column list received
 * while both are empty.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.voiceCourse.bean.ArtListenDetailsNewBean;
import com.quatelio.artfire.voiceCourse.bean.ArtListenDetailsNewCourseBean;
import com.quatelio.artfire.voiceCourse.bean.ArtListenListNewBean;
import com.quatelio.artfire.voiceCourse.bean.ArtistListBean;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

public class ArtListenApiImpl implements ArtListenApi {
    @Override
    public void loadArtistList(final Activity activity, final ResponseCallback callback, String url, final String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String url, int tag) {
                ArtistListBean artistListBean = GsonUtil.fromJson2(url, ArtistListBean.class);
                ((ResponseCallback) activity).analysisData(type, artistListBean, tag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int tag) {

            }
        }.getRequest(activity, url, requestParam, isCache, isShowDialog, isShowError, object);
    }

    @Override
    public void loadNewArtList(final Activity activity, final BaseFragment fragment, final ResponseCallback callback, final String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String url, int tag) {

                // The maps are filled only when a fragment was passed and both maps exist and are
                // empty, so once filled, later replies leave them unchanged. If the reply has no
                // list entries they stay empty and the next reply tries again.
                if (fragment != null && AppConfig.cacheMap != null && AppConfig.cacheMap.size() <= 0) {
                    if (AppConfig.headerMap != null && AppConfig.headerMap.size() <= 0) {
                        ArtListenListNewBean newBean = GsonUtil.fromJson2(url, ArtListenListNewBean.class);
                        // getAppendData must return non-null and getList must return an ArrayList,
                        // or this line throws.
                        ArrayList<ArtListenListNewBean.AppendDataBean.ListBean> beanList = (ArrayList<ArtListenListNewBean.AppendDataBean.ListBean>) newBean.getAppendData().getList();
                        if (beanList != null && beanList.size() > 0) {
                            for (int i = 0; i < beanList.size(); i++) {
                                // Both maps are keyed by the column id as a string; cacheMap
                                // stores the course name and headerMap the art type. For column id
                                // 7 with course name A and art type 2, the entries are 7 to A and
                                // 7 to 2; a null value is stored as the text null.
                                AppConfig.cacheMap.put(beanList.get(i).getColumnId() + "", beanList.get(i).getCourseName() + "");
                                AppConfig.headerMap.put(beanList.get(i).getColumnId() + "", beanList.get(i).getArtType() + "");
                            }
                        }
                    }
                }

                // The reply is parsed again here, separately from the cache block, so the activity
                // receives a bean whether or not the maps were filled.
                ArtListenListNewBean newBean = GsonUtil.fromJson2(url, ArtListenListNewBean.class);
                ((ResponseCallback) activity).analysisData(type, newBean, tag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int tag) {

            }
        }.getRequest(activity, ApiUrls.getColumnListUrl, requestParam, isCache, isShowDialog, isShowError, object);
    }

    @Override
    public void loadArtListenDetails(final Activity activity, final ResponseCallback callback, final String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String url, int tag) {
                ArtListenDetailsNewBean detailsBean = GsonUtil.fromJson2(url, ArtListenDetailsNewBean.class);
                ((ResponseCallback) activity).analysisData(type, detailsBean, tag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int tag) {

            }
        }.getRequest(activity, ApiUrls.getColumnDetailUrl, requestParam, isCache, isShowDialog, isShowError, object);
    }

    @Override
    public void loadArtListenDetailsCourse(final Activity activity, final ResponseCallback callback, final String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String url, int tag) {
                ArtListenDetailsNewCourseBean detailsBean = GsonUtil.fromJson2(url, ArtListenDetailsNewCourseBean.class);
                // The result goes to the callback argument, not the activity, so this method also
                // works when the activity does not implement ResponseCallback.
                callback.analysisData(type, detailsBean, tag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int tag) {
                // Failures go to the same callback with the type tag, letting the caller tell
                // which request failed.
                callback.errorhandle(type, call, e, tag);
            }
        }.getRequest(activity, ApiUrls.getColumnCourseListUrl, requestParam, isCache, isShowDialog, isShowError, object);
    }
}
