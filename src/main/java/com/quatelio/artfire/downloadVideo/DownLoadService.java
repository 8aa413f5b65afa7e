/*
 * Bound service that downloads a video URL into AppConfig.videoStoragePath on a worker thread
 * while a dialog shows the percent done. download shows the dialog, and saveTo fetches the file
 * with the shared OkHttp client and writes it in 8 KB chunks. Progress updates, dismissal and
 * toasts are all posted to the main-thread handler. On success the file goes to the media scanner
 * so the gallery can list it.
 */
package com.quatelio.artfire.downloadVideo;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 把短视频下载到相册目录（AppConfig.videoStoragePath），下载时显示进度框，完成后通知相册。
 */
public class DownLoadService extends Service {
    private final Downloader downloader = new Downloader();
    /**
     * Views must not be touched from the worker thread, so progress and results are posted through
     * this main-looper handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same Downloader instance.
        return downloader;
    }

    public class Downloader extends Binder {

        public void download(final Activity activity, final String url) {
            final DownloadProgressDialog dialog = new DownloadProgressDialog.Builder(activity).create();
            dialog.setProgress(0);
            dialog.show();
            // The network I/O runs off the main thread; saveTo blocks until the file is fully
            // written or fails.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final File file = saveTo(url, dialog);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog may already be closed, for example with the back key,
                            // since only outside touches are blocked.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (file == null) {
                                ToastHelper.showToast(activity, getString(R.string.download_video_fail));
                                return;
                            }
                            // Registers the new file with the media store; otherwise the gallery
                            // may not list the video until a later scan.
                            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
                            ToastHelper.showToast(activity, getString(R.string.download_video_done));
                        }
                    });
                }
            }).start();
        }
    }

    private File saveTo(String url, final DownloadProgressDialog dialog) {
        File dir = new File(AppConfig.videoStoragePath);
        dir.mkdirs();
        // The current millis in the name keeps repeated downloads from overwriting each other.
        File file = new File(dir, "artfire_" + System.currentTimeMillis() + ".mp4");
        try (Response response = HttpCallback.client.newCall(new Request.Builder().url(url).build()).execute()) {
            // Returning here leaves no file behind, because the FileOutputStream has not been
            // opened yet.
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // contentLength is -1 when the server sends no length; the progress is then never
            // updated and the dialog stays at 0.
            long total = response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // done*100 is computed in long so large files cannot overflow it; for
                        // example, 250000 of 1000000 bytes gives 25.
                        final int progress = (int) (done * 100 / total);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setProgress(progress);
                            }
                        });
                    }
                }
            }
            return file;
        } catch (IOException | IllegalArgumentException e) {
            file.delete();
            return null;
        }
    }
}
