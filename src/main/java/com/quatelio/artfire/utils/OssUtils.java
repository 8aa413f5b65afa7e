/*
 * Wraps one shared Aliyun OSS client that uploads bytes and images and downloads objects into a
 * local cache file. JoinOSS builds the client with a federation credential provider, and that
 * provider gets its token from GetOSSAutograph, a blocking HTTP call that sends the stored user id
 * and token. getOss, UploadOSS, downloadFileOSS and send build the client first if it is still
 * null, while getUrl uses it as it is. Uploads report back through a SendListener or through
 * Handler messages. Downloads report progress and completion through Handler messages and keep
 * their state in instance fields.
 */
package com.quatelio.artfire.utils;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lzy.imagepicker.bean.ImageItem;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.goToClass.bean.SendDiscussBean;
import com.quatelio.artfire.network.APIProtocol;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Response;

import org.json.JSONObject;

public class OssUtils {
    /**
     * Callback for UploadOSS: onSuccess receives the public URL of the stored object and onError
     * is called when the upload fails; neither is called when the data is null.
     */
    public interface SendListener {
        void onSuccess(String imgurl);

        void onError();
    }

    private ProgressDialog progressDialog = null;
    /**
     * Static, so every OssUtils instance shares one client; each JoinOSS call replaces it.
     */
    private static OSS oss;
    private boolean iserror = false;

    /**
     * Runs a synchronous GET on the calling thread, so it must not run on the Android main thread.
     * Returns the raw response body, or null without sending any request when Globals.USER_UMIID
     * is empty.
     */
    public String GetOSSAutograph() throws IOException {
        String myresponse = null;
        if (!TextUtils.isEmpty(Globals.USER_UMIID)) {
            // The query is appended straight to GET_OSS_AUTOGRAPH, so that constant must end where
            // a parameter can begin; with id 7, token t and client c the tail is
            // umiid=7&utoken=t&client=c.
            String baseURL = APIProtocol.GET_OSS_AUTOGRAPH + "umiid=" + Globals.USER_UMIID + "&utoken=" + Globals.USER_UTOKEN + "&client=" + Globals.CLIENT;
            Response response = OkHttpUtils.get().url(baseURL).build().execute();
            myresponse = response.body().string();
        }
        return myresponse;
    }

    /**
     * Returns the shared client and builds it on first use.
     */
    public OSS getOss() {
        if (oss == null) {
            JoinOSS();
        }
        return oss;
    }

