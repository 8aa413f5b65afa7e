/*
 * Fetches students from two addresses and converts each reply into a list of AllStudentBean with
 * icon, id and name set. The list goes to the activity, cast as ResponseCallback, under the
 * caller's tag. The classroom user list keeps its entries directly in the appendData array, with
 * their fields nested under o2. The user series list nests a students array inside an appendData
 * object. Both methods deliver a list even when parsing fails, so listeners may receive fewer
 * entries than the reply holds.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.buy.bean.AllStudentBean;
import com.quatelio.artfire.global.ResponseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentListApiImpl implements StudentListApi {
    private String requestTag;
    /**
     * Holds the bean being filled by the current loop pass. Both methods share it and reassign it
     * for every entry, so after a parse it points at the last student built.
     */
    AllStudentBean student;

    @Override
    public void loadStudentList(final Activity activity, final String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String body, int requestCode) {
                JSONObject jsonObject;
                // The list is created before parsing, so a reply that fails to parse still yields
                // a list, possibly empty, rather than null.
                List<AllStudentBean> studentList = new ArrayList<>();
                try {
                    jsonObject = new JSONObject(body);
                    JSONArray jsonArray = jsonObject.getJSONArray("appendData");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        student = new AllStudentBean();
                        JSONObject temp = (JSONObject) jsonArray.get(i);
                        // Entries without an o2 object are skipped, so the list can be shorter
                        // than the array. If o2 is present but lacks a field, getString throws and
                        // parsing stops.
                        if (temp.optJSONObject("o2") != null) {
                            student.setIcon(temp.getJSONObject("o2").getString("umsmallpic"));
                            student.setUmiid(temp.getJSONObject("o2").getString("umiid"));
                            student.setName(temp.getJSONObject("o2").getString("umalias"));
                            studentList.add(student);
                        }
                    }
                } catch (JSONException e) {
                    // On a JSONException the entries added so far are kept and delivered below;
                    // for example, two students come through if the third entry is missing umiid.
                    e.printStackTrace();
                }
                ((ResponseCallback) activity).analysisData(tag, studentList, requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.getRequest(activity, ApiUrls.listClassroomUsersUrl, params, showLoading, closeLoading, showNetError, pullView);
    }

    @Override
    public void loadStudentDetails(Activity activity, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int requestCode) {
                JSONObject jsonObject;
                List<AllStudentBean> studentList = new ArrayList<>();
                try {
                    jsonObject = new JSONObject(json);
                    JSONObject appendData = jsonObject.getJSONObject("appendData");
                    JSONArray jsonArray = appendData.getJSONArray("students");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        student = new AllStudentBean();
                        JSONObject temp = (JSONObject) jsonArray.get(i);
                        // Every entry must carry icon, umiid and name. A missing key throws and
                        // stops the loop, and the students built before it are kept.
                        student.setIcon(temp.getString("icon"));
                        student.setUmiid(temp.getString("umiid"));
                        student.setName(temp.getString("name"));
                        studentList.add(student);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((ResponseCallback) activity).analysisData(tag, studentList, requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.getRequest(activity, ApiUrls.listUserClassroomSeriesUrl, params, showLoading, closeLoading, showNetError, pullView);
    }
}
