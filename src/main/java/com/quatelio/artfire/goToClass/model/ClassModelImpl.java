/*
 * Implements ClassModel on top of MyOkHttpUtils. Each method builds an anonymous subclass whose
 * analysisData either parses the response into a bean or keeps it as a String, then starts the
 * request with getRequest, postJson or downloadFile. Most methods deliver results to the Activity
 * cast to ApiRequestCallback, so that Activity must implement it; turnText and getNote use the
 * passed callback instead. Among the errorhandle overrides, only reward's forwards failures.
 * loadData also copies fetched chat history into the per-class table from ClassDbUtils on a
 * background thread, skipping messages that are already stored.
 */
package com.quatelio.artfire.goToClass.model;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.goToClass.bean.ClassBean;
import com.quatelio.artfire.goToClass.bean.ClassVideoBean;
import com.quatelio.artfire.goToClass.bean.RatingBean;
import com.quatelio.artfire.goToClass.bean.SetRatingBean;
import com.quatelio.artfire.goToClass.dbUtils.ClassDbUtils;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtils;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

public class ClassModelImpl implements ClassModel {

    /**
     * Dispatches on requesCode: the two history codes parse into ClassBean and GET_VIDEO_LIST
     * parses into ClassVideoBean. A response for any other code reaches no one. params must hold
     * "crid" in the stored-history case, because it picks the table.
     */
    @Override
    public void loadData(final Activity activity, String url, final ApiRequestCallback callback, final String requesCode,
                         final Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror,
                         Object isPullView) {
        new MyOkHttpUtils() {

            @Override
            public <T> void analysisData(String response, int id) {
                if (requesCode.equals("GET_HISTORY_CHAT_URL_PER")) {
                    final ClassBean bean = GsonUtils.json2bean(response, ClassBean.class);
                    ((ApiRequestCallback) activity).analysisData(requesCode, bean, id);
                    // The activity is notified before this thread starts, so the UI gets the data
                    // without waiting for the database writes, which run off the calling thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Each message is written separately, and the table ClassInfo + crid
                            // must already exist, as created by ClassDbUtils.initClassTable.
                            for (int i = 0; i < bean.getAppendData().getList().size(); i++) {
                                ContentValues values;
                                values = new ContentValues();
                                values.put("body", bean.getAppendData().getList().get(i).getBody());
                                values.put("groupchatid", bean.getAppendData().getList().get(i).getGroupchatid());
                                values.put("usericon", bean.getAppendData().getList().get(i).getUsericon());
                                values.put("userid", bean.getAppendData().getList().get(i).getUserid());
                                values.put("contenttype", bean.getAppendData().getList().get(i).getContenttype());
                                values.put("umiid", bean.getAppendData().getList().get(i).getUmiid());
                                values.put("time", bean.getAppendData().getList().get(i).getTime());
                                values.put("groupid", bean.getAppendData().getList().get(i).getGroupid());
                                values.put("gcrid", bean.getAppendData().getList().get(i).getGcrid());
                                values.put("courseid", bean.getAppendData().getList().get(i).getCourseid());
                                values.put("fileurl2", bean.getAppendData().getList().get(i).getFileurl2());
                                values.put("fileurl1", bean.getAppendData().getList().get(i).getFileurl1());
                                values.put("nickname", bean.getAppendData().getList().get(i).getNickname());
                                values.put("thumbimagename", bean.getAppendData().getList().get(i).getThumbimagename());
                                values.put("content", bean.getAppendData().getList().get(i).getContent());
                                values.put("voiceduration", bean.getAppendData().getList().get(i).getVoiceduration());
                                values.put("messageId", bean.getAppendData().getList().get(i).getMessageId());
                                values.put("imageWidth", bean.getAppendData().getList().get(i).getImageWidth());
                                values.put("imageHeight", bean.getAppendData().getList().get(i).getImageHeight());

                                values.put("linktitle", bean.getAppendData().getList().get(i).getLinktitle());
                                values.put("linkurl", bean.getAppendData().getList().get(i).getLinkurl());
                                values.put("linktype", bean.getAppendData().getList().get(i).getLinktype());

                                values.put("videoid", bean.getAppendData().getList().get(i).getVideoid());
                                values.put("videowidth", bean.getAppendData().getList().get(i).getVideowidth());
                                values.put("videoheight", bean.getAppendData().getList().get(i).getVideoheight());
                                values.put("videosize", bean.getAppendData().getList().get(i).getVideosize());
                                values.put("videoduration", bean.getAppendData().getList().get(i).getVideoduration());
                                values.put("videotitle", bean.getAppendData().getList().get(i).getVideotitle());
                                values.put("coverurl", bean.getAppendData().getList().get(i).getCoverurl());
                                values.put("videodesc", bean.getAppendData().getList().get(i).getVideodesc());
                                values.put("videocateid", bean.getAppendData().getList().get(i).getVideocateid());
                                values.put("videotag", bean.getAppendData().getList().get(i).getVideotag());
                                values.put("videostatus", bean.getAppendData().getList().get(i).getVideostatus());

                                // For content type "7", this later put replaces videostatus with
                                // the video URL, because ContentValues keeps one value per key.
                                if (bean.getAppendData().getList().get(i).getContenttype().equals("7")) {
                                    values.put("videostatus", bean.getAppendData().getList().get(i).getVideourl());
                                }
                                // findTail looks up the groupchatid, so a message fetched again on
                                // a later load is skipped instead of inserted twice. If crid is
                                // missing from params, both the lookup and the insert use a table
                                // name ending in "null".
                                boolean chatMuc = findTail(params.get("crid") + "", bean.getAppendData().getList().get(i).getGroupchatid());
                                if (!chatMuc) {
                                    // SQLiteDatabase.insert reports failure by returning -1 rather
                                    // than throwing, and the loop goes on to the next message.
                                    ClassDbUtils.getDb().insert(ClassDbUtils.ClassInfo + params.get("crid"), null, values);
                                }
                            }
                        }
                    }).start();
                } else if (requesCode.equals("GET_VIDEO_LIST")) {
                    // Video lists skip the database and go straight to the activity.
                    ClassVideoBean bean = GsonUtils.json2bean(response, ClassVideoBean.class);
                    ((ApiRequestCallback) activity).analysisData(requesCode, bean, id);
                } else if (requesCode.equals("AUTO_HISTORY_CHAT_URL_PER")) {//直播不处理数据库
                    ClassBean bean = GsonUtils.json2bean(response, ClassBean.class);
                    ((ApiRequestCallback) activity).analysisData(requesCode, bean, id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }

        }.getRequest(activity, url, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    /**
     * Saves url under path with the name imageName. On success the activity receives requesCode
     * with a null result and the id, so the File itself is not passed along.
     */
    @Override
    public void download(String url, String imageName, final String requesCode, String path, final Activity activity) {
        new MyOkHttpUtils() {

            @Override
            public <T> void analysisData(String response, int id) {
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }

            @Override
            public void downloadFile(File response, int id) {
                // The superclass handler runs before the activity is told, so whatever
                // MyOkHttpUtils does on completion comes first.
                super.downloadFile(response, id);
                ((ApiRequestCallback) activity).analysisData(requesCode, null, id);
            }

            @Override
            public void downloadErrorFile() {
                super.downloadErrorFile();
                // Only the "mp3" request code shows a toast on failure; other download failures
                // are not reported to the activity.
                if (requesCode.equals("mp3")) {
                    ToastHelper.showTopToast(Globals.context, "网络错误请稍后");
                }
            }


        }.downloadFile(url, path, imageName, activity);
    }

    /**
     * Parses the response into a RatingBean and delivers it to the Activity cast to
     * ApiRequestCallback, not to the callback parameter.
     */
    @Override
    public void getRatingData(final Activity activity, String url, ApiRequestCallback callback, final String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        new MyOkHttpUtils() {

            @Override
            public <T> void analysisData(String response, int id) {
                    RatingBean bean = GsonUtils.json2bean(response, RatingBean.class);
                ((ApiRequestCallback) activity).analysisData(requesCode, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }

        }.getRequest(activity, url, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    /**
     * Follows the same pattern as getRatingData but parses a SetRatingBean, and it also goes out
     * through getRequest.
     */
    @Override
    public void setRating(final Activity activity, String url, ApiRequestCallback callback, final String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        new MyOkHttpUtils() {

            @Override
            public <T> void analysisData(String response, int id) {
                SetRatingBean bean = GsonUtils.json2bean(response, SetRatingBean.class);
                ((ApiRequestCallback) activity).analysisData(requesCode, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }

        }.getRequest(activity, url, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    /**
     * Posts params as a raw JSON string to APIProtocol.COURSE_BUY_ORDER and returns the unparsed
     * response String. Failures are forwarded through the activity's errorhandle with the same
     * request code.
     */
    @Override
    public void reward(final Activity activity, final String requesCode, final String params, Boolean isShowLoading, Boolean isCloseLoading,Boolean isShowNeterror, Object isPullView) {
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                ((ApiRequestCallback) activity).analysisData(requesCode, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ApiRequestCallback) activity).errorhandle(requesCode, call, e, id);
            }

        }.postJson(activity, APIProtocol.COURSE_BUY_ORDER, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    /**
     * Hands the raw response String to the passed callback, not to the activity, so here the
     * activity need not implement ApiRequestCallback.
     */
    @Override
    public void turnText(Activity activity, String url, final ApiRequestCallback callback, final String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        new MyOkHttpUtils() {

            @Override
            public <T> void analysisData(String response, int id) {
                callback.analysisData(requesCode, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }

        }.getRequest(activity, url, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    /**
     * Works the same way as turnText: the raw String goes to the callback without parsing.
     */
    @Override
    public void getNote(final Activity activity, String url, final ApiRequestCallback callback, final String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        new MyOkHttpUtils() {

            @Override
            public <T> void analysisData(String response, int id) {
                callback.analysisData(requesCode, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }

        }.getRequest(activity, url, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    /**
     * Returns true when the crid's table already has a row with this groupchatid. The cursor is
     * closed before returning, and loadData runs one such query for each message it checks.
     */
    public boolean findTail(String crid, String groupchatid) {
        String sql = "groupchatid=? ";
        String[] selectionArgs = {groupchatid};
        Cursor mucCursor = ClassDbUtils.getDb().query(ClassDbUtils.ClassInfo + crid, null, sql, selectionArgs, null,
                null, null);
        boolean found = mucCursor.moveToNext();
        mucCursor.close();
        return found;
    }
}
