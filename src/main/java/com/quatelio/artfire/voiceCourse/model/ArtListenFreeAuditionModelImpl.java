/*
 * Sends a request through MyOkHttpUtils.getRequest, parses the response string with GsonUtils into
 * ArtListenFreeAutitionBean, and hands the bean to the activity together with orderId and the
 * request id. The result goes to the activity cast to ApiRequestCallback, not to the
 * apiRequestCallback argument. The passed activity must therefore implement that interface, or the
 * cast throws ClassCastException.
 */
package com.quatelio.artfire.voiceCourse.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.GsonUtils;
import com.quatelio.artfire.utils.LogUtil;
import com.quatelio.artfire.voiceCourse.bean.ArtListenFreeAutitionBean;

import java.util.Map;

import okhttp3.Call;

public class ArtListenFreeAuditionModelImpl implements ArtListenFreeAuditionModel {
  @Override
  public void loadData(Activity activity, ApiRequestCallback apiRequestCallback, String nam, String orderId, Map<String, String> map, Boolean showLoading, Boolean isSetRefreshing, Boolean isShowLoding, Object recyclerView) {
    new MyOkHttpUtils(){

      @Override
      public <T> void analysisData(String response, int id) {
        ArtListenFreeAutitionBean artListenFreeAutitionBean=GsonUtils.json2bean(response,ArtListenFreeAutitionBean.class);
        ((ApiRequestCallback)activity).analysisData(orderId,artListenFreeAutitionBean,id);
        LogUtil.e("","");
      }
      @Override
      public <T> void errorhandle(Call call, Exception e, int id) {
        // Failures are only logged, and nothing reaches the activity, so callers get no error
        // notice.
        LogUtil.e("","");
      }
    }.getRequest(activity,nam,map,showLoading,isSetRefreshing,isShowLoding,recyclerView);
  }
}
