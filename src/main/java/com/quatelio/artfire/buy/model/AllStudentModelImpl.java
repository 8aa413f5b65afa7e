/*
 * Fetches student lists over HTTP and turns each JSON reply into a list of AllStudentBean for the
 * calling Activity. Each method builds an anonymous MyOkHttpUtils and starts it with getRequest
 * against its own endpoint. Its analysisData override parses the reply, and its errorhandle
 * override forwards failures. Both overrides cast the Activity to ApiRequestCallback, so the
 * Activity must implement it. Each override passes the requestTag back so the Activity can tell
 * the replies apart. The two endpoints return differently shaped JSON, so each method has its own
 * parser.
 */
package com.quatelio.artfire.buy.model;

import android.app.Activity;

import com.quatelio.artfire.buy.bean.AllStudentBean;
import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.network.MyOkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllStudentModelImpl implements AllStudentModel {
    private String flag;
    /**
     * Used as scratch by both parsers and overwritten for every array element, so after a request
     * it holds only the last bean created.
     */
    AllStudentBean allStudentBean;

    @Override
    public void boutiqueALLStudent(final Activity activity, final String requestTag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new MyOkHttpUtils() {

            @Override
            public <T> void analysisData(String content, int id) {
                List<AllStudentBean> result = new ArrayList<>();
                try {
                    JSONObject root = new JSONObject(content);
                    // Expects appendData to be a top-level array; if it is missing or not an
                    // array, getJSONArray throws and an empty list is still delivered.
                    JSONArray jsonArray = root.getJSONArray("appendData");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        allStudentBean = new AllStudentBean();
                        JSONObject studentJson = (JSONObject) jsonArray.get(i);
                        // Elements without an o2 object are skipped, not treated as errors.
                        // Example: with three elements where the second lacks o2 and the third's
                        // o2 has no umalias, the result has one item, because getString throws on
                        // the third before add and the catch ends the loop.
                        if (studentJson.optJSONObject("o2") != null) {
                            allStudentBean.setIcon(studentJson.getJSONObject("o2").getString("umsmallpic"));
                            allStudentBean.setUmiid(studentJson.getJSONObject("o2").getString("umiid"));
                            allStudentBean.setName(studentJson.getJSONObject("o2").getString("umalias"));
                            result.add(allStudentBean);
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged; whatever was added before the failure is still
                    // delivered to the Activity below, with nothing marking the list as partial.
                    e.printStackTrace();
                }
                ((ApiRequestCallback) activity).analysisData(requestTag, result, id);
            }

            // Failures reach the same Activity callback with the same tag, so the Activity can
            // match the error to this request.
            @Override
            public <T> void errorhandle(Call call, Exception errorMsg, int id) {
                ((ApiRequestCallback) activity).errorhandle(requestTag, call, errorMsg, id);
            }

        }.getRequest(activity, APIProtocol.GET_ALL_STUDENT, params, showLoading, closeLoading, showNetError, pullView);

    }

    @Override
    public void seriesALLStudent(final Activity activity, final String requestTag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String content, int id) {
                List<AllStudentBean> result = new ArrayList<>();
                try {
                    JSONObject root = new JSONObject(content);
                    // Here appendData is an object holding a students array, unlike the boutique
                    // reply, where appendData itself is the array.
                    JSONObject appendData = root.getJSONObject("appendData");
                    JSONArray jsonArray = appendData.getJSONArray("students");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        allStudentBean = new AllStudentBean();
                        JSONObject studentJson = (JSONObject) jsonArray.get(i);
                        // Unlike the boutique parser, nothing is skipped here: an element missing
                        // icon, umiid or name throws and stops parsing, leaving only the earlier
                        // elements in the list.
                        allStudentBean.setIcon(studentJson.getString("icon"));
                        allStudentBean.setUmiid(studentJson.getString("umiid"));
                        allStudentBean.setName(studentJson.getString("name"));
                        result.add(allStudentBean);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((ApiRequestCallback) activity).analysisData(requestTag, result, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception errorMsg, int id) {
                ((ApiRequestCallback) activity).errorhandle(requestTag, call, errorMsg, id);
            }
        }.getRequest(activity, APIProtocol.SERIES_ALL_STUDENT, params, showLoading, closeLoading, showNetError, pullView);
    }
}
