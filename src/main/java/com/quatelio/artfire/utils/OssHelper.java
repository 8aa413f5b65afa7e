/*
 * Wraps the OSS SDK for uploading bytes, files and a batch of picked images, and for downloading a
 * video to a local cache. One static OSS client, shared by every instance, is built lazily by
 * initClient. Its credential provider fetches temporary credentials through requestStsInfo and
 * turns the reply's appendData fields into a federation token. Uploads report through
 * OssTransferCallback or Handler messages. downloadVideo streams an object into a file, posts
 * progress and finish messages, and records the URL-to-file pair in SQLite. Download state lives
 * in instance fields shared by every call on the same instance.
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
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lzy.imagepicker.bean.ImageItem;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.goToClass.bean.SendDiscussBean;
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

import org.json.JSONObject;

public class OssHelper {
    private ProgressDialog progressDialog = null;
    private InputStream inputStream;
    private long mediaLength=0;

    private boolean running = false;
    private long downloadedBytes = 0;
    private String localPath;
    private int downloadState = 0;
    private TextView textView;
    private VideoView videoView;
    private int errorCount =0;

    private String fileName;
    private static final int MSG_PROGRESS = 0;
    private static final int MSG_FINISHED = 3;

    /**
     * Static, so getClient, the uploads and downloadVideo share one client; each initClient call
     * replaces it.
     */
    private static OSS ossClient;
    /**
     * Blocking call: OkHttp's execute() runs on the calling thread. Returns null without any
     * request when AppConfig.userUmiid is empty.
     */
    public String requestStsInfo() throws IOException {
        String response =null;
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            // The user id, token and client type travel in the query string; the raw JSON reply
            // goes back to the credential provider.
            String url=ApiUrls.getOssSignUrl +
                    "umiid=" + AppConfig.userUmiid +
                    "&utoken=" + AppConfig.userUtoken +
                    "&client=" + AppConfig.appType;
            response = OkHttpUtils.get().url(url).build().execute().body().string();//返回的Json字符串response
        }
        return response;
    }

    public OSS getClient(){
       if (ossClient==null){
           initClient();
       }
        return ossClient;
    }

    /**
     * Signs the object for 24 hours (3600 × 24 = 86400 s). Expects a client already built; any
     * failure is printed and null is returned.
     */
    public String getSignedUrl(String BUCKET_NAME, String objectKey){
        String url = null;
        try {
            long expiration = 3600 * 24;//1天
            url = ossClient.presignConstrainedObjectURL(BUCKET_NAME, objectKey, expiration);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return url;
    }
   public void initClient() {
        // The SDK asks this provider for credentials when it needs them. It makes the blocking
        // requestStsInfo call and reads AccessKeyId, AccessKeySecret, SecurityToken and Expiration
        // from appendData. An empty user id, an empty reply or any parse error yields null.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    String response=requestStsInfo();
                    if (TextUtils.isEmpty(response))
                        return null;
                    JSONObject jsonObject = new JSONObject(response);
                    String expiration= jsonObject.getJSONObject("appendData").getString("Expiration");
                    String accessKeySecret= jsonObject.getJSONObject("appendData").getString("AccessKeySecret");
                    String accessKeyId= jsonObject.getJSONObject("appendData").getString("AccessKeyId");
                    String securityToken= jsonObject.getJSONObject("appendData").getString("SecurityToken");
                    return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };


        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // The endpoint comes from the artfire.server system property, with a built-in default when
        // the property is unset.
        ossClient = new OSSClient(AppConfig.appContext, System.getProperty("artfire.server", "https://oss-cn-beijing.aliyuncs.com"), credentialProvider, conf);
    }

    /**
     * Null data shows a toast and returns without calling the callback. On success the callback
     * receives a public URL built locally from bucket and key, not taken from the put result;
     * failure calls onError with no details. Both callbacks run when the asynchronous put
     * finishes.
     */
    public void uploadBytes(final byte[] data, final String objectKey, final OssTransferCallback callback){
        if (data==null){
            ToastHelper.showTopToast(AppConfig.appContext,"data出错~~~~~~~~~");
            return;
        }
        if (ossClient==null){
            initClient();
        }

        byte[] content = new byte[1024*100];
        Random random = new Random();
        random.nextBytes(content);
        PutObjectRequest put = new PutObjectRequest(AppConfig.fileBucketName, objectKey, data);

        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.onSuccess(ossClient.presignPublicObjectURL(AppConfig.fileBucketName, objectKey));
                Log.i("onSuccess===",ossClient.presignPublicObjectURL(AppConfig.fileBucketName, objectKey));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                callback.onError();
                Log.i("onFailure===","PutObjectRequest="+request.toString()+"=====ClientException="+clientExcepion+"===ServiceException="+serviceException);
            }
        });
    }

    /**
     * Uploads the file at filePath (an avatar, a photo) as objectKey; the callback as uploadBytes'.
     */
    public void uploadFile(final String filePath, final String objectKey, final OssTransferCallback callback) {
        if (ossClient == null) {
            initClient();
        }
        // The SDK reads the file from filePath itself; no bytes are loaded here.
        PutObjectRequest put = new PutObjectRequest(AppConfig.fileBucketName, objectKey, filePath);
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.onSuccess(ossClient.presignPublicObjectURL(AppConfig.fileBucketName, objectKey));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                callback.onError();
            }
        });
    }

    /**
     * On success, writes the whole object into a new timestamped file under cacheDir/VideoCache,
     * posting MSG_PROGRESS after every chunk with readSize and mediaLength. It then inserts neturl
     * and localname into videofileinfo and posts MSG_FINISHED with localUrl. Any failure (the
     * request, opening the file, a read or a write) only logs: the handler gets no message and
     * nothing is inserted.
     */
    public void downloadVideo(final String bucketName,final String objectKey,final String cacheDir,
                                     final Handler handler,final String neturl,final SQLiteDatabase db){
        if (ossClient==null){
            initClient();
        }
        GetObjectRequest get = new GetObjectRequest(bucketName, objectKey);
        ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                Log.d("Content-Length", "" + result.getContentLength());
                // 获取OSS返回输入流
                inputStream =  result.getObjectContent();
                mediaLength = result.getContentLength();
                // If every read fills the 4096-byte buffer, a 10,000-byte object gives reads of
                // 4096, 4096 and 1808, so progress reports readSize 4096, 8192 and 10000.
                byte[] buffer = new byte[4096];
                // localPath is kept on the instance and gets a new file name for each download.
                localPath = cacheDir+"/VideoCache/"+System.currentTimeMillis() + ".mp3";
                File file = new File(localPath);
                // Creates VideoCache on first use; a createNewFile failure is only logged, and
                // opening the stream below then decides.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // 从头写入整个对象
                downloadedBytes = 0;
                FileOutputStream fos = null;
                try {
                    // The request fetches the whole object, so the file is written from the start.
                    fos = new FileOutputStream(file, false);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                    return;
                }
                int ch = 0;
                // A content length of -1 means the length is unknown; progress then reports -1.
                    try {

                        while ((ch = inputStream.read(buffer)) != -1) {
                            try {
                                fos.write(buffer, 0, ch);
                            downloadedBytes += ch;

                            Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putLong("readSize", downloadedBytes);
                        bundle.putLong("mediaLength", mediaLength);
                        message.setData(bundle);
                        message.what = MSG_PROGRESS;
                        // A fresh Message and Bundle for each chunk, since a Message already sent
                        // must not be reused.
                        handler.sendMessage(message);
                   }catch (Exception e){
                        e.printStackTrace();
                        // Rethrowing as IOException moves a write failure to the outer catch,
                        // which skips the insert and MSG_FINISHED.
                        throw new IOException(e);
                        }
                        }
                        // 存入到本地数据库
                        ContentValues values = new ContentValues();
                        values.put("neturl", neturl);
                        values.put("localname", localPath);
                        db.insert("videofileinfo",null,values);
                        Message message = new Message();
                        // 设置bundle数据，这里面存的就是下载成功的视频路径
                        Bundle bundle = new Bundle();
                        bundle.putString("localUrl", localPath);
                        message.setData(bundle);
                        message.what = MSG_FINISHED;
                        handler.sendMessage(message);
                        inputStream.close();
                        fos.close();
                    } catch (IOException e) {

                        e.printStackTrace();
                    } finally {
                        // Closes both streams on every path once the file is open, including read
                        // and write failures; close errors are ignored.
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {

                        }
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (IOException e) {

                        }
                    }
            }
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Only logs; the caller's handler gets no failure message.
                if (clientExcepion != null) {
                    // 这里主要处理本地异常，如网络异常等、连接超时等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 这里主要处理服务端异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Uploads the list one image at a time by recursion from the success callback. Each success
     * adds a SendDiscussBean with URL, key, width and height to imagelist, removes the first image
     * and calls again, until an empty list posts SEND_IM. A failure posts SEND_FAILURE and ends
     * the chain, leaving finished entries in imagelist and the rest in images. Both lists are
     * changed in place.
     */
    public void uploadImages(final ArrayList<ImageItem> images, final String path, final List<SendDiscussBean> imagelist,final Handler handler ){

        if (ossClient==null){
            initClient();
        }
        if (images.size()==0) {
            Message message = new Message();
            message.what = AppMessageValues.SEND_IM;
            handler.sendMessage(message);
           return;
        }
        // Keys are path plus the number of images left, so a three-image batch uses path3, path2,
        // then path1. Each key is unique only because the list shrinks by one per step.
        final String objectKey = path+images.size();
        final SendDiscussBean item = new SendDiscussBean();

        byte[] content = new byte[1024*100];
        Random random = new Random();
        random.nextBytes(content);
        // Each image is rotated by the degree ImageRotateUtils reports for its path, saved under
        // objectKey and reloaded sampled; the sampled bitmap's size is what goes into the bean.
        int degree = ImageRotateUtils.getRotateDegree(images.get(0).path);
        Bitmap bm=BitmapFactory.decodeFile(images.get(0).path);
        Bitmap newbm=ImageRotateUtils.rotateBitmap(bm, degree);
        Bitmap bitmap = ImageUtil.loadSampledBitmap(ImageUtil.saveBitmapFile(newbm,objectKey).getPath());
        item.setImageh(bitmap.getHeight()+"");
        item.setImagew(bitmap.getWidth()+"");
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        // Re-encodes at JPEG quality 100; these bytes, not the original file, are uploaded.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[]uploadData = baos.toByteArray();
        PutObjectRequest put = new PutObjectRequest(AppConfig.fileBucketName, objectKey, uploadData);
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                item.setImageurl(ossClient.presignPublicObjectURL(AppConfig.fileBucketName, objectKey));
                item.setGroupid(objectKey);
                imagelist.add(item);
                images.remove(0);
                uploadImages(images,path,imagelist,handler);
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Message message=new Message();
                message.what=AppMessageValues.SEND_FAILURE;
                handler.sendMessage(message);
                Log.i("", "");
            }
        });
    }



    /**
     * onSuccess receives the public object URL; onError carries no details.
     */
    public interface OssTransferCallback{
        void onSuccess(String url);
        void onError();
    }

}
