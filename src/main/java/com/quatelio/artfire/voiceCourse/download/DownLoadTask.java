/*
 * Runs one course's voice download on its own thread. It refreshes the file length, resumes the
 * audio from the recorded byte offset with an HTTP Range request written into a RandomAccessFile,
 * then fetches the course's not-yet-downloaded images one at a time. Download state and progress
 * live in the FileInfo and are saved through DownloadVoiceDbHelper, with state 0 set on creation
 * and 2 on completion. During the copy loop the task polls Globals.infoMap for state 1 to pause or
 * state 3 to delete. Progress and completion travel as what codes 291 and 292 to a Handler, which
 * calls the course's observer in DownLoaderManger.mObservers and posts DelAudioEvent.
 */
package com.quatelio.artfire.voiceCourse.download;

import android.os.Handler;
import android.os.Message;

import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.utils.DownLoaderManger;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.LogUtil;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.event.DelAudioEvent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class DownLoadTask extends Thread {
    private FileInfo info;
    /**
     * Counts bytes of the file written so far across this and earlier sessions; run seeds it with
     * the saved offset before adding new bytes.
     */
    private int finished;
    private DownloadVoiceDbHelper helper;
    private Map<String, String> headMap = new HashMap<>();

    /**
     * Construction marks the download as started (state 0) in the database and loads only the
     * images still missing for the course, so run works on that pending list.
     */
    public DownLoadTask(FileInfo info, DownloadVoiceDbHelper helper) {
        this.finished = 0;
        this.info = info;
        this.helper = helper;

        info.setState(0);
        helper.updateData(info);
        info.setResourceList(helper.queryResourceNoDownload(info.getCourseid()));
    }

    @Override
    public void run() {
        // The length is fetched before the Range request is built; if that fetch fails, the length
        // already stored in info is used.
        getLength();
        HttpURLConnection conn = null;
        RandomAccessFile raf = null;

        try {
            URL url = new URL(info.getUrl());
            //获取http链接对象
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty(Globals.OSS_HEAD_KEY, Globals.OSS_HEAD_VALUE);
            //设置连接参数
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(3000);

            int start = info.getFinished();
            // An offset at or past the length means the audio is already complete, so only images
            // remain or the course is finished.
            if (start >= info.getLength()) {
                if (info.getResourceList() != null && info.getResourceList().size() > 0) {
                    //还有图片没下载
                    downloadResource(info);
                } else {
                    //全部下载完
                    info.setState(2);
                    helper.updateData(info);
                    Message message = new Message();
                    message.what = 292;
                    message.arg1 = 1;
                    message.arg2 = 1;
                    message.obj = info.getCourseid();
                    handler.sendMessage(message);
                }

            } else {
                // 告诉服务器从哪里开始下载文件
                conn.setRequestProperty("Range", "bytes=" + start + "-"
                        + (info.getLength() - 1));

                // 随机写文件
                File file = new File(DownLoaderManger.FILE_PATH,
                        info.getFileName());
                // For example, a length of 1000 with 400 finished requests bytes=400-999 and seeks
                // the file to 400, so new bytes land right after the saved ones. Mode rwd writes
                // content changes to storage synchronously.
                raf = new RandomAccessFile(file, "rwd");

                raf.seek(start); // 表示跳过已下载的数据从下个字节开始写入数据
                // Any response other than 206 skips the copy and leaves state and progress
                // unchanged.
                finished += info.getFinished();

                // 返回206才是请求成功 表示资源的部分内容
                if (conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                    // 读取服务器返回的数据
                    InputStream is = conn.getInputStream();

                    // Uses a 4 KB buffer; after each write the running total is stored in info and
                    // a 291 message reports it, so the handler sees the latest progress.
                    byte[] buffer = new byte[1024 * 4];
                    int len = -1;
                    while ((len = is.read(buffer)) != -1) {
                        raf.write(buffer, 0, len);
                        finished += len;
                        info.setFinished(finished);
                        Message msg = new Message();
                        msg.what = 291;
                        msg.arg1 = info.getLength();
                        msg.arg2 = info.getFinished();
                        msg.obj = info.getCourseid();
                        handler.sendMessage(msg);

                        // A pause is requested by setting state 1 in Globals.infoMap. The loop
                        // then notifies the observer, saves the offset so a later task can resume
                        // there, and breaks with len not equal to -1, which skips the completion
                        // step.
                        if (Globals.infoMap.containsKey(info.getCourseid())&&Globals.infoMap.get(info.getCourseid()).getState() == 1) {
                            LogUtil.e(Globals.TAG,"状态是1，要暂停");
                            //保存下载进度
                            if (DownLoaderManger.mObservers.containsKey(info.getCourseid())) {
                                DownLoaderManger.mObservers.get(info.getCourseid()).onPause();
                            }

                            helper.updateData(info);

                            break;
                        }
                        // State 3 removes the course record and stops without saving progress.
                        if(Globals.infoMap.containsKey(info.getCourseid())&&Globals.infoMap.get(info.getCourseid()).getState()==3){
                            helper.deleteData(info.getCourseid());
                            break;
                        }
                    }

                    // 数据流读完（未暂停或取消）
                    if (len == -1) {
                        // On this path completion is posted to EventBus directly from the download
                        // thread, without a 292 message to the observer.
                        if (info.getResourceList() != null && info.getResourceList().size() > 0) {
                            //还有图片没下载
                            downloadResource(info);
                        } else {//全部下载完成
                            info.setState(2);
                            helper.updateData(info);
                            EventBus.getDefault().post(new DelAudioEvent("2", info.getCourseid()));

                        }
                    }

                }

            }
        } catch (Exception e) {
            // Network and file errors are only logged; the saved state is left as last written.
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }

            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 获取资源总长度
     */
    private void getLength() {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(info.getUrl());
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty(Globals.OSS_HEAD_KEY, Globals.OSS_HEAD_VALUE);
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(3000);

            int length = -1;
            // Only a 200 response with a positive Content-Length updates info; otherwise the
            // method returns before the download directory is created.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                //这里获取的是远程文件的大小
                length = conn.getContentLength();
            }
            if (length <= 0) {
                return;
            }
            //创建下载目录
            File dir = new File(DownLoaderManger.FILE_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            info.setLength(length);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Downloads the first pending image to VOICE_RESOURCE_PATH under a name taken from its URL. On
     * success it records the local path, removes the entry and recurses, so images are fetched
     * strictly one after another.
     */
    private void downloadResource(FileInfo info) {
        // 下载插图
        LogUtil.e("info.getResourceList().size()","" + info.getResourceList().size());

        if (info.getResourceList() == null || info.getResourceList().size() == 0) {
            info.setState(2);
            helper.updateData(info);
            Message m = new Message();
            m.what = 292;
            m.arg1 = 1;
            m.arg2 = 1;
            m.obj = info.getCourseid();
            handler.sendMessage(m);
        } else {
            // Sends a 291 before each image; the handler reads progress from info, so the 1/1
            // arguments are not read.
            Message m = new Message();
            m.what = 291;
            m.arg1 = 1;
            m.arg2 = 1;
            m.obj = info.getCourseid();
            handler.sendMessage(m);

            headMap.put(Globals.OSS_HEAD_KEY, Globals.OSS_HEAD_VALUE);
            OkHttpUtils
                    .get()
                    .url(info.getResourceList().get(0).getImgUrl())
                    .headers(headMap)
                    .build()
                    .execute(new FileCallBack(Globals.VOICE_RESOURCE_PATH, ImageUtil.getPicNameFromPath(info.getResourceList().get(0).getImgUrl())) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.e(Globals.TAG, "" + e);
                            if (DownLoaderManger.mObservers.containsKey(info.getCourseid())) {
                                DownLoaderManger.mObservers.get(info.getCourseid()).onPause();
                            }
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            LogUtil.e("info", response.getAbsolutePath());
                            helper.updateResource(info.getResourceList().get(0).getId(), response.getAbsolutePath());
                            info.getResourceList().remove(0);
                            if (info.getResourceList().size() > 0) {
                                downloadResource(info);
                            } else {
                                info.setState(2);
                                helper.updateData(info);
                                Message m = new Message();
                                m.what = 292;
                                m.arg1 = 1;
                                m.arg2 = 1;
                                m.obj = info.getCourseid();
                                handler.sendMessage(m);
                            }
                        }
                    });
        }
    }

    /**
     * Created with the no-argument constructor during construction, so it runs on the looper of
     * the thread that builds the task, not on this download thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 291:
                    if (DownLoaderManger.mObservers.containsKey(msg.obj) && info != null) {
                        DownLoaderManger.mObservers.get(msg.obj).onProgress(info);
                    }
                    // The percent uses the current info values, multiplied as a long so large
                    // files do not overflow int: 250 of 1000 bytes gives 25%.
                    EventBus.getDefault().post(new DelAudioEvent("3", info.getCourseid(), info.getFinished() * 100L / info.getLength() + "%"));
                    break;
                case 292:
                    if (DownLoaderManger.mObservers.containsKey(msg.obj) && info != null) {
                        DownLoaderManger.mObservers.get(msg.obj).onProgress(info);
                    }
                    // Completion posts DelAudioEvent with "2", the same code the direct completion
                    // path in run posts.
                    EventBus.getDefault().post(new DelAudioEvent("2", info.getCourseid()));
                    break;
                default:
                    break;
            }
        }
    };
}
