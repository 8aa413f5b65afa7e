/*
 * Implements ClassApi by creating an anonymous HttpCallback for each call and starting a GET, a
 * JSON POST or a download with it. The overridden analysisData receives the response text and
 * forwards it, either raw or parsed with GsonUtil, to a ResponseCallback under the caller's
 * requestType. Several methods deliver to the activity by casting it to ResponseCallback instead
 * of using the callback argument, so callers must pass an activity that implements that interface.
 * requestChatData also caches history chat messages in a table chosen per session, and uses
 * hasChatRecord to skip messages already stored. Only postJsonData passes failures on; every other
 * error handler here is empty.
 */
package com.quatelio.artfire.goToClass.request;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.bean.ClassBean;
import com.quatelio.artfire.goToClass.bean.ClassVideoBean;
import com.quatelio.artfire.goToClass.bean.RatingBean;
import com.quatelio.artfire.goToClass.bean.SetRatingBean;
import com.quatelio.artfire.goToClass.database.ClassInfoTable;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ToastHelper;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

public class ClassApiImpl implements ClassApi {

    /**
     * Sends a GET with map as the parameters. The activity must implement ResponseCallback,
     * because each parsed result is delivered to it by cast. The map must hold a "crid" entry for
     * the history cache to reach the right table.
     */
    @Override
    public void requestChatData(final Activity activity, String url, final ResponseCallback callback, final String requestType, final Map map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {

            @Override
            public <T> void analysisData(String result, int id) {
                // Only three requestType values produce a callback. Any other value parses nothing
                // and notifies no one.
                if (requestType.equals("GET_HISTORY_CHAT_URL_PER")) {
                    // The activity is notified before caching starts, so the UI gets the data
                    // without waiting for the database writes.
                    final ClassBean bean = GsonUtil.fromJson2(result, ClassBean.class);
                    ((ResponseCallback) activity).analysisData(requestType, bean, id);
                    // The inserts run on a separate thread, alongside whatever the activity does
                    // with the same bean. The bean, its append data and its list must be non-null,
                    // or this thread throws. An empty list inserts nothing.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < bean.getAppendData().getList().size(); i++) {
                                // Each message gets a fresh ContentValues whose keys are the
                                // table's column names, so renaming a column means changing its
                                // key here too.
                                ContentValues values = new ContentValues();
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
                                //contenttype为7时，videostatus列存放视频地址
                                if(bean.getAppendData().getList().get(i).getContenttype().equals("7")) {
                                    values.put("videostatus", bean.getAppendData().getList().get(i).getVideourl());
                                }

//如果数据表中已经有该条数据  就循环下一条
                                if (hasChatRecord(map.get("crid") + "", bean.getAppendData().getList().get(i).getGroupchatid())) {

                                } else {
                                    // The table name is ClassInfoTable.tableName followed by the
                                    // crid value. For example, crid 42 writes to tableName + "42".
                                    // A missing crid becomes the text "null", because the value is
                                    // concatenated with "". Duplicates are detected by groupchatid
                                    // alone.
                                    ClassInfoTable.getDatabase().insert(ClassInfoTable.tableName + map.get("crid"), null, values);
                                }

                            }
                        }
                    }).start();

                } else if (requestType.equals("GET_VIDEO_LIST")) {
                    // Video lists are parsed and passed on but not cached.
                    ClassVideoBean bean = GsonUtil.fromJson2(result, ClassVideoBean.class);
                    ((ResponseCallback) activity).analysisData(requestType, bean, id);
                } else if (requestType.equals("AUTO_HISTORY_CHAT_URL_PER")) {
                    // This parses the same ClassBean as the history request, but it writes nothing
                    // to the database.
                    ClassBean bean = GsonUtil.fromJson2(result, ClassBean.class);
                    ((ResponseCallback) activity).analysisData(requestType, bean, id);
                }

            }

            // Left empty, so a failed chat request produces no callback at all.
            @Override
            public <T> void errorhandle(Call call, Exception exception, int id) {}
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }

    /**
     * Note the argument order further down: filename is passed before mp3Path to
     * HttpCallback.downloadFile, which is the reverse of this method's parameters. The activity
     * must implement ResponseCallback.
     */
    @Override
    public void downloadFile2(String url, String mp3Path, final String fileType, String filename, Activity activity) {
        // Completion is reported with fileType in the requestType slot, null data and the download
        // code in the id slot.
        new HttpCallback() {
            @Override
            public void downloadFile(File file, int code) {
                // The base class handling runs first, and only then is the activity told the
                // download finished.
                super.downloadFile(file, code);
                ((ResponseCallback) activity).analysisData(fileType, null, code);
            }

            @Override
            public void downloadErrorFile() {
                super.downloadErrorFile();
                // Only mp3 downloads show a toast on failure. Any other fileType fails without
                // telling the user or the activity.
                if (fileType.equals("mp3")) {
                    ToastHelper.showTopToast(AppConfig.appContext, "网络错误请稍后");
                }
            }

            // Left empty. This callback reports only through downloadFile and downloadErrorFile.
            @Override
            public <T> void analysisData(String result, int id) {

            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int id) {

            }
        }.downloadFile(url, filename, mp3Path, activity);
    }
    /**
     * Forwards the unparsed response string to the callback argument. Failures are dropped.
     */
    @Override
    public void requestRaw(Activity activity, String url, final ResponseCallback callback, final String requestType, Map map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {

            @Override
            public <T> void analysisData(String result, int id) {
                callback.analysisData(requestType, result, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int id) {

            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }
    /**
     * Despite its name, url holds the JSON content posted as the body. The target is always
     * ApiUrls.createOrderUrl. This is the only method in the class that forwards errors, and it
     * sends them to the activity under the same requestType.
     */
    @Override
    public void postJsonData(final Activity activity, final String requestType,String url, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                ((ResponseCallback) activity).analysisData(requestType, result, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int id) {
                ((ResponseCallback) activity).errorhandle(requestType, call, exception, id);
            }
        }.postJson(activity, ApiUrls.createOrderUrl,url, showLoading, closeLoading, showNetError, tag);
    }
    /**
     * Parses the response into a RatingBean and delivers it to the activity, which must implement
     * ResponseCallback. The callback argument receives nothing.
     */
    @Override
    public void requestRating(Activity activity, String url, final ResponseCallback callback, final String requestType, Map map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                RatingBean bean = GsonUtil.fromJson2(result, RatingBean.class);
                ((ResponseCallback) activity).analysisData(requestType, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int id) {}
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }
    /**
     * Behaves the same way as requestRaw: the raw response string goes to the callback argument,
     * and errors are ignored.
     */
    @Override
    public void requestData(Activity activity, String url, final ResponseCallback callback, final String requestType, Map map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                callback.analysisData(requestType, result, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int id) {}
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }
    /**
     * Parses the response into a SetRatingBean and delivers it to the activity by cast, not to the
     * callback argument.
     */
    @Override
    public void setRating(Activity activity, String url, final ResponseCallback callback, final String requestType, Map map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                SetRatingBean bean = GsonUtil.fromJson2(result, SetRatingBean.class);
                ((ResponseCallback) activity).analysisData(requestType, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int id) {}
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }
    /**
     * Returns true when the session table for crid already holds a row with this groupchatid.
     * requestChatData calls it from its background thread once per message before each insert.
     */
    public boolean hasChatRecord(String crid, String groupchatid) {
        boolean has = false;
        // The ? placeholder is filled in from the selection arguments, so groupchatid is never
        // spliced into the SQL text.
        String sql = "groupchatid=? ";
        Cursor cursor = ClassInfoTable.getDatabase().query(ClassInfoTable.tableName + crid, null, sql, new String[]{groupchatid}, null, null, null);
        // On a freshly returned cursor, the first moveToNext succeeds only if at least one row
        // matched.
        if (cursor.moveToNext()) {
            has = true;
        }
        // The cursor is closed on both the true and the false path before the method returns.
        cursor.close();
        return has;
    }
}