    /**
     * Signs a GET URL that stays valid for 24*60*60 = 86400 seconds, one day. If signing throws,
     * including when no client has been built yet, it returns null.
     */
    public String getUrl(String bucket, String object) {
        String url = null;
        try {
            url = oss.presignConstrainedObjectURL(bucket, object, 24 * 60 * 60);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * The endpoint comes from the artfire.server system property and falls back to the built-in
     * endpoint; credentials come from the provider below.
     */
    public void JoinOSS() {
        String endpoint = System.getProperty("artfire.server", "https://oss-cn-beijing.aliyuncs.com");
        // The SDK asks this provider for temporary credentials, and each getFederationToken call
        // makes a fresh GetOSSAutograph request.
        OSSCredentialProvider credetialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                OSSFederationToken token = null;
                try {
                    String s = GetOSSAutograph();
                    if (!TextUtils.isEmpty(s)) {
                        // Expects all four credential fields under an appendData object; a missing
                        // field, bad JSON or a failed request is caught below and leaves token
                        // null.
                        JSONObject json = new JSONObject(s);
                        String expiration = json.getJSONObject("appendData").getString("Expiration");
                        String sk = json.getJSONObject("appendData").getString("AccessKeySecret");
                        String ak = json.getJSONObject("appendData").getString("AccessKeyId");
                        String securityToken = json.getJSONObject("appendData").getString("SecurityToken");
                        token = new OSSFederationToken(ak, sk, securityToken, expiration);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Null when the user id is empty or when any step above failed.
                return token;
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        oss = new OSSClient(Globals.context, endpoint, credetialProvider, conf);
    }

    /**
     * oss上传
     *
     * @data本地数据
     * @testObject上传到OSS服务器的名称
     */
    public void UploadOSS(byte[] data, final String testObject, final SendListener listener) {
        // A null array only shows a toast, and the listener is never called, so a caller waiting
        // on it gets no answer.
        if (data == null) {
            ToastHelper.showTopToast(Globals.context, "data出错~~~~~~~~~");
        } else {
            if (oss == null) {
                JoinOSS();
            }

            byte[] uploadData = new byte[1024 * 100];
            Random random = new Random();
            random.nextBytes(uploadData);
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(Globals.BUCKETNAME, testObject, data);
            // 异步上传
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Reports an unsigned URL built from the bucket and key, not a time-limited
                    // signed one like getUrl's.
                    listener.onSuccess(oss.presignPublicObjectURL(Globals.BUCKETNAME, testObject));
                    Log.i("onSuccess===", oss.presignPublicObjectURL(Globals.BUCKETNAME, testObject));
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // The listener gets no detail; the client and service exceptions go only to
                    // the log.
                    listener.onError();
                    Log.i("onFailure===", "PutObjectRequest=" + request.toString() + "=====ClientException=" + clientExcepion + "===ServiceException=" + serviceException);
                }
            });
        }
    }

    /**
     * inputStream, mediaLength, readSize and localUrl hold the state of the download in progress,
     * so a second downloadFileOSS call on the same instance overwrites them.
     */
    private InputStream inputStream;
    /**
     * Handler message codes: VIDEO_STATE_UPDATE carries readSize and mediaLength after each chunk,
     * and CACHE_VIDEO_END carries localUrl once the file is complete. The receiving Handler must
     * use the same values.
     */
    private static final int VIDEO_STATE_UPDATE = 0;// 视频状态为更新
    private static final int CACHE_VIDEO_END = 3;  //视频缓冲结束
    private TextView tvcache;
    private VideoView mVideoView;
    private int errorCnt = 0;

    private int curPosition = 0;// 视频当前播放时间
    private long mediaLength = 0;// 视频文件长度
    private long readSize = 0;// 已经从网络读取视频的大小
    private String objectname;// 视频文件缓存的名称
    private String localUrl;// 本地地址

    /**
     * Downloads an object into a new file under filename/VideoCache and reports to handler.
     * filename is used as a directory, url is only stored in the videofileinfo row, and db must be
     * writable. A failed request, an unknown length or a read or write error ends the download
     * without a CACHE_VIDEO_END message.
     */
    public void downloadFileOSS(String bucketName, final String Objectkey, final String filename, final Handler handler, final String url, final SQLiteDatabase db) {
        if (oss == null) {
            JoinOSS();
        }
        GetObjectRequest get = new GetObjectRequest(bucketName, Objectkey);

        oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功

                byte[] buffer;
                Log.d("Content-Length", "" + result.getContentLength());

                inputStream = result.getObjectContent();
                // getContentLength is -1 when the length is unknown; the else branch below handles
                // that case without copying anything.
                mediaLength = result.getContentLength();
                buffer = new byte[4096];
                FileOutputStream out = null;
                // localUrl is kept on the instance and gets a new cache file name for each download.
                localUrl = filename + "/VideoCache/" + System.currentTimeMillis() + ".mp3";
                File cacheFile = new File(localUrl);
                // Creates the VideoCache directory on first use. A createNewFile failure is only
                // logged; the FileOutputStream below then creates the file itself or fails.
                if (!cacheFile.exists()) {
                    cacheFile.getParentFile().mkdirs();
                    try {
                        cacheFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The cache file is new for each download, so readSize starts at its length, 0.
                readSize = cacheFile.length();
                try {
                    // Opened in append mode, but because the file is new and empty, writing starts
                    // at its beginning.
                    out = new FileOutputStream(cacheFile, true);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                    // Gives up without any handler message when the file cannot be opened.
                    return;
                }
                if (mediaLength != -1) {
                    try {
                        int len;
                        // Copies in chunks of at most 4096 bytes. For example, a 10000-byte object
                        // typically yields updates with readSize 4096, 8192 and 10000, each paired
                        // with mediaLength 10000.
                        while ((len = inputStream.read(buffer)) != -1) {
                            try {
                                out.write(buffer, 0, len);
                                readSize += len;
                                Message msg = new Message();
                                Bundle b = new Bundle();// 存放数据
                                b.putLong("readSize", readSize);
                                b.putLong("mediaLength", mediaLength);
                                msg.setData(b);
                                msg.what = VIDEO_STATE_UPDATE;
                                handler.sendMessage(msg);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Rethrows as IOException so the outer catch ends the copy and
                                // skips both the database row and the end message.
                                throw new IOException(e);
                            }
                        }
                        //缓存结束时添加本地数据库
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("neturl", url);
                        contentValues.put("localname", localUrl);
                        // insert returns -1 on failure instead of throwing, so CACHE_VIDEO_END is
                        // still sent after a failed insert.
                        db.insert("videofileinfo", null, contentValues);
                        //发送handler
                        Message msg = new Message();
                        Bundle b = new Bundle();// 存放数据
                        b.putString("localUrl", localUrl);
                        msg.setData(b);
                        msg.what = CACHE_VIDEO_END;
                        handler.sendMessage(msg);
                        inputStream.close();
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Closes both streams on every path through the copy, including after an
                        // IOException.
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                            }
                        }

                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                            }
                        }
                    }


                } else {
                    // Unknown length: the empty cache file stays on disk and no message is sent.
                    try {
                        out.close();
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Failures only reach the log; the handler is not told.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * oss上传
     */
    public void send(final ArrayList<ImageItem> selImageList, final String testObject, final List<SendDiscussBean> list, final Handler handler) {
        // Uploads the images in selImageList one at a time, in list order, by calling itself from
        // each success callback. Each step handles element 0, adds its SendDiscussBean to list and
        // removes it from selImageList, so both lists passed in change. An empty selImageList
        // sends SEND_IM; the first failure sends SEND_FAILURE and stops.
        if (oss == null) {
            JoinOSS();
        }
        if (selImageList.size() != 0) {
            int size = selImageList.size();
            // The key is testObject plus the remaining count, so keys differ within one batch:
            // with testObject "a" and three images the uploads go to a3, a2 and a1.
            final String ossname = testObject + "" + size;
            final SendDiscussBean sendDiscussBean = new SendDiscussBean();
            byte[] uploadData = new byte[1024 * 100];
            Random random = new Random();
            random.nextBytes(uploadData);

            // Rotates the decoded bitmap by the degree read from the file, saves it under ossname
            // and reloads it through ImageUtil.getimage; the stored height and width come from the
            // reloaded bitmap.
            int degree = ImageRotateUtils.readPictureDegree(selImageList.get(0).path);
            Bitmap rawBitmap = BitmapFactory.decodeFile(selImageList.get(0).path);
            Bitmap bitmap = ImageRotateUtils.rotateBitmap(rawBitmap, degree);
            File imageFile = ImageUtil.saveBitmap(bitmap, ossname);
            bitmap = ImageUtil.getimage(imageFile.getPath());
            sendDiscussBean.setImageh("" + bitmap.getHeight());
            sendDiscussBean.setImagew("" + bitmap.getWidth());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Re-encodes as JPEG at quality 100 and uploads the whole byte array in one request.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] data = baos.toByteArray();

            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(Globals.BUCKETNAME, ossname, data);
            // 异步上传
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The bean gets an unsigned public URL and uses the object key as its group
                    // id.
                    sendDiscussBean.setImageurl(oss.presignPublicObjectURL(Globals.BUCKETNAME, ossname));
                    sendDiscussBean.setGroupid(ossname);
                    list.add(sendDiscussBean);
                    selImageList.remove(0);
                    // The recursion starts again from the SDK callback, so only one upload is in
                    // flight until selImageList is empty.
                    send(selImageList, testObject, list, handler);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Images uploaded earlier stay in list, and the failed image stays at index 0
                    // of selImageList.
                    Message message = new Message();
                    message.what = AppMessageValues.SEND_FAILURE;
                    handler.sendMessage(message);
                    Log.i("", "");
                }
            });
        } else {
            // Also reached when the list is empty on the first call, so SEND_IM then arrives
            // without any upload.
            Message message = new Message();
            message.what = AppMessageValues.SEND_IM;
            handler.sendMessage(message);
        }
    }
}
