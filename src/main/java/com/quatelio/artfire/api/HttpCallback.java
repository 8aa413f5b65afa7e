/*
 * Base for HTTP calls made with one shared OkHttp client: the get, post and put methods build a
 * Request tagged with the caller's last argument and pass it to send, which stores the activity
 * and flags on the instance and enqueues the call. Replies arrive on an OkHttp worker thread,
 * where only the body is read; everything else is posted to the main-thread handler, which
 * finishes the tagged refresh view, then runs analysisData, defeated or errorhandle. downloadFile
 * streams a URL to disk with the same client, and saveImg wraps it to store images under DCIM.
 */
package com.quatelio.artfire.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.utils.ToastHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 联网请求：每个请求是它的一个匿名子类，结果回到主线程。
 * showLoading 请求前显示 BaseActivity 的加载框，closeLoading 回复后关掉它，
 * showNetError 网络出错时提示；最后一个参数是请求的 tag。
 * resultType 为 1 的回复交给 analysisData，其他回复交给 defeated。
 */
public abstract class HttpCallback {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client for all instances, so every request and download shares its connection pool;
     * connect times out after 15 s and each read after 30 s.
     */
    public static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Bound to the main looper because OkHttp runs callbacks on its own threads, while the hooks
     * touch the UI.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * These three hold the settings of the latest send and are read when the reply arrives, so
     * with two requests in flight on one instance both replies see the later values.
     */
    private Activity activity;
    private boolean closeLoading;
    private boolean showNetError;

    /**
     * Runs on the main thread with the raw body when the status is 2xx and resultType reads as
     * "1"; send always passes id 0.
     */
    public abstract <T> void analysisData(String response, int id);

    /**
     * Runs on the main thread after a network failure, an unreadable body or a non-2xx status,
     * once the refresh view is finished and the popup hidden.
     */
    public abstract <T> void errorhandle(Call call, Exception e, int id);

    /**
     * 回复的 resultType 不是 1：默认提示回复里的 message
     */
    public void defeated(String response, int id) {
        try {
            // optString gives an empty string when message is missing, so the length check skips
            // the toast; a body that is not a JSON object throws and is only logged.
            String message = new JSONObject(response).optString("message");
            if (activity != null && message.length() > 0) {
                ToastHelper.showToast(activity, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void downloadFile(File file, int id) {
    }

    public void downloadInProgress(float progress, long total) {
    }

    public void downloadErrorFile() {
    }

    public void getRequest(Activity activity, String url, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        // url must be an absolute http or https URL: HttpUrl.parse returns null otherwise and
        // newBuilder then throws. Each key and value is encoded as a query parameter.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        send(activity, new Request.Builder().url(builder.build()).tag(tag).build(), showLoading, closeLoading, showNetError);
    }

    /**
     * 同 getRequest，回复后不关加载框，下一个请求接着显示
     */
    public void getRequestCloseContinue(Activity activity, String url, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        // The closeLoading argument is ignored and false is passed, so a 2xx reply leaves the
        // popup showing; an error still hides it in onError.
        getRequest(activity, url, params, showLoading, false, showNetError, tag);
    }

    public void postJson(Activity activity, String url, String json, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        // A null json is sent as an empty body rather than passed to RequestBody.create.
        send(activity, new Request.Builder().url(url).tag(tag).post(RequestBody.create(JSON, json == null ? "" : json)).build(), showLoading, closeLoading, showNetError);
    }

    /** The body as its JSON text (a String or a JSONObject handed on as Object). */
    public void postJson(Activity activity, String url, Object json, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        // A JSONObject's toString is its JSON text; a String argument binds to the String overload
        // instead, being the more specific type.
        postJson(activity, url, json == null ? null : json.toString(), showLoading, closeLoading, showNetError, tag);
    }

    /**
     * 参数以表单提交
     */
    public void putRequest(Activity activity, String url, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        send(activity, new Request.Builder().url(url).tag(tag).put(form.build()).build(), showLoading, closeLoading, showNetError);
    }

    public void putRequest(Activity activity, String url, String json, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        send(activity, new Request.Builder().url(url).tag(tag).put(RequestBody.create(JSON, json == null ? "" : json)).build(), showLoading, closeLoading, showNetError);
    }

    private void send(Activity activity, Request request, Boolean showLoading, Boolean closeLoading, Boolean showNetError) {
        this.activity = activity;
        this.closeLoading = Boolean.TRUE.equals(closeLoading);
        this.showNetError = Boolean.TRUE.equals(showNetError);
        // The popup exists only on BaseActivity, so other activities and a null activity get no
        // loading indicator.
        if (Boolean.TRUE.equals(showLoading) && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showBasePopupwindow();
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final String body;
                final int code = response.code();
                try {
                    // The body is read here, off the main thread, because string() performs the
                    // network read; the status code is captured first.
                    body = response.body().string();
                } catch (final IOException e) {
                    // Calls this callback's own onFailure, so a failed read ends in onError on the
                    // main thread like a network failure.
                    onFailure(call, e);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finishPull(call);
                        // For example a 404 becomes IOException("HTTP 404") and goes to
                        // errorhandle; the body is dropped and defeated is not called.
                        if (code < 200 || code >= 300) {
                            onError(call, new IOException("HTTP " + code));
                            return;
                        }
                        // Hides the popup only when the request asked for it, so a chain of
                        // requests can keep one popup up.
                        closeLoading();
                        // For {"resultType":1} optString turns the number into "1" and
                        // analysisData runs; a missing key or a body that is not JSON yields ""
                        // and goes to defeated.
                        if ("1".equals(resultType(body))) {
                            analysisData(body, 0);
                        } else {
                            defeated(body, 0);
                        }
                    }
                });
            }
        });
    }

