// Stand-in for the Aliyun VOD downloader (com.aliyun.vodplayer.downloader.AliyunDownloadManager).
// prepareDownloadMedia reports the asked-for vid and quality with the video's title, cover, size and
// length as the VOD service keeps them: here the server stand-in's /vod/GetPlayInfo, at the base URL
// of the setting artfire.server (without the setting none of them); for a video the service doesn't
// hold it reports onError with the service's message instead, as the SDK does;
// startDownloadMedia keeps the "download" on this machine (an empty file at the save path),
// reporting onStart, onProgress(100) and onCompletion to the listeners on the main thread;
// stopDownloadMedia before then reports onStop instead.
package com.aliyun.vodplayer.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.vodplayer.media.AliyunVidSts;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AliyunDownloadManager {
    private static AliyunDownloadManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AliyunDownloadInfoListener> listeners = new ArrayList<>();
    private final List<AliyunDownloadMediaInfo> medias = new ArrayList<>();
    private AliyunRefreshStsCallback refreshStsCallback;

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunDownloadManager();
        }
        return instance;
    }

    /**
     * The callback is only stored and this stub never calls it, whereas the real manager asks it
     * for fresh credentials.
     */
    public void setRefreshStsCallback(AliyunRefreshStsCallback callback) {
        refreshStsCallback = callback;
    }

    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        listeners.remove(listener);
    }

    /**
     * The access key, secret and token are not read, so no credentials are checked in this stub.
     */
    public void prepareDownloadMedia(AliyunVidSts vidSts) {
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid(vidSts.getVid());
        info.setQuality(vidSts.getQuality());
        info.setTitle(vidSts.getTitle());
        info.setFormat("mp4");
        info.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
        final List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
        infos.add(info);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String error = playInfo(info);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) {
                            if (error == null) {
                                l.onPrepared(infos);
                            } else {
                                l.onError(info, -1, error, "");
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Fills in the video's title, cover, size (bytes) and duration (s) from the VOD service, when it has them;
     * returns the service's message when it doesn't hold the video, else null.
     */
    private static String playInfo(AliyunDownloadMediaInfo info) {
        String server = System.getProperty("artfire.server");
        if (server == null || info.getVid() == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "vod/GetPlayInfo?VideoId="
                    + URLEncoder.encode(info.getVid(), "UTF-8")).openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject reply = new JSONObject(body.toString("UTF-8"));
            if (reply.optInt("resultType") == 1) {
                JSONObject video = reply.getJSONObject("appendData");
                info.setTitle(video.optString("title"));
                info.setCoverUrl(video.optString("coverurl"));
                info.setSize(video.optInt("size"));
                info.setDuration(video.optInt("duration"));
                return null;
            }
            return reply.optString("message");
        } catch (IOException | JSONException e) {
            // the VOD service can't be reached: the video is reported without them
            return null;
        }
    }

    public void addDownloadMedia(AliyunDownloadMediaInfo info) {
        if (find(info.getVid()) == null) {
            info.setStatus(AliyunDownloadMediaInfo.Status.Wait);
            medias.add(info);
        }
    }

    public void startDownloadMedia(AliyunDownloadMediaInfo info) {
        addDownloadMedia(info);
        final AliyunDownloadMediaInfo media = find(info.getVid());
        if (media.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
            return;
        }
        media.setStatus(AliyunDownloadMediaInfo.Status.Start);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isStopped(media)) {
                    return;
                }
                for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) {
                    l.onStart(media);
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isStopped(media)) {
                    return;
                }
                media.setProgress(100);
                for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) {
                    l.onProgress(media, 100);
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isStopped(media)) {
                    return;
                }
                if (media.getSavePath() != null) {
                    File file = new File(media.getSavePath());
                    try {
                        if (file.getParentFile() != null) {
                            file.getParentFile().mkdirs();
                        }
                        file.createNewFile();
                    } catch (IOException e) {
                        media.setStatus(AliyunDownloadMediaInfo.Status.Error);
                        medias.remove(media);
                        for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) {
                            l.onError(media, -1, e.getMessage(), "");
                        }
                        return;
                    }
                }
                media.setStatus(AliyunDownloadMediaInfo.Status.Complete);
                medias.remove(media);
                for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) {
                    l.onCompletion(media);
                }
            }
        });
    }

    private boolean isStopped(AliyunDownloadMediaInfo media) {
        return media.getStatus() != AliyunDownloadMediaInfo.Status.Start;
    }

    public void stopDownloadMedia(AliyunDownloadMediaInfo info) {
        final AliyunDownloadMediaInfo media = find(info.getVid());
        if (media == null || media.getStatus() != AliyunDownloadMediaInfo.Status.Start) {
            return;
        }
        media.setStatus(AliyunDownloadMediaInfo.Status.Stop);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) {
                    l.onStop(media);
                }
            }
        });
    }

    public void stopDownloadMedias(List<AliyunDownloadMediaInfo> infos) {
        for (AliyunDownloadMediaInfo info : new ArrayList<>(infos)) {
            stopDownloadMedia(info);
        }
    }

    public List<AliyunDownloadMediaInfo> getDownloadingMedias() {
        return new ArrayList<>(medias);
    }

    public void removeDownloadMedia(AliyunDownloadMediaInfo info) {
        AliyunDownloadMediaInfo media = find(info.getVid());
        if (media != null) {
            media.setStatus(AliyunDownloadMediaInfo.Status.Stop);
            medias.remove(media);
        }
    }

    private AliyunDownloadMediaInfo find(String vid) {
        for (AliyunDownloadMediaInfo m : medias) {
            if (m.getVid() == null ? vid == null : m.getVid().equals(vid)) {
                return m;
            }
        }
        return null;
    }
}
