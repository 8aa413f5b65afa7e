/*
 * Fetches a course's details from the server and then opens the right screen for that course when
 * a user follows a link from their notes. openClassActivity sends one GET_COURSE_INFO request. The
 * anonymous MyOkHttpUtils subclass reads the reply in analysisData. There it empties the course's
 * cached ClassInfo table if the server's record time is newer than the one saved in shared
 * preferences. It then uses crstate, courserecordstate and the user's rights to choose between the
 * recording screen, a toast, or the class screen. type picks the standalone course path (1) or the
 * series path (2); any other value sends the request but ignores the reply.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.goToClass.activity.ClassAutoActivity;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;
import com.quatelio.artfire.share.ShareBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要用于笔记跳转
 */

public class OpenClassUtil {

    /**
     * The context must be a BaseActivity because it is cast to one to send the request; it is also
     * used to start activities and read preferences. courseid goes out as crid. seriesid and
     * classId are used only on the series path, and groupchatid and isOpen are passed through as
     * extras to the class screen. Nothing is returned: the outcome happens later in analysisData,
     * once the reply arrives.
     */
    public static void openClassActivity(final Context context, final String groupchatid, final int courseid,
                                         final int seriesid, final int type, final boolean isOpen, final int classId) {
        //跳转到课堂
        GrowingIoUtil.track("mynotes_jumptocourse");
        View view = null;
        // Query parameters for the course info call: the course id as text, plus the logged-in
        // user's umiid and token from Globals.
        Map<String, String> GetCourseIngoparams = new HashMap<>();
        GetCourseIngoparams.put("crid", courseid + "");
        GetCourseIngoparams.put("umiid", Globals.USER_UMIID);
        GetCourseIngoparams.put("utoken", Globals.USER_UTOKEN);
        GetCourseIngoparams.put("methodtype", "1");
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String result, int id) {
                // isTeacher stays false unless the reply has a jurisdiction object with a key
                // equal to the current user's umiid.
                boolean isTeacher = false;
                int i = 0;
                SQLiteDatabase db = null;
                ShareBean shareBean = new ShareBean();
                if (type == 1) {
                    try {
                        JSONObject json = new JSONObject(result.toString());
                        String notice = null;
                        // notice is optional and stays null when absent; the null is still passed
                        // on as the notice extra.
                        if (json.getJSONObject("appendData").has("notice")) {
                            notice = json.getJSONObject("appendData").getString("notice");
                        }
                        String titname = json.getJSONObject("appendData").getString("coursename");
                        String crstate = json.getJSONObject("appendData").getString("crstate");
                        // The value is thrown away, but getString throws when the key is missing,
                        // so a reply without share ends in the catch and no screen opens.
                        json.getJSONObject("appendData").getString("share");
                        String courserecordstate = json.getJSONObject("appendData").getString("courserecordstate");
                        int clickcount = json.getJSONObject("appendData").getInt("clickcount");
                        // When the server sends no recordlasttime it stays 0, so with the default
                        // saved value of 0 the cache is never cleared.
                        Long recordlasttime = 0L;
                        if (json.getJSONObject("appendData").has("recordlasttime")) {
                            recordlasttime = json.getJSONObject("appendData").getLong("recordlasttime");
                        }
                        String startTime = json.getJSONObject("appendData").getString("starttime");
                        // The saved time is kept per course and per path, under keys such as
                        // 42boutique_lasttime for course 42; the series path uses its own
                        // series_lasttime key. The default of 0L makes a first visit treat any
                        // positive server time as newer.
                        long lasttime = (long) SharedPreferencesUtil.getParam(context, courseid + "boutique_lasttime", Long.parseLong("0"));
                        // Example: saved 1000 and server 1500 stores 1500 and empties table
                        // ClassInfo42, so the class screen loads fresh data. A later reply that
                        // still says 1500 leaves the cache alone.
                        if (recordlasttime > lasttime) {
                            SharedPreferencesUtil.setParam(context, courseid + "boutique_lasttime", recordlasttime);
                            if (i == 0) {
                                //数据有更新，清空本地课堂缓存表
                                db = MyDBHelper.getInstance(Globals.context).getWritableDatabase();
                                // The table name is built from the course id. Its existence is
                                // checked first because a delete on a missing table makes execSQL
                                // throw.
                                if (MyDBHelper.tabIsExist("ClassInfo" + courseid, db)) {
                                    MyDBHelper.getInstance(Globals.context).getWritableDatabase().execSQL("delete from " + "ClassInfo" + courseid);
                                }
                            } else {
                                if (MyDBHelper.tabIsExist("ClassInfo" + courseid, db)) {
                                    MyDBHelper.getInstance(Globals.context).getWritableDatabase().execSQL("delete from " + "ClassInfo" + courseid);
                                }
                            }
                        }
                        if (json.getJSONObject("appendData").has("jurisdiction")) {
                            if (json.getJSONObject("appendData").getJSONObject("jurisdiction").has(Globals.USER_UMIID)) {
                                isTeacher = true;
                            } else {
                                isTeacher = false;
                            }
                        }
                        // The order of checks matters. Only a teacher of a course whose crstate is
                        // "0" can reach the recording screen or the toasts: record state "0" opens
                        // recording, while "1" and "2" show a notice. Every other case, including
                        // any non-teacher, falls through to the class screen.
                        if (crstate.equals("0") && isTeacher && courserecordstate.equals("0")) {
                            //进入录制页面
                            Intent intent = new Intent();
                            intent.putExtra("crid", courseid + "");
                            intent.setClass(context, RecordCourseActivity.class);
                            if (!(context instanceof Context)) {
                                context.startActivity(intent);
                            } else {
                                VdsAgent.startActivity(context, intent);
                            }
                        } else if (crstate.equals("0") && isTeacher && courserecordstate.equals("2")) {
                            //正在发布,你可以去查看...
                            ToastHelper.showTopToast(context, context.getString(R.string.releaseing));
                        } else if (crstate.equals("0") && isTeacher && courserecordstate.equals("1")) {
                            //正在整理,你可以去顶一下
                            ToastHelper.showTopToast(context, context.getString(R.string.data_tidy));
                        } else {
                            // Numbers are passed as strings, so crid 42 becomes "42", and
                            // groupchatid + "" turns a null id into the text "null". The teacher
                            // fields are read only in this branch, so a missing teacher object
                            // throws here and opens nothing.
                            Intent intent = new Intent();
                            intent.putExtra("crid", courseid + "");
                            intent.putExtra("tit", titname);
                            intent.putExtra("clickcount", clickcount + "");
                            intent.putExtra("isTacher", isTeacher);
                            intent.putExtra("coursetype", "1");
                            intent.putExtra("share", shareBean);
                            intent.putExtra("teacherName", json.getJSONObject("appendData").getJSONObject("teacher").getString("name"));
                            intent.putExtra("teacherUmiid", json.getJSONObject("appendData").getJSONObject("teacher").getString("umiid"));
                            intent.putExtra("teacherIcon", json.getJSONObject("appendData").getJSONObject("teacher").getString("icon"));
                            intent.putExtra("notice", notice);
                            intent.putExtra("startTime", startTime);
                            intent.putExtra("groupchatid", groupchatid + "");
                            intent.putExtra("isOpen", isOpen);
                            intent.setClass(context, ClassActivity.class);
                            if (!(context instanceof Context)) {
                                context.startActivity(intent);
                            } else {
                                VdsAgent.startActivity(context, intent);
                            }
                        }
                    } catch (JSONException e) {
                        // Any JSON failure, such as a missing required field or a wrong type, is
                        // only printed, and the user stays on the current screen.
                        e.printStackTrace();
                    }
                } else if (type == 2) {
                    try {
                        JSONObject json = new JSONObject(result.toString());
                        String notice = null;
                        if (json.getJSONObject("appendData").has("notice")) {
                            notice = json.getJSONObject("appendData").getString("notice");
                        }
                        //教师名称
                        String teacher = json.getJSONObject("appendData").getJSONObject("teacher").getString("name");
                        //教师UMIID
                        String teacherID = json.getJSONObject("appendData").getJSONObject("teacher").getString("umiid");
                        //教师头像
                        String icon = json.getJSONObject("appendData").getJSONObject("teacher").getString("icon");
                        String titname = json.getJSONObject("appendData").getString("coursename");
                        String crstate = json.getJSONObject("appendData").getString("crstate");
                        json.getJSONObject("appendData").getString("share");
                        String courserecordstate = json.getJSONObject("appendData").getString("courserecordstate");
                        int clickcount = json.getJSONObject("appendData").getInt("clickcount");
                        Long recordlasttime = 0L;
                        if (json.getJSONObject("appendData").has("recordlasttime")) {
                            recordlasttime = json.getJSONObject("appendData").getLong("recordlasttime");
                        }
                        String startTime = json.getJSONObject("appendData").getString("starttime");
                        // Series visits keep their own saved time, so clearing the cache on one
                        // path does not update the other path's timestamp.
                        long lasttime = (long) SharedPreferencesUtil.getParam(context, courseid + "series_lasttime", Long.parseLong("0"));
                        if (recordlasttime > lasttime) {
                            SharedPreferencesUtil.setParam(context, courseid + "series_lasttime", recordlasttime);
                            if (i == 0) {
                                //数据有更新，清空本地课堂缓存表
                                db = MyDBHelper.getInstance(Globals.context).getWritableDatabase();
                                if (MyDBHelper.tabIsExist("ClassInfo" + courseid, db)) {
                                    MyDBHelper.getInstance(Globals.context).getWritableDatabase().execSQL("delete from " + "ClassInfo" + courseid);
                                }
                            } else {
                                if (MyDBHelper.tabIsExist("ClassInfo" + courseid, db)) {
                                    MyDBHelper.getInstance(Globals.context).getWritableDatabase().execSQL("delete from " + "ClassInfo" + courseid);
                                }
                            }
                        }
                        if (json.getJSONObject("appendData").has("jurisdiction")) {
                            if (json.getJSONObject("appendData").getJSONObject("jurisdiction").has(Globals.USER_UMIID)) {
                                isTeacher = true;
                            } else {
                                isTeacher = false;
                            }
                        }
                        if (crstate.equals("0") && isTeacher && courserecordstate.equals("0")) {
                            //进入录制页面
                            Intent intent = new Intent();
                            intent.putExtra("crid", courseid + "");
                            intent.setClass(context, RecordCourseActivity.class);
                            if (!(context instanceof Context)) {
                                context.startActivity(intent);
                            } else {
                                VdsAgent.startActivity(context, intent);
                            }
                        } else if (crstate.equals("0") && isTeacher && courserecordstate.equals("2")) {
                            //正在发布,你可以去查看...
                            ToastHelper.showTopToast(context, context.getString(R.string.releaseing));
                        } else if (crstate.equals("0") && isTeacher && courserecordstate.equals("1")) {
                            //正在整理,你可以去顶一下
                            ToastHelper.showTopToast(context, context.getString(R.string.data_tidy));
                        } else {
                            Intent intent = new Intent();
                            // Carries the same extras as the course path plus seriesid and
                            // coursetype "2", but no share extra.
                            intent.putExtra("seriesid", seriesid + "");
                            intent.putExtra("crid", courseid + "");
                            intent.putExtra("tit", titname);
                            intent.putExtra("clickcount", clickcount + "");
                            intent.putExtra("isTacher", isTeacher);
                            intent.putExtra("coursetype", "2");
                            intent.putExtra("teacherName", teacher);
                            intent.putExtra("teacherUmiid", teacherID);
                            intent.putExtra("teacherIcon", icon);
                            intent.putExtra("notice", notice);
                            intent.putExtra("startTime", startTime);
                            intent.putExtra("groupchatid", groupchatid + "");
                            intent.putExtra("isOpen", isOpen);
                            // A positive classId opens ClassAutoActivity and also sends classId as
                            // text. Zero or a negative value opens the plain ClassActivity.
                            if (classId > 0) {
                                intent.putExtra("classId", classId + "");
                                intent.setClass(context, ClassAutoActivity.class);
                            } else {
                                intent.setClass(context, ClassActivity.class);
                            }
                            if (!(context instanceof Context)) {
                                context.startActivity(intent);
                            } else {
                                VdsAgent.startActivity(context, intent);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }
        }.getRequest((BaseActivity) context, APIProtocol.GET_COURSE_INFO, GetCourseIngoparams, true, true, false, view);

    }
}