    private static String resultType(String body) {
        try {
            return new JSONObject(body).optString("resultType");
        } catch (Exception e) {
            return "";
        }
    }

    private void closeLoading() {
        if (closeLoading && activity instanceof BaseActivity) {
            ((BaseActivity) activity).hidePopupwindow();
        }
    }

    /** The last argument of a request is the pull-to-refresh view or the adapter that asked for it: its refresh (and load-more) ends with the reply. */
    private static void finishPull(Call call) {
        // The tag is checked against three view types in order; any other tag, including null, is
        // ignored.
        if (call.request().tag() instanceof PullToRefreshBase) {
            ((PullToRefreshBase<?>) call.request().tag()).onRefreshComplete();
        } else if (call.request().tag() instanceof RefreshLayout) {
            ((RefreshLayout) call.request().tag()).finishRefresh().finishLoadmore();
        } else if (call.request().tag() instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter<?, ?>) call.request().tag()).loadMoreComplete();
        }
    }

    private void onError(Call call, Exception e) {
        finishPull(call);
        // Hidden on every error, whatever the closeLoading flag says.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hidePopupwindow();
        }
        if (showNetError && activity != null) {
            ToastHelper.showToast(activity, "网络连接失败，请检查网络");
        }
        errorhandle(call, e, 0);
    }

    /**
     * 下载到 dir/fileName：downloadInProgress 报进度，完成后 downloadFile，失败 downloadErrorFile
     */
    public void downloadFile(String url, final String dir, final String fileName, Context context) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadErrorFile();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Created before the try so the catch can delete a partial file.
                final File file = new File(dir, fileName);
                try {
                    // A non-2xx status is turned into an IOException so it follows the same
                    // delete-and-report path.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final long total = response.body().contentLength();
                    // The result of mkdirs is not checked; if the folder can't be made, the
                    // FileOutputStream constructor throws an IOException and the catch handles it.
                    new File(dir).mkdirs();
                    InputStream in = response.body().byteStream();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        long sum = 0;
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            sum += len;
                            // Example: with total 20000 and full 8192-byte reads, progress is
                            // 0.4096, then 0.8192, then 1.0 after the last 3616 bytes; when
                            // contentLength is -1 (unknown) it stays 0.
                            final float progress = total > 0 ? sum * 1.0f / total : 0;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    downloadInProgress(progress, total);
                                }
                            });
                        }
                    } finally {
                        // Closing in finally releases the file even when a read or write fails,
                        // before the catch deletes it.
                        out.close();
                    }
                    in.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadFile(file, 0);
                        }
                    });
                } catch (IOException e) {
                    file.delete();
                    // This is the anonymous callback's onFailure, which posts downloadErrorFile to
                    // the main thread.
                    onFailure(call, e);
                } finally {
                    // Closing the body in finally releases the connection whether the copy
                    // succeeded or threw.
                    response.body().close();
                }
            }
        });
    }

    public void downloadFile2(String url, String dir, String fileName) {
        downloadFile(url, dir, fileName, null);
    }

    /**
     * 保存图片到相册目录并通知图库
     */
    public void saveImg(String url, String fileName, final Context context) {
        final String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/artfire";
        // An inner HttpCallback does the download so its overrides can broadcast and toast, then
        // forward to this outer instance's hooks through HttpCallback.this.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }

            @Override
            public void downloadFile(File file, int id) {
                // The media-scan broadcast makes the gallery index the new file; context is used
                // directly here, so saveImg needs a non-null one.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                ToastHelper.showToast(context, "图片已保存到" + file.getParent());
                HttpCallback.this.downloadFile(file, id);
            }

            @Override
            public void downloadErrorFile() {
                ToastHelper.showToast(context, "图片保存失败");
                HttpCallback.this.downloadErrorFile();
            }
        }.downloadFile(url, dir, fileName, context);
    }

    public void saveImg2(String url, String fileName, Context context) {
        saveImg(url, fileName, context);
    }
}
