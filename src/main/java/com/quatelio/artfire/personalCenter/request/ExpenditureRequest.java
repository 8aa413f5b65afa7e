/*
 * Implements ExpenditureApi: sends a GET to the caller's path, parses the JSON into an
 * ExpenditureBean and passes it to responseCallback labelled with type. The trailing tag object
 * goes only to getRequest, while type is the label the callback sees. A screen running several
 * expenditure queries can route each reply by type.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.personalCenter.bean.ExpenditureBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class ExpenditureRequest implements ExpenditureApi {
    @Override
    public void getExpenditure(final Activity activity, final ResponseCallback responseCallback, String path, final String type,
                               Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ExpenditureBean expenditureBean = GsonUtil.fromJson2(data, ExpenditureBean.class);
                responseCallback.analysisData(type, expenditureBean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.getRequest(activity, path, map, showLoading, closeLoading, showNetError, tag);
    }
}
