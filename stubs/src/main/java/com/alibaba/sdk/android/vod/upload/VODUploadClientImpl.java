// Stand-in for the Aliyun VOD upload client (com.alibaba.sdk.android.vod.upload.VODUploadClientImpl):
// the cloud is this machine. start() copies each added file, on a worker thread, into the app's
// files folder "vod_upload", and reports started, progress and succeeded (or failed) to the
// callback on the main thread; pause() holds the copy until resume()/resumeWithAuth(); stop() ends
// it, with no further callbacks.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {
    private final File folder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private final Object lock = new Object();
    private VODUploadCallback callback = new VODUploadCallback();
    private boolean paused;
    private boolean started;
    private volatile boolean stopped;

    public VODUploadClientImpl(Context context) {
        folder = new File(context.getFilesDir(), "vod_upload");
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    /**
     * This stub ignores the auth and address, unlike the Aliyun client, which needs them to upload
     * the file.
     */
    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
    }

    @Override
    public void start() {
        if (started) {
            return;
        }
        started = true;
        final List<UploadFileInfo> queue = new ArrayList<>(files);
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                for (UploadFileInfo info : queue) {
                    if (stopped) {
                        return;
                    }
                    upload(info);
                }
            }
        }, "VODUpload");
        worker.setDaemon(true);
        worker.start();
    }

    private void upload(final UploadFileInfo info) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onUploadStarted(info);
            }
        });
        File source = new File(info.getFilePath());
        final long total = source.length();
        long done = 0;
        folder.mkdirs();
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(folder, source.getName()))) {
            byte[] buf = new byte[64 * 1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                waitWhilePaused();
                if (stopped) {
                    return;
                }
                out.write(buf, 0, len);
                done += len;
                final long uploaded = done;
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUploadProgress(info, uploaded, total);
                    }
                });
            }
        } catch (final IOException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onUploadFailed(info, "FileNotExist", e.getMessage());
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onUploadSucceed(info);
            }
        });
    }

    private void waitWhilePaused() {
        synchronized (lock) {
            while (paused) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private void post(Runnable r) {
        main.post(r);
    }

    @Override
    public void pause() {
        synchronized (lock) {
            paused = true;
        }
    }

    @Override
    public void resume() {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
        // The stub ignores uploadAuth and only resumes, whereas the Aliyun client takes it as the
        // new upload authorization.
        resume();
    }

    @Override
    public void stop() {
        synchronized (lock) {
            stopped = true;
            paused = false;
            lock.notifyAll();
        }
    }
}
