/*
 * A run either skips straight to finishing, when the stored byte count already reaches the known
 * length, or streams the rest of the lesson in 4096-byte chunks and then fetches any illustrations
 * not yet saved. This thread and other code share one FileInfo through Globals.infoMap. This
 * thread writes progress into it, and other code stops the loop by setting its state to 1 or 3,
 * which is read after every chunk. Every callback and EventBus post goes through a main-looper
 * Handler, so listeners run on the UI thread while the download continues.
 */
package com.quatelio.artfire.voiceCourse.download;

import android.os.Handler;
import android.os.Looper;

import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.utils.VoiceDownloadCache;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.bean.VoiceResourceBean;
import com.quatelio.artfire.voiceCourse.holder.TextTriple;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one voice lesson into AppConfig.voiceCoursePath/<fileName> (resuming from info.getFinished()
 * with a Range request), then its illustrations beside it; keeps the progress in DownloadVoiceDbHelper
 * (state 0 running, 1 paused, 2 done, 3 deleted as Globals.infoMap says) and reports to the course's
 * callback in VoiceDownloadCache and, as TextTriple(course id, "3" progress / "2" done), to FullScreenPlayActivity.
 * A refused request or a failed connection leaves the download paused.
 */
public class VoiceDownloadThread extends Thread {
    /**
     * Written on this thread but read by the posted runnables only when they run, so a queued
     * progress report shows the finished count at delivery time, not at posting time.
     */
    private final FileInfo info;
    private final DownloadVoiceDbHelper helper;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VoiceDownloadThread(FileInfo info, DownloadVoiceDbHelper helper) {
        this.info = info;
        this.helper = helper;
    }

    @Override
    public void run() {
        // Registering the running entry first is what lets later pause or delete requests reach
        // the loop below.
        info.setState(0);
        Globals.infoMap.put(info.getCourseid(), info);
        HttpURLConnection conn = null;
        RandomAccessFile raf = null;
        try {
            File dir = new File(AppConfig.voiceCoursePath);
            dir.mkdirs();
            // The length check keeps a new record, with length 0 and finished 0, from counting as
            // complete.
            if (info.getLength() > 0 && info.getFinished() >= info.getLength()) {
                complete(dir);
                return;
            }
            conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            conn.setRequestProperty(Globals.OSS_HEAD_KEY, Globals.OSS_HEAD_VALUE);
            if (info.getFinished() > 0) {
                // For example, with 1000 bytes stored the request asks for bytes=1000- .
                conn.setRequestProperty("Range", "bytes=" + info.getFinished() + "-");
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                info.setState(1);
                helper.updateData(info);
                paused();
                return;
            }
            // A server that ignores Range answers 200 with the whole file, so writing restarts at
            // offset 0. With 1000 bytes stored, a 206 carrying 500 bytes gives length 1500, while
            // a 200 carrying 1500 bytes gives finished 0 and length 1500.
            int finished = code == HttpURLConnection.HTTP_PARTIAL ? info.getFinished() : 0;
            info.setLength(finished + conn.getContentLength());
            // Mode rwd pushes each write's content to the storage device before returning.
            raf = new RandomAccessFile(new File(dir, info.getFileName()), "rwd");
            raf.seek(finished);
            InputStream in = conn.getInputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                raf.write(buffer, 0, len);
                finished += len;
                info.setFinished(finished);
                report();
                // State is polled once per chunk, so a pause or delete takes effect within 4096
                // bytes.
                int state = Globals.infoMap.get(info.getCourseid()).getState();
                if (state == 1) {
                    helper.updateData(info);
                    paused();
                    break;
                }
                if (state == 3) {
                    // On delete, the progress record is dropped and the loop stops without
                    // completing.
                    helper.deleteData(info.getCourseid());
                    break;
                }
            }
            raf.close();
            // len stays -1 only when the stream ended. A break leaves the last positive chunk
            // size, so paused or deleted downloads skip completion.
            if (len == -1) {
                complete(dir);
            }
        } catch (Exception e) {
            e.printStackTrace();
            info.setState(1);
            helper.updateData(info);
            paused();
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
     * Images are fetched before state 2 is saved, so if one fails the exception reaches run, which
     * records the download as paused instead of done.
     */
    private void complete(File dir) throws Exception {
        downloadImages(dir);
        info.setState(2);
        helper.updateData(info);
        report();
        handler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new TextTriple(info.getCourseid(), "2"));
            }
        });
    }

    /**
     * Each record gets its path only after its file is fully written, so after a failure the
     * images saved earlier keep their recorded paths.
     */
    private void downloadImages(File dir) throws Exception {
        for (VoiceResourceBean image : helper.queryResourceNoDownload(info.getCourseid())) {
            File file = new File(dir, info.getCourseid() + "_" + image.getImgId());
            HttpURLConnection conn = (HttpURLConnection) new URL(image.getImgUrl()).openConnection();
            FileOutputStream out = null;
            try {
                conn.setRequestProperty(Globals.OSS_HEAD_KEY, Globals.OSS_HEAD_VALUE);
                InputStream in = conn.getInputStream();
                out = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                conn.disconnect();
                if (out != null) {
                    out.close();
                }
            }
            helper.updateResource(image.getId(), file.getAbsolutePath());
        }
    }

    /**
     * The percentage uses a long product: 1500 of 6000 bytes gives 150000 / 6000, shown as 25%.
     */
    private void report() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DownloadCallback callback = VoiceDownloadCache.cacheMap.get(info.getCourseid());
                if (callback != null) {
                    callback.onUpdate(info);
                }
                EventBus.getDefault().post(new TextTriple(info.getCourseid(), "3", info.getFinished() * 100L / info.getLength() + "%"));
            }
        });
    }

    /**
     * Only the course callback hears of a pause; no EventBus message is posted.
     */
    private void paused() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DownloadCallback callback = VoiceDownloadCache.cacheMap.get(info.getCourseid());
                if (callback != null) {
                    callback.onPause();
                }
            }
        });
    }
}
