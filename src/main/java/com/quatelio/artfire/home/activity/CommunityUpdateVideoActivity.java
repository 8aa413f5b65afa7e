/*
 * Lets the user publish a picked video with a title, body text and tags. On open, a background
 * task samples frames from the video and encodes them into a looping GIF saved to app storage.
 * Pressing submit runs sendVideoToOss as a chain: the cover JPEG, then the GIF, then the video
 * file. Each success stores its URL in videoObject and starts the next step, and the video step's
 * success calls sendService to post everything. addBitmaps is the state shared between the
 * sampling thread and the upload chain.
 */
package com.quatelio.artfire.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.common.utils.ToastUtil;
import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.select.bean.MediaInfo;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.views.flowLayoutview.FlowLayout;
import com.quatelio.artfire.views.flowLayoutview.TagAdapter;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

import iknow.android.utils.thread.BackgroundExecutor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own ResponseCallback, so the post from sendService reports back through
 * analysisData or errorhandle.
 */
public class CommunityUpdateVideoActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.iv_forward)
    ImageView ivForward;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.rl_add_label)
    RelativeLayout rlAddLabel;
    @BindView(R.id.flowlayout_search_item)
    TagFlowLayout flowlayoutSearchItem;

    @BindView(R.id.tv_add_tag)
    TextView tvAddTag;
    private Context mContext;
    /**
     * Tag beans returned by the tag picker, trimmed by addLable and shown as chips.
     */
    private ArrayList<CommunityAddLabelActivity.Lablebean> lableList;
    private MediaInfo mMediaInfo;
    /**
     * Collects the uploaded cover, GIF and video URLs; sendService adds size and duration and
     * nests it as videoInfo.
     */
    private JSONObject videoObject;

    private OssHelper ossUtil;
    private Bitmap bitmap;
    private ByteArrayOutputStream baos;
    /**
     * Tag ids as strings, rebuilt by addLable and sent by sendService.
     */
    private ArrayList<String> tagList = new ArrayList<>();
    private HomeRequestsImpl communityModel;
    /**
     * Written by the sampling thread and read on the main thread by the cover step, hence the
     * synchronized wrapper; entries follow sample time, so index 0 is the frame at the start
     * position.
     */
    private List<Bitmap> addBitmaps = Collections.synchronizedList(new ArrayList<Bitmap>());
    /**
     * Both are set by createGif before the file is written, so gifFile can be non-null while no
     * file exists; the GIF step checks exists() for that reason.
     */
    private File gifFile;
    private String gifPath;

    private ExitableLoadingDialog alertUtil = ExitableLoadingDialog.getInstance();

    /**
     * Opens this screen for a result with request code 1; the MediaInfo travels in a nested Bundle
     * under the "bundle" extra with key "video-file-path", the two keys onCreate reads back.
     */
    public static void call(Activity activity, MediaInfo mediaInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("video-file-path", mediaInfo);
        Intent intent = new Intent(activity, CommunityUpdateVideoActivity.class);
        intent.putExtra("bundle", bundle);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound after super.onCreate; the @BindView fields are null until this line runs.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mContext = this;
        lableList = new ArrayList<>();
        getTitleRightTv().setVisibility(View.VISIBLE);
        getTitleRightTv().setText(getString(R.string.string_submit));
        getTitleRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed in analysisData, errorhandle, an upload onError or when a
                // file cannot be read.
                alertUtil.show(mContext);
                // Starts the chain at the cover step; every later step is started by the previous
                // upload's success.
                sendVideoToOss(1);
            }
        });
        communityModel = new HomeRequestsImpl();
        Bundle extras = getIntent().getExtras();
        Bundle bundle = (Bundle) extras.get("bundle");
        mMediaInfo = bundle.getParcelable("video-file-path");
        ossUtil = new OssHelper();
        // Samples 5 frames from 0 to 2000 ms off the main thread: the interval is (2000 - 0) / (5
        // - 1) = 500 ms, giving frames at 0, 500, 1000, 1500 and 2000 ms, which then become the
        // GIF.
        startShootVideoThumbs(this, Uri.parse(mMediaInfo.filePath), 5, 0, 2 * 1000);

        videoObject = new JSONObject();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_update_video;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void wingetListener() {
        rlAddLabel.setOnClickListener(this);
        rlEdit.setOnClickListener(this);
        ivForward.setOnClickListener(this);
        edtContent.addTextChangedListener(new TextWatcher() {
            int lengthBefore = 0;
            int location = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lengthBefore = s.length();
                location = edtContent.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int lengthNow = s.toString().length();
                // Remaining is 300 minus the current length: 12 characters show 288, and the value
                // is not clamped, so 305 characters would show -5.
                int num = 300 - lengthNow;
                tvNum.setText("还剩" + num + "字");
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_edit:
                // Only makes the title field focusable; it neither requests focus nor opens the
                // keyboard.
                etTitle.setFocusable(true);
                break;
            case R.id.iv_forward:
                startActivity(new Intent(mContext, CommunityThemeActivity.class));

                break;
            case R.id.rl_add_label:
                // Request code 200 opens the tag picker; its reply is recognised in
                // onActivityResult by result code 5, not by this request code.
                startActivityForResult(new Intent(mContext, CommunityAddLabelActivity.class), 200);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles any request whose result code is 5 with data; the list needs at least two
        // entries, so a reply with one or none leaves the current tags as they are.
        if (resultCode == 5 && data != null) {
            ArrayList<CommunityAddLabelActivity.Lablebean> lablebeans = data.getParcelableArrayListExtra("list");
            if (lablebeans != null && lablebeans.size() > 1) {
                lableList.clear();
                lableList.addAll(lablebeans);
                addLable();
            }
        }
    }

    /**
     * Drops the last bean when two or more are held and hides the add-tag hint, otherwise shows
     * the hint; then rebuilds tagList and the chip adapter from the beans left. A returned list of
     * three beans keeps and shows two.
     */
    public void addLable() {
        if (lableList != null && lableList.size() > 1) {

            lableList.remove(lableList.size() - 1);
            tvAddTag.setVisibility(View.GONE);
        } else {
            tvAddTag.setVisibility(View.VISIBLE);
        }
        tagList.clear();
        for (int i = 0; i < lableList.size(); i++) {
            // Beans named exactly the "增加标签" literal still appear as chips but are not sent as
            // ids.
            if (!lableList.get(i).name.equals("增加标签")) {
                tagList.add(lableList.get(i).id + "");
            }
        }
        flowlayoutSearchItem.setAdapter(new TagAdapter<CommunityAddLabelActivity.Lablebean>(lableList) {
            @Override
            public View getView(FlowLayout parent, int position, CommunityAddLabelActivity.Lablebean o) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.add_label_select__item, flowlayoutSearchItem, false);
                tv.setText(getString(R.string.string_well) + o.name);
                return tv;

            }
        });
    }

    @Override
    public void analysisData(String url, Object data, int type) {
        // Only the post made by sendService closes the dialog here; responses for other url keys
        // are ignored.
        if (url.equals("COMMUNITY_THEME_LIST_URL")) {
            if (alertUtil != null) {
                alertUtil.dismiss(mContext);

            }
        }
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int id) {
        alertUtil.dismiss(mContext);
    }

    //type：1是截取第一帧上传，2是转gif上传后拿到url，3是传输视频
    public void sendVideoToOss(int type) {
        byte[] fileBytes = null;
        String objectKey = "";
        if (type == 1) {
            // With no sampled frames, for example when submit is pressed before sampling ends, the
            // cover is skipped and the chain moves on to the GIF.
            if (addBitmaps.size() < 1) {
                sendVideoToOss(2);
                return;
            }
            objectKey = OssPathUtils.buildVideoCoverPath("", "image");
            //上传第一帧缩略图
            baos = new ByteArrayOutputStream();
            addBitmaps.get(0).compress(Bitmap.CompressFormat.JPEG, 100, baos);
            fileBytes = baos.toByteArray();
            Log.e("TTTT", "Image ===" + objectKey);
        } else if (type == 2) {
            // A GIF that was never created or failed to write skips straight to the video upload.
            if (gifFile == null || !gifFile.exists()) {
                sendVideoToOss(3);
                return;
            }
            objectKey = OssPathUtils.buildVideoGifPath("", "gif");
            fileBytes = FileUtils2.readBytes(gifPath);
            Log.e("TTTT", "gif ===" + objectKey);
        } else if (type == 3) {
            objectKey = OssPathUtils.buildVideoPath("", "svideo");
            //上传文件
            fileBytes = FileUtils2.readBytes(mMediaInfo.filePath);
            Log.e("TTTT", "video ===" + objectKey);
        }
        // A file that cannot be read stops the chain here and closes the upload dialog.
        if (fileBytes == null || TextUtils.isEmpty(objectKey)) {
            alertUtil.dismiss(mContext);
            ToastUtil.showToast(mContext, "文件读取失败");
            return;
        }
        // One callback serves all three steps; the captured type picks the JSON key the URL is
        // stored under and which step comes next.
        ossUtil.uploadBytes(fileBytes, objectKey, new OssHelper.OssTransferCallback() {
            @Override
            public void onSuccess(final String url) {
                Log.e("TTTTT",type+"==短视频URL===onSuccess----" +
                        ">" + url);
                if (type == 1) {
                    try {
                        videoObject.put("videoCoverUrl", "" + url);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    sendVideoToOss(2);
                } else if (type == 2) {
                    try {
                        videoObject.put("videoGifUrl", "" + url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sendVideoToOss(3);
                    // Previews the uploaded GIF in the gif1 view after the video step has been
                    // started.
                    ImageLoader2.loadResizedUrl(url, (ImageView)findViewById(R.id.gif1));

                } else if (type == 3) {
                    try {
                        videoObject.put("videoUrl", "" + url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The video step's success is the only place the post is sent, with type "1"
                    // and the current title and body text.
                    sendService("1", etTitle.getText().toString(), edtContent.getText().toString());
                }
            }

            @Override
            public void onError() {
                // A failure shows a step-specific toast and then a second toast from a string
                // resource; no next step is called, so the chain stops.
                if (type == 1) {
                    ToastUtil.showToast(mContext, "缩略图上传有误");
                } else if (type == 2) {
                    ToastUtil.showToast(mContext, "GIF图上传有误");
                } else if (type == 3) {
                    ToastUtil.showToast(mContext, "视频上传有误");
                }
                alertUtil.dismiss(mContext);
                ToastUtil.showToast(mContext, getString(R.string.string_money));
                Log.e("TTTTT", "短视频URL===onError----" + ">" + type);
            }
        });
    }

    /**
     * 生成 gif
     *
     * @param name  ：String 生成 gif 的名称
     * @param delay ：int 图片间的延迟
     */
    private void createGif(String name, int delay) {
        //开始转换 gif
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        AnimatedGifEncoder localGifEncoder = new AnimatedGifEncoder();
        localGifEncoder.start(bos);
        // setRepeat(0) makes the GIF loop without end, and setDelay gives each frame delay
        // milliseconds, 500 from the caller.
        localGifEncoder.setRepeat(0);
        localGifEncoder.setDelay(delay);
        for (int i = 0; i < addBitmaps.size(); i++) {
            localGifEncoder.addFrame(addBitmaps.get(i));
        }
        localGifEncoder.finish();
        //生成 gif 图
        File pulseGifPath = new File(AppConfig.videoStoragePath);
        if (!pulseGifPath.exists())
            pulseGifPath.mkdir();
        // The name passed in already ends in "gif", so the file is named like <millis>gif.gif.
        gifPath = AppConfig.videoStoragePath + File.separator + name + ".gif";
        gifFile = new File(gifPath);
        // try-with-resources closes fos; on an IOException the path fields stay set but the file
        // may be missing.
        try (FileOutputStream fos = new FileOutputStream(gifPath)) {
            bos.writeTo(fos);
            bos.flush();
            fos.flush();
            bos.close();
            Log.e("TTTT", "gifPath === " + gifPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageLoader2.loadResizedUrl(gifPath, (ImageView)findViewById(R.id.gif2));
    }

    /**
     * On BackgroundExecutor, grabs totalThumbsCount frames spread evenly from startPositionMs to
     * endPositionMs, scales them into addBitmaps, releases the retriever, then builds the GIF from
     * whatever frames were kept. totalThumbsCount must be at least 2, because the interval divides
     * by count minus one.
     */
    private void startShootVideoThumbs(final Context context, final Uri videoUri, final int totalThumbsCount, final long startPositionMs, final long endPositionMs) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                Log.e("TTTT", "-----------------------");
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(context, videoUri);
                    // Retrieve media data use microsecond
                    long interval = (endPositionMs - startPositionMs) / (totalThumbsCount - 1);
                    for (long i = 0; i < totalThumbsCount; ++i) {
                        long frameTime = startPositionMs + interval * i;
                        // OPTION_CLOSEST asks for the frame nearest the time rather than the
                        // nearest key frame; a null frame is skipped, so fewer than
                        // totalThumbsCount frames may be kept.
                        Bitmap srcBitmap = retriever.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                        if (srcBitmap != null) {
                            Bitmap bitmap = null;
                            try {
                                // Scaled to the MediaInfo width and height; a failure here drops
                                // only this frame.
                                bitmap = Bitmap.createScaledBitmap(srcBitmap, mMediaInfo.width, mMediaInfo.height, false);
                                addBitmaps.add(bitmap);
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                            Log.e("TTTT", frameTime + "--i ====" + i + "---endPosition - startPosition-=" + (endPositionMs - startPositionMs) + "-----interval-" + interval);
                        }
                    }
                } catch (final Throwable e) {
                    // A failure while sampling is logged; the frames taken so far are kept.
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }

                //转 gif
                String gifName = System.currentTimeMillis() + "gif";
                createGif(gifName, 500);
            }
        });
    }

    /**
     * Builds the post body from AppConfig's userUmiid, userUtoken and appType, plus type, title,
     * content, contentType "2", tag ids when any were picked, and videoObject as videoInfo with
     * duration, height and width added as strings. tagList.toString() sends ids as text such as
     * "[3, 7]". A JSONException is only logged, and the body built so far is still posted.
     */
    public void sendService(String type, String title, String content) {
        JSONObject parmas = new JSONObject();
        try {
            parmas.put("umiid", AppConfig.userUmiid);
            parmas.put("utoken", AppConfig.userUtoken);
            parmas.put("client", AppConfig.appType);
            parmas.put("type", type);
            parmas.put("title", title);
            parmas.put("contentType", "2");
            parmas.put("content", content);
            if (tagList != null && tagList.size() > 0) {
                parmas.put("tagList", tagList.toString());
            }
            videoObject.put("videoDuration", "" + mMediaInfo.duration);
            videoObject.put("imgHeight", "" + mMediaInfo.height);
            videoObject.put("imgWidth", "" + mMediaInfo.width);
            parmas.put("videoInfo", videoObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts with this activity as callback; the url key is the one analysisData checks before
        // closing the dialog.
        communityModel.postUrl(this, "COMMUNITY_THEME_LIST_URL", parmas, false, true, true, null);
    }


}
