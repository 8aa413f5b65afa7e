/*
 * Fetches a course's details from the classroom endpoint and uses the JSON reply to choose where
 * the user goes: the recording screen, a status toast, or a class screen. openCourse builds the
 * request parameters, and an anonymous HttpCallback handles the reply. The type argument picks one
 * of two nearly parallel branches, 1 and 2, and any other type ignores the reply. Both branches
 * compare the reply's recordlasttime with a time kept in SpUtils for each crid, and clear the
 * cached class table when the server's time is newer. The context is cast to BaseActivity for the
 * request, so callers must pass an activity of that kind.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.goToClass.activity.ClassAutoActivity;
import com.quatelio.artfire.goToClass.database.ClassInfoTable;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;
import com.quatelio.artfire.share.ShareBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程打开跳转工具类
 *
 * CourseOpener.openCourse(context, chatId, crId, seriesId, type, isOpen, classId)
 *   type: 1=精品课, 2=系列课, 其他=不处理
 */
public class CourseOpener {

    /**
     * crid names the course in the request, in the preference keys and in the cache table name.
     * seriesid and classid are used only when type is 2, while groupchatid and isOpen pass through
     * unchanged to the class screen. groupchatid is added with + "", so a null value arrives there
     * as the text "null".
     */
    public static void openCourse(final Context context, final String groupchatid, final int crid, final int seriesid, final int type, final boolean isOpen, final int classid) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("crid", crid + "");
        paramsMap.put("umiid", AppConfig.userUmiid);
        paramsMap.put("utoken", AppConfig.userUtoken);
        // methodtype is fixed at "1" for both course types.
        paramsMap.put("methodtype", "1");
        // The request carries crid, AppConfig.userUmiid as umiid and AppConfig.userUtoken as
        // utoken; everything below runs in the response callback.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int id) {
                // notice stays null when appendData has no notice key, and the class screen then
                // receives a null "notice" extra.
                String notice = null;
                // shareBean is created empty and is sent as the "share" extra only in the type 1
                // branch.
                ShareBean shareBean = new ShareBean();
                if (type == 1) {
                    try {
                        // A missing required key (coursename, crstate, share, courserecordstate,
                        // clickcount or starttime) makes getString or getInt throw JSONException.
                        // The exception is only printed, so no screen opens and no toast is shown.
                        JSONObject object = new JSONObject(json.toString());
                        if (object.getJSONObject("appendData").has("notice")) {
                            notice = object.getJSONObject("appendData").getString("notice");
                        }
                        String coursename = object.getJSONObject("appendData").getString("coursename");
                        String crstate = object.getJSONObject("appendData").getString("crstate");
                        // The share value is discarded, but the call still throws when the key is
                        // absent, which ends the branch.
                        object.getJSONObject("appendData").getString("share");
                        String courserecordstate = object.getJSONObject("appendData").getString("courserecordstate");
                        int clickcount = object.getJSONObject("appendData").getInt("clickcount");
                        // recordlasttime defaults to 0 and the stored time also defaults to 0. A
                        // reply without recordlasttime therefore never passes the 0 > 0 test and
                        // leaves the cache alone.
                        Long recordlasttime = 0L;
                        if (object.getJSONObject("appendData").has("recordlasttime")) {
                            recordlasttime = object.getJSONObject("appendData").getLong("recordlasttime");
                        }
                        String starttime = object.getJSONObject("appendData").getString("starttime");
                        // The key is per course, for example crid 42 gives "42boutique_lasttime".
                        // The series branch uses "series_lasttime", so each course type tracks its
                        // own time. The cast assumes the stored value is a Long.
                        Long lasttime = (Long) SpUtils.get(context, crid + "boutique_lasttime", Long.valueOf(Long.parseLong("0")));
                        // A newer server record time is saved first, then every row of table
                        // ClassInfoTable.tableName + crid (the class cache) is deleted, if that table exists.
                        if (recordlasttime > lasttime) {
                            SpUtils.put(context, crid + "boutique_lasttime", recordlasttime);
                            SQLiteDatabase db = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
                            // The table name is ClassInfoTable.tableName with crid appended. The
                            // existence check keeps the DELETE from running against a table that
                            // was never created, where SQLite would raise an error.
                            if (MyDBHelper.tabIsExist(ClassInfoTable.tableName + crid, db)) {
                                db = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
                                db.execSQL("delete from " + ClassInfoTable.tableName + crid);
                            }
                        }
                        boolean isTacher;
                        // The user counts as teacher only when appendData.jurisdiction has a key
                        // equal to AppConfig.userUmiid.
                        if (object.getJSONObject("appendData").has("jurisdiction") && object.getJSONObject("appendData").getJSONObject("jurisdiction").has(AppConfig.userUmiid)) {
                            isTacher = true;
                        } else {
                            isTacher = false;
                        }
                        // For a teacher on a course whose crstate is "0", courserecordstate "0"
                        // opens RecordCourseActivity, "2" shows the releaseing toast and "1" shows
                        // the data_tidy toast. Every other combination, including every
                        // non-teacher, reaches the final else and opens ClassActivity.
                        if (crstate.equals("0") && isTacher && courserecordstate.equals("0")) {
                            Intent intent = new Intent();
                            intent.putExtra("crid", crid + "");
                            intent.setClass(context, RecordCourseActivity.class);
                            context.startActivity(intent);
                        } else if (crstate.equals("0") && isTacher && courserecordstate.equals("2")) {
                            ToastHelper.showTopToast(context, context.getString(R.string.releaseing));
                        } else if (crstate.equals("0") && isTacher && courserecordstate.equals("1")) {
                            ToastHelper.showTopToast(context, context.getString(R.string.data_tidy));
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("crid", crid + "");
                            intent.putExtra("tit", coursename);
                            intent.putExtra("clickcount", clickcount + "");
                            intent.putExtra("isTacher", isTacher);
                            intent.putExtra("coursetype", "1");
                            intent.putExtra("share", shareBean);
                            // Here the teacher object is read only on the class-screen path, so a
                            // reply without it fails only that path. The type 2 branch reads it
                            // before the decision, so there a missing teacher stops every outcome.
                            intent.putExtra("teacherName", object.getJSONObject("appendData").getJSONObject("teacher").getString("name"));
                            intent.putExtra("teacherUmiid", object.getJSONObject("appendData").getJSONObject("teacher").getString("umiid"));
                            intent.putExtra("teacherIcon", object.getJSONObject("appendData").getJSONObject("teacher").getString("icon"));
                            intent.putExtra("notice", notice);
                            intent.putExtra("startTime", starttime);
                            intent.putExtra("groupchatid", groupchatid + "");
                            intent.putExtra("isOpen", isOpen);
                            intent.setClass(context, ClassActivity.class);
                            context.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (type == 2) {
                    try {
                        JSONObject object = new JSONObject(json.toString());
                        if (object.getJSONObject("appendData").has("notice")) {
                            notice = object.getJSONObject("appendData").getString("notice");
                        }
                        String teachername = object.getJSONObject("appendData").getJSONObject("teacher").getString("name");
                        String teacherumiid = object.getJSONObject("appendData").getJSONObject("teacher").getString("umiid");
                        String teachericon = object.getJSONObject("appendData").getJSONObject("teacher").getString("icon");
                        String coursename = object.getJSONObject("appendData").getString("coursename");
                        String crstate = object.getJSONObject("appendData").getString("crstate");
                        object.getJSONObject("appendData").getString("share");
                        String courserecordstate = object.getJSONObject("appendData").getString("courserecordstate");
                        int clickcount = object.getJSONObject("appendData").getInt("clickcount");
                        Long recordlasttime = 0L;
                        if (object.getJSONObject("appendData").has("recordlasttime")) {
                            recordlasttime = object.getJSONObject("appendData").getLong("recordlasttime");
                        }
                        String starttime = object.getJSONObject("appendData").getString("starttime");
                        // The key is crid + "series_lasttime", kept apart from the boutique key
                        // used for type 1.
                        Long lasttime = (Long) SpUtils.get(context, crid + "series_lasttime", Long.valueOf(Long.parseLong("0")));
                        if (recordlasttime > lasttime) {
                            SpUtils.put(context, crid + "series_lasttime", recordlasttime);
                            SQLiteDatabase db = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
                            if (MyDBHelper.tabIsExist(ClassInfoTable.tableName + crid, db)) {
                                db = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
                                db.execSQL("delete from " + ClassInfoTable.tableName + crid);
                            }
                        }
                        boolean isTacher;
                        if (object.getJSONObject("appendData").has("jurisdiction") && object.getJSONObject("appendData").getJSONObject("jurisdiction").has(AppConfig.userUmiid)) {
                            isTacher = true;
                        } else {
                            isTacher = false;
                        }
                        if (crstate.equals("0") && isTacher && courserecordstate.equals("0")) {
                            Intent intent = new Intent();
                            intent.putExtra("crid", crid + "");
                            intent.setClass(context, RecordCourseActivity.class);
                            context.startActivity(intent);
                        } else if (crstate.equals("0") && isTacher && courserecordstate.equals("2")) {
                            ToastHelper.showTopToast(context, context.getString(R.string.releaseing));
                        } else if (crstate.equals("0") && isTacher && courserecordstate.equals("1")) {
                            ToastHelper.showTopToast(context, context.getString(R.string.data_tidy));
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("seriesid", seriesid + "");
                            intent.putExtra("crid", crid + "");
                            intent.putExtra("tit", coursename);
                            intent.putExtra("clickcount", clickcount + "");
                            intent.putExtra("isTacher", isTacher);
                            intent.putExtra("coursetype", "2");
                            intent.putExtra("teacherName", teachername);
                            intent.putExtra("teacherUmiid", teacherumiid);
                            intent.putExtra("teacherIcon", teachericon);
                            intent.putExtra("notice", notice);
                            intent.putExtra("startTime", starttime);
                            intent.putExtra("groupchatid", groupchatid + "");
                            intent.putExtra("isOpen", isOpen);
                            // A classid above 0 opens ClassAutoActivity and passes it as the
                            // classId text, for example 7 becomes "7". A classid of 0 or below
                            // opens ClassActivity without that extra.
                            if (classid > 0) {
                                intent.putExtra("classId", classid + "");
                                intent.setClass(context, ClassAutoActivity.class);
                            } else {
                                intent.setClass(context, ClassActivity.class);
                            }
                            context.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed request leads to no navigation and no message from this callback.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.getRequest((BaseActivity) context, ApiUrls.classroomUrl, paramsMap, true, true, false, null);
    }
}
