/*
 * Builds and submits a community post made of a title, a description, either several images or one
 * short video, tags and related courses, either new or an edit of existing work. onCreate fills
 * the screen from intent extras, from picker results, or from a draft kept in SharedPreferences,
 * and videoOrPhoto records which media kind is active. On submit, images go through sendOss, which
 * uploads them one at a time through OssHelper and then calls sendService. A video goes through
 * sendVideoToOss, which uploads the cover, the GIF and the video file in that order and then calls
 * sendVideoService. Both post under the tag "COMMUNITY_THEME_LIST_URL", and analysisData handles
 * the reply by posting EventBus events, clearing the draft, opening the share screen and
 * finishing. Leaving the screen goes through saveDialog, which either saves or clears the draft.
 */
package com.quatelio.artfire.home.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import com.aliyun.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.preview.PreviewCutVideoActivity;
import com.quatelio.artfire.alishort.select.AliShortActivity;
import com.quatelio.artfire.alishort.select.bean.MediaInfo;
import com.quatelio.artfire.aliyun.event.ItemInfo;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.home.adapter.CommunityEditCourseTagAdapter;
import com.quatelio.artfire.home.adapter.CommunityEditImagePickerAdapter;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.home.bean.SendCommunityBean;
import com.quatelio.artfire.share.ShareEditWorkActivity;
import com.quatelio.artfire.utils.GlideImageLoader;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.PermissionUtils;
import com.quatelio.artfire.utils.ActionTracker;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageRotateUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.views.MyDialog;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * -编辑社区信息
 */

public class CommunityEditActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {


    /**
     * View fields are filled by ButterKnife.bind in onCreate, so they are null until that call and
     * must not be read earlier.
     */
    @BindView(R.id.iv_forward)
    ImageView ivForward;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.rv_edit_course)
    RecyclerView rvEditCourse;
    @BindView(R.id.recycler_std)
    RecyclerView recyclerStd;
    @BindView(R.id.tv_add_tag)
    TextView tvAddTag;
    @BindView(R.id.flowlayout_search_item)
    TagFlowLayout flowlayoutSearchItem;
    @BindView(R.id.rl_add_label)
    RelativeLayout rlAddLabel;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.rl_edit_course)
    RelativeLayout rlEditCourse;
    /**
     * Shows how many characters are left out of 300, updated by the TextWatcher set up in
     * wingetListener.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Scratch reference reused each time onCreate turns an incoming tag into a Lablebean before
     * adding it to lableList.
     */
    private CommunityAddLabelActivity.Lablebean lablebeans;
    /**
     * Tags shown in the flow layout. They are passed to CommunityAddLabelActivity for editing,
     * written to the draft as JSON, and turned into tagList ids by addLable.
     */
    private ArrayList<CommunityAddLabelActivity.Lablebean> lableList;
    /**
     * Related courses shown in rvEditCourse. A single entry named string_to_relate_course with
     * type "-1" stands for "no course", and both payload builders leave appendInfo out in that
     * case.
     */
    private ArrayList<CommunityEditCourseActivity.CourseBean> courseList;
    /**
     * Tag ids as strings, rebuilt from lableList by every addLable call and sent as the tagList
     * array in both payloads.
     */
    private ArrayList<String> tagList = new ArrayList<>();
    private CommunityEditCourseTagAdapter mCommunityEditCourseTagAdapter;
    /**
     * Taken from the "id" extra. When it was never set, Android's JSONObject.put with a null value
     * leaves the tudId key out of the payload.
     */
    private String tudId;
    /**
     * Loading dialog shown when a submit starts and dismissed on an upload error, a request error
     * or a parsed reply.
     */
    private ExitableLoadingDialog alertUtil;
    private OssHelper ossUtil;
    /**
     * Entry for the image at index num. The upload callback writes the URL into this field, so it
     * must still refer to that entry when the callback runs, which holds because uploads run one
     * after another.
     */
    private SendCommunityBean sendDiscussBean;
    /**
     * One SendCommunityBean per image in selImageList order, recreated before each image submit so
     * a failed earlier attempt leaves nothing behind.
     */
    private List<SendCommunityBean> list;
    /**
     * Index into selImageList of the image sendOss is handling. It is set to 0 before each image
     * submit and advanced only after the current image is done.
     */
    private int num;
    /**
     * JPEG bytes of the local image being uploaded, produced from baos in sendOss.
     */
    private byte[] byteArray;
    private Bitmap bitmap;
    private ArrayList<ImageItem> imagess;
    /**
     * The same list object is handed to the image adapter in initRecycle, so adapter deletions and
     * drag reordering change it directly. In video mode it holds a single thumbnail item.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的图片
    private CommunityEditImagePickerAdapter adapter;
    private Context mContext;
    /**
     * Non-null only when the screen was opened to edit existing work. It switches submit to the
     * image path with post type "2".
     */
    private List<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean> imgList;
    /**
     * Read from the "max" extra with a default of 9. It limits the picker and the adapter grid.
     */
    private int maxImgCount;//图片最大选择数
    private ByteArrayOutputStream baos;
    /**
     * Post type sent for a new image post; edits send "2" and videos send "1".
     */
    private String mtype = "1";
    /**
     * Collects the cover, GIF and video URLs from the upload chain, then the duration and size,
     * and is sent as videoInfo.
     */
    private JSONObject videoObject;//保存视频对象
    /**
     * Set to 1 by any video result, to 2 by image results and setImgList, and back to -1 when a
     * delete empties the grid. Submit, the picker limits and the draft all branch on it.
     */
    private int videoOrPhoto = -1;//1代表短视频，2代表图片，-1代表没有
    HomeRequestsImpl model;
    /**
     * Value of the "where" extra. After a successful post, "userHome" sends an ItemInfo with index
     * 6 and "homepage" sends one with index 5.
     */
    private String mWhere;
    private ImageItem imageItem;
    private String mTagName;
    private String mTagId;
    /**
     * When the "judge" extra is true, the picker is opened for one photo with images only.
     */
    private boolean mJudge;
    private MediaInfo mMediaInfo;
    private ByteArrayOutputStream videoBaos;
    /**
     * Set when imgList arrived. Like mJudge, it keeps the picker to images only.
     */
    private boolean isEdit = false;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Spinner that blocks the back key, shown while video frames are extracted and the GIF is
     * written. createGif closes it.
     */
    private ProgressDialog gifProgress;
    private File mGifFile;
    /**
     * Path of the last GIF written, or the one restored from a draft. sendVideoToOss(2) uploads it
     * if the file exists.
     */
    private String gifPath;
    /**
     * Set to true when a drag starts and to false once the "不可替换" toast has been shown, so the
     * toast appears once per drag.
     */
    private boolean isMove;
    /**
     * Course context from the intent. mCourseType, mCourseId and mSectionId are added to either
     * payload only when they are non-empty.
     */
    private String mCourseType;
    private String mCourseId;
    private String mSectionId;

    /**
     * 创建Gif
     */
    private void createGif(final String gifName, final int gifWH) {
        // Writes the encoded buffer to videoStoragePath/gifName.gif. It records that path in
        // gifPath and in mMediaInfo.gifPath, which saveMessage persists, and then closes
        // gifProgress, which a failed write closes too. The caller passes a name built from the current time, so each run writes a
        // new file.
        ByteArrayOutputStream gifbaos = new ByteArrayOutputStream();
        AnimatedGifEncoder gifEncoder = new AnimatedGifEncoder();
        // The encoder writes into the in-memory buffer first. The file is written only after
        // finish, so a failed file write does not affect encoding.
        gifEncoder.start(gifbaos);
        // With Glide's AnimatedGifEncoder, a repeat count of 0 makes the GIF loop indefinitely.
        gifEncoder.setRepeat(0);
        // The second argument is used as the delay per frame in milliseconds. The caller passes
        // 100, so 20 frames play in 2 seconds.
        gifEncoder.setDelay(gifWH);
        // Frame size is taken from the video. startShootVideoThumbs scaled each frame to this
        // size, except that it uses 760 or 1280 when a dimension is 0.
        gifEncoder.setSize(mMediaInfo.width, mMediaInfo.height);
        // Frames are added in extraction order, from the earliest time to the latest.
        for (int i = 0; i < addBitmaps.size(); i++) {

            gifEncoder.addFrame(addBitmaps.get(i));
        }
        gifEncoder.finish();

        // mkdir creates only the last directory level, so the parent of videoStoragePath must
        // already exist.
        File localFile = new File(AppConfig.videoStoragePath);
        if (!localFile.exists()) {
            localFile.mkdir();
        }

        // For example, the name "<millis>gif" gives "<videoStoragePath>/<millis>gif.gif".
        gifPath = AppConfig.videoStoragePath + File.separator + gifName + ".gif";
        mGifFile = new File(gifPath);
        //上面生成的gif输出
        try (FileOutputStream out = new FileOutputStream(gifPath)) {
            // try-with-resources closes the file stream. The buffer is written out in one call.
            gifbaos.writeTo(out);
            gifbaos.flush();
            out.flush();
            gifbaos.close();
            mMediaInfo.gifPath = gifPath;
            DebugLog.log("TTTT", "gifPath === " + gifPath);
            if (gifProgress != null && gifProgress.isShowing()) {
                gifProgress.cancel();
            }
        } catch (IOException e) {

            e.printStackTrace();
            // gifPath is already set at this point even though the file may be missing or partial.
            // sendVideoToOss(2) checks only whether the file exists.
            if (gifProgress != null && gifProgress.isShowing()) {
                gifProgress.cancel();
            }
        }

    }

    /**
     * Frames taken from the video. They are filled on a background thread by startShootVideoThumbs
     * or from the draft thumbnail in getMessage, and the first frame is used as the cover fallback
     * and the draft thumbnail.
     */
    private ArrayList<Bitmap> addBitmaps = new ArrayList<>();

    /**
     * Clears old frames, then extracts numberOfFrame frames spread evenly between startPosition
     * and endPosition (in ms) off the main thread, and finally encodes them into a GIF with
     * createGif.
     */
    private void startShootVideoThumbs(final Context context, final Uri videoUri, final int numberOfFrame,
                                       final long startPosition, final long endPosition) {

        // The clear runs on the calling thread before the task starts, so frames from a video
        // chosen earlier never mix with the new ones.
        if (addBitmaps != null) {
            addBitmaps.clear();
        }

        // The task body runs away from the main thread. Its fields and the GIF file are filled in
        // later than this call returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {

                    mediaMetadataRetriever.setDataSource(context, videoUri);
                    // Retrieve media data use microsecond 以微妙为单位获取视频
                    long interval = (endPosition - startPosition) / (numberOfFrame - 1);
                    for (long i = 0; i < numberOfFrame; ++i) {
                        long frameTime = startPosition + interval * i;
                        // getFrameAtTime expects microseconds, hence the multiplication by 1000.
                        // OPTION_CLOSEST picks the frame nearest that time rather than the nearest
                        // sync frame.
                        Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                        if (frameAtTime != null) {
                            try {
                                // A frame is scaled to the video size, or 760 by 1280 for any
                                // dimension reported as 0, so every frame matches the size given
                                // to the encoder.
                                final Bitmap bitmap = Bitmap.createScaledBitmap(
                                        frameAtTime, mMediaInfo.width == 0 ? 760 : mMediaInfo.width, mMediaInfo.height == 0 ? 1280 : mMediaInfo.height, false);
                                addBitmaps.add(bitmap);
                            } catch (Throwable e) {
                                // A frame that fails to scale is skipped, and the loop goes on
                                // with the next time.
                                e.printStackTrace();
                            }
                            DebugLog.log("TTTT", frameTime + "--i ====" + i + "---endPosition - startPosition-=" + (endPosition - startPosition) + "-----interval-" + interval + "--- mMediaInfo.width:" + mMediaInfo.width);
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                } finally {
                    try {
                        // The retriever is released in finally so native resources are freed even
                        // when setDataSource or a frame grab throws.
                        mediaMetadataRetriever.release();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                // Called after extraction whether or not it threw, so the spinner shown by the
                // caller still gets closed.
                createGif(System.currentTimeMillis() + "gif", 100);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity's onCreate runs first, so the layout from setLayoutId is in place before
        // the views are bound.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Keeps the soft keyboard hidden when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mContext = this;
        model = new HomeRequestsImpl();
        lableList = new ArrayList<>();
        mWhere = getIntent().getStringExtra("where");
        mTagId = getIntent().getStringExtra("tagId");
        mTagName = getIntent().getStringExtra("tagName");
        mJudge = getIntent().getBooleanExtra("judge", false);
        // Read before initImagePicker and initRecycle, which both use maxImgCount.
        maxImgCount = getIntent().getIntExtra("max", 9);
        mCourseType = getIntent().getStringExtra("courseType");
        mCourseId = getIntent().getStringExtra("courseId");
        mSectionId = getIntent().getStringExtra("sectionId");
        //字体大小
        SpannableString ss = new SpannableString(getString(R.string.string_edit_works_expain));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);//设置字体大小 true表示单位是sp
        // A 12sp span over the whole hint keeps the hint smaller than typed text. Wrapping it in
        // SpannedString keeps the span when the hint is set.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(new SpannedString(ss));

        // Order matters: initRecycle creates selImageList and the adapter used by the imgList
        // block below, initCourseRecycle creates courseList, and creatGifProgress must run before
        // setVideo shows the spinner.
        initImagePicker();
        initRecycle();
        initCourseRecycle();
        creatGifProgress();

        // The title bar's right text becomes the submit button.
        getTitleRightTv().setVisibility(View.VISIBLE);
        getTitleRightTv().setText(getString(R.string.string_submit));
        getTitleRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps accepted within 1500 ms of the last accepted tap are ignored.
                if (fastClick_15()) {
                    String title = etTitle.getText().toString().trim();

                    // Both title and description are trimmed and must be non-empty before any
                    // upload starts.
                    if (TextUtils.isEmpty(title)) {
                        ToastHelper.showTopToast(mContext, "填入标题");
                        return;
                    }

                    String content = edtContent.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastHelper.showTopToast(mContext, "请填写描述");
                        return;
                    }
                    // Edits always take the image path and need at least one item in the grid.
                    if (imgList!=null) {//编辑已有作品
                        if (selImageList.size() < 1) {
                            ToastHelper.showTopToast(mContext, getString(R.string.string_img_least));
                            return;
                        }
                        alertUtil.show(mContext);
                        // Resets the upload index and result list before sendOss walks
                        // selImageList from index 0.
                        num = 0;
                        list = new ArrayList<>();
                        sendOss();
                    } else {//新发布
                        // For a new post, videoOrPhoto chooses the branch, and the -1 case shows
                        // the same "need an image" toast.
                        if (selImageList != null && selImageList.size() < 1) {
                            ToastHelper.showTopToast(mContext, getString(R.string.string_img_least));
                            return;
                        }
                        if (videoOrPhoto == 1) {//视频
                            alertUtil.show(mContext);
                            // The video chain starts at step 1, the cover upload.
                            sendVideoToOss(1);
                        } else if (videoOrPhoto == 2) {//图片
                            alertUtil.show(mContext);
                            num = 0;
                            list = new ArrayList<>();
                            sendOss();
                        } else {
                            ToastHelper.showTopToast(mContext, getString(R.string.string_img_least));
                            return;
                        }
                    }
                }
            }
        });


        // Existing work takes its title and description from the first image entry.
        imgList = (List<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean>) getIntent().getSerializableExtra("imgList");
        if (imgList != null) { //编辑过来的
            isEdit = true;
            if (imgList.size() > 0) {
                if (imgList.get(0).getTitle() != null) {
                    etTitle.setText(imgList.get(0).getTitle());
                }
            }
            if (imgList.size() > 0) {
                if (imgList.get(0).getDesc() != null) {
                    edtContent.setText(imgList.get(0).getDesc());
                }
            }
            // Existing images keep their remote URLs as paths. sendOss sees the http prefix and
            // reuses them without uploading again.
            for (int i = 0; i < imgList.size(); i++) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = imgList.get(i).getBigimgurl();
                imageItem.height = imgList.get(i).getImgheight();
                imageItem.width = imgList.get(i).getImgwidth();
                selImageList.add(imageItem);
            }
            adapter.setData(selImageList);
        }
        if (getIntent().getStringExtra("id") != null) {
            tudId = getIntent().getStringExtra("id");
        }

        // This local list hides the tagList field inside onCreate. The field is only refilled when
        // addLable runs.
        List<CommunityAbsorbedBean.AppendDataBean.ListBean.TagListBean> tagList = (List<CommunityAbsorbedBean.AppendDataBean.ListBean.TagListBean>) getIntent().getSerializableExtra("tagList");
        if (tagList != null) {
            lableList.clear();
            for (int i = 0; i < tagList.size(); i++) {
                lablebeans = new CommunityAddLabelActivity.Lablebean();
                lablebeans.name = tagList.get(i).getName();
                lablebeans.id = tagList.get(i).getId();
                lableList.add(lablebeans);
            }
            // false keeps the last entry, because incoming tags have no trailing add-tag item to
            // remove.
            addLable(false);
        }
        // A tag preset by the caller is appended after any tags from the tagList extra, and mTagId
        // must then parse as an integer.
        if (mTagName != null&&!mTagName.equals("")) {
            lablebeans = new CommunityAddLabelActivity.Lablebean();
            lablebeans.name = mTagName;
            lablebeans.id = Integer.valueOf(mTagId);
            lableList.add(lablebeans);
            addLable(false);
        }
        List<CommunityAbsorbedBean.AppendDataBean.ListBean.AppendInfoBean> courseBeanList = (List<CommunityAbsorbedBean.AppendDataBean.ListBean.AppendInfoBean>) getIntent().getSerializableExtra("courseList");

        // Courses from the existing work replace the list. Otherwise an empty list gets the "no
        // course" placeholder so the row shows its prompt.
        if (courseBeanList != null && courseBeanList.size() > 0) {
            courseList.clear();
            for (int i = 0; i < courseBeanList.size(); i++) {
                CommunityEditCourseActivity.CourseBean courseBean = new CommunityEditCourseActivity.CourseBean();
                courseBean.name = courseBeanList.get(i).getName();
                courseBean.id = courseBeanList.get(i).getId();
                courseBean.type = courseBeanList.get(i).getType();
                courseList.add(courseBean);
            }

        } else {
            if(courseList.size()<=0){
                CommunityEditCourseActivity.CourseBean courseBean = new CommunityEditCourseActivity.CourseBean();
                    courseBean.name = getResources().getString(R.string.string_to_relate_course);
                    courseBean.type = "-1";
                    courseList.add(courseBean);
            }

        }
        // The adapter holds courseList itself, so it only needs a refresh after the list has been
        // changed in place.
        mCommunityEditCourseTagAdapter.notifyDataSetChanged();
        if (imgList == null && tagList == null && courseBeanList == null) {//这里是当有草稿的时候，那么才会走这里
            SharedPreferences getSp = getSharedPreferences(AppConfig.editUpdateWorkKey, MODE_MULTI_PROCESS);
            // The draft is restored if any of the title, content, image list, media info or tag
            // strings is non-empty. Otherwise picker results passed in the intent are loaded, as
            // images and then as a video.
            if (getSp != null && (!TextUtils.isEmpty(getSp.getString(AppConfig.editUpdateWorkTitleKey, ""))
                    || !TextUtils.isEmpty(getSp.getString(AppConfig.editUpdateWorkContentKey, ""))
                    || !TextUtils.isEmpty(getSp.getString(AppConfig.editUpdateWorkFilePathKey, "")))
                    || !TextUtils.isEmpty(getSp.getString(AppConfig.editUpdateWorkMediaInfoKey, ""))
                    || !TextUtils.isEmpty(getSp.getString(AppConfig.editUpdateWorkTagKey, ""))) {
                getMessage();
            } else {
                setImgList();
                setVideo();
            }
        }

    }

    /**
     * Loads images passed from the picker through the "video-file-path" extra, replaces the grid
     * with them and switches to image mode.
     */
    public void setImgList() {
        ArrayList<MediaInfo> mediaInfoList = (ArrayList<MediaInfo>) getIntent().getSerializableExtra("video-file-path");
        if (mediaInfoList == null) {
            return;
        }
        selImageList.clear();
        videoOrPhoto = 2;
        if (mediaInfoList != null) {
            for (int i = 0; i < mediaInfoList.size(); i++) {
                ImageItem imageItem = new ImageItem();
                // Prefers filePath and falls back to thumbnailPath when filePath is empty.
                if (mediaInfoList.get(i).filePath != null && !TextUtils.isEmpty(mediaInfoList.get(i).filePath)) {
                    imageItem.path = mediaInfoList.get(i).filePath;
                } else {
                    imageItem.path = mediaInfoList.get(i).thumbnailPath;
                }
                imageItem.addTime = mediaInfoList.get(i).addTime;
                imageItem.width = mediaInfoList.get(i).width;
                imageItem.height = mediaInfoList.get(i).height;
                selImageList.add(imageItem);
            }
            adapter.setData(selImageList);
        }
    }

    /**
     * Loads a video passed in the "bundle" extra. It shows the spinner, starts frame extraction,
     * and puts the thumbnail in the grid as its only item.
     */
    public void setVideo() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            return;
        }
        mMediaInfo = bundle.getParcelable("video-file-path");
        if (mMediaInfo == null) {

            return;

        }
        if (gifProgress != null) {
            gifProgress.show();
        }
        videoOrPhoto = 1;
        selImageList.clear();
        // Takes 20 frames from the first 2.5 s of the video for the GIF and the cover fallback.
        startShootVideoThumbs(this, Uri.parse(mMediaInfo.filePath), 20, 0, 2500);
        //置入视频缩略图
        ImageItem imageItem = new ImageItem();
        if (!TextUtils.isEmpty(mMediaInfo.thumbnailPath)) {
            imageItem.path = mMediaInfo.thumbnailPath;
        }
        selImageList.add(imageItem);
        adapter.setData(selImageList);
    }

    private void initCourseRecycle() {
        // courseList is created here, and the adapter keeps this same instance, so later code must
        // change the list in place and not replace it.
        courseList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEditCourse.setLayoutManager(linearLayoutManager);
        mCommunityEditCourseTagAdapter = new CommunityEditCourseTagAdapter(R.layout.comunity_edit_course_tag_adapter, courseList);
        rvEditCourse.setAdapter(mCommunityEditCourseTagAdapter);
        // Touches on the course list are handed to rlEditCourse. Its click listener opens the
        // course editor, so tapping an entry acts like tapping the row.
        rvEditCourse.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return rlEditCourse.onTouchEvent(event);
            }
        });
    }

    private void initRecycle() {
        selImageList = new ArrayList<>();
        selImageList.clear();
        // Dialog, OSS helper and videoObject are created here, so submit must not run before
        // initRecycle.
        alertUtil = ExitableLoadingDialog.getInstance();
        ossUtil = new OssHelper();
        videoObject = new JSONObject();
        // The adapter gets selImageList by reference together with the cap maxImgCount. The grid
        // shows three columns, and items can be dragged with MyItemTouchHelper.
        adapter = new CommunityEditImagePickerAdapter(this, selImageList, maxImgCount);
        recyclerStd.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerStd.setAdapter(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());
        itemTouchHelper.attachToRecyclerView(recyclerStd);
        adapter.setOnItemClickListener(new CommunityEditImagePickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CommunityEditImagePickerAdapter.SelectedPicViewHolder viewHolder) {

                // Every tap first checks camera, audio and storage permissions. If any is missing,
                // the tap only requests them with code 1001 and does nothing else.
                if (!PermissionUtils.hasAllPermissions(mContext, permission)) {
                    //下面这个方法,如果没有获取相应的权限,那么会申请权限
                    PermissionUtils.requestPermissionsIfNeeded((Activity) mContext, permission, 1001);
                    return;
                }


                // position carries an action code from the adapter (IMAGE_ITEM_ADD,
                // IMAGE_ITEM_DELETE, IMAGE_ITEM_ONCLICK), not a list index. The tapped index comes
                // from viewHolder.
                if (position != IMAGE_ITEM_ADD) {
                    switch (position) {
                        case IMAGE_ITEM_DELETE:
                            // The adapter has already removed the item from the shared list. Once
                            // it is empty, the mode resets so either media kind can be picked
                            // next.
                            if (selImageList.size() <= 0) {
                                videoOrPhoto = -1;
                            }
                            break;
                        case IMAGE_ITEM_ONCLICK:
                            //预览
                            if (videoOrPhoto == 1) {
                                //视频

                                if (mMediaInfo == null) {
                                    return;
                                }
                                // Video preview uses mMediaInfo and returns early when no video is
                                // loaded.
                                PreviewCutVideoActivity.call((Activity) mContext, mMediaInfo,
                                        "edit_preview");


                            } else if (videoOrPhoto == 2) {
                                //图片
                                Intent previewIntent = new Intent(mContext, CommunityEditImagePagerActivity.class);
                                // Preview paths come from the adapter, and the pager opens at the
                                // tapped cell.
                                ArrayList<String> pathList = new ArrayList<>();
                                for (int i = 0; i < adapter.getSelectedImages().size(); i++) {
                                    pathList.add(adapter.getSelectedImages().get(i).path);
                                }
                                previewIntent.putExtra("image_url", pathList);
                                previewIntent.putExtra("image_index", viewHolder.getAdapterPosition());
                                mContext.startActivity(previewIntent);
                            }
                            break;
                    }
                } else {
                    Intent intent = new Intent(mContext, AliShortActivity.class);
                    // Example: in image mode with 9 allowed and 3 chosen, the picker gets maxPhoto
                    // 6 and onlySelectImg true. In video mode, without judge or edit, no limits
                    // are passed.
                    if (videoOrPhoto != 1 || mJudge || isEdit) {
                        if (mJudge) {
                            intent.putExtra("maxPhoto", 1);
                        } else {
                            intent.putExtra("maxPhoto", maxImgCount - selImageList.size());
                        }
                        if (videoOrPhoto == 2 || mJudge || isEdit) {
                            intent.putExtra("onlySelectImg", true);
                        }
                    }
                    // Request code 1 is handled at the top of onActivityResult.
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * Result codes the picker returns: RESULT_CODE_SELECT for a video and RESULT_IMAGE_SEKECT for
     * images.
     */
    public static final int RESULT_CODE_SELECT = 64736;
    public static final int RESULT_IMAGE_SEKECT = 632;

    public ArrayList<ImageItem> getList() {
        return selImageList;
    }

    /**
     * 图片//视频在集合中的坐标
     */
    public int getItemPosition(String localPath) {
        if (selImageList != null) {
            for (int i = 0; i < selImageList.size(); i++) {
                if (selImageList.get(i).path.equals(localPath)) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_updata_work);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_edit;
    }

    @Override
    public void wingetListener() {
        rlEditCourse.setOnClickListener(this);
        rlAddLabel.setOnClickListener(this);
        rlEdit.setOnClickListener(this);
        ivForward.setOnClickListener(this);
        getTitleBack().setOnClickListener(this);
        edtContent.addTextChangedListener(new TextWatcher() {
            private int previousLength;
            private int location = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
                location = edtContent.getSelectionStart();

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The remaining count is 300 minus the current length. For example, 120 characters
                // shows "还剩180字".
                int shengYu = 300 - s.toString().length();
                tvNum.setText("还剩" + shengYu + "字");
            }
        });

    }

    private void initImagePicker() {
        // The picker is taken from getInstance, so these settings apply to that shared instance,
        // and its selection limit follows maxImgCount.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //裁剪后是否保持选择项裁剪框的比例
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素

    }

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int IMAGE_ITEM_DELETE = 1;
    public static final int IMAGE_ITEM_ONCLICK = 2;

    /**
     * Back goes through saveDialog. The tag and course rows open editors with request code 200,
     * and the replies are told apart by result codes 5 and 6.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                saveDialog();
                break;
            case R.id.rl_edit:
                etTitle.setFocusable(true);
                break;
            case R.id.iv_forward:
                startActivity(new Intent(mContext, CommunityThemeActivity.class));
                break;
            case R.id.rl_add_label:
                Intent intent = new Intent(mContext, CommunityAddLabelActivity.class);
                if (lableList != null && lableList.size() > 0) {
                    // Current tags are passed so the label editor starts from them.
                    intent.putExtra("list", lableList);
                }
                startActivityForResult(intent, 200);
                break;
            case R.id.rl_edit_course:
                Intent intentd = new Intent(mContext, CommunityEditCourseActivity.class);
                // A lone "no course" placeholder is removed before the list is passed, so the
                // course editor starts empty.
                if(courseList.size()==1&&courseList.get(0)!=null){
                    if(courseList.get(0).name.equals(getString(R.string.string_to_relate_course))){
                        courseList.clear();
                        mCommunityEditCourseTagAdapter.notifyDataSetChanged();
                    }

                }
                intentd.putExtra("list", courseList);
                startActivityForResult(intentd, 200);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker replies (request 1): a video replaces all media, and images are added to the
        // grid.
        if (data != null && requestCode == 1) {
            if (resultCode == RESULT_CODE_SELECT) {

                // The spinner stays until createGif finishes on the background thread.
                if (gifProgress != null) {
                    gifProgress.show();
                }
                videoOrPhoto = 1;
                DebugLog.log("YUYUYU", "视频回调 --- " + videoOrPhoto);
                selImageList.clear();
                mMediaInfo = ((Bundle) data.getExtras().get("bundle")).getParcelable("video-file-path");
                startShootVideoThumbs(this, Uri.parse(mMediaInfo.filePath), 20, 0, 2500);
                //置入视频缩略图
                ImageItem imageItem = new ImageItem();
                if (!TextUtils.isEmpty(mMediaInfo.thumbnailPath)) {
                    imageItem.path = mMediaInfo.thumbnailPath;
                }
                selImageList.add(imageItem);
                adapter.setData(selImageList);
            } else if (resultCode == RESULT_IMAGE_SEKECT) {
                // Moving from video to images drops the video thumbnail. Otherwise new images are
                // appended to the ones already chosen.
                if (videoOrPhoto == 1) {
                    selImageList.clear();
                }
                videoOrPhoto = 2;
                DebugLog.log("YUYUYU", "图片回调 --- " + videoOrPhoto);
                ArrayList<MediaInfo> myList = (ArrayList<MediaInfo>) data.getSerializableExtra("video-file-path");

                if (myList != null) {
                    for (int i = 0; i < myList.size(); i++) {
                        ImageItem imageItem = new ImageItem();
                        if (myList.get(i).filePath != null && !TextUtils.isEmpty(myList.get(i).filePath)) {
                            imageItem.path = myList.get(i).filePath;
                        } else {
                            imageItem.path = myList.get(i).thumbnailPath;
                        }
                        imageItem.addTime = myList.get(i).addTime;
                        imageItem.width = myList.get(i).width;
                        imageItem.height = myList.get(i).height;
                        selImageList.add(imageItem);
                    }
                    adapter.setData(selImageList);
                }
            }


        } else if (resultCode == 5) {
            if (data != null) {
                //标签回调
                ArrayList<CommunityAddLabelActivity.Lablebean> list = data.getParcelableArrayListExtra("list");
                if (list != null) {
                    // Applied only when more than one entry comes back. addLable(true) then drops
                    // the trailing add-tag entry, so 3 returned entries leave 2 tags. A single
                    // returned entry leaves lableList unchanged.
                    if (list.size() > 1) {
                        lableList.clear();
                        lableList.addAll(list);
                        addLable(true);
                    }
                }
            }
        } else if (resultCode == 6) {
            if (data != null) {
                //关联课程回调
                ArrayList<CommunityEditCourseActivity.CourseBean> list = data.getParcelableArrayListExtra("list");
                if (list != null) {
                    // An empty course result is stored as the "no course" placeholder, so the row
                    // keeps its prompt.
                    if(list.size()<1){
                        courseList.clear();
                        CommunityEditCourseActivity.CourseBean courseBean1 = new CommunityEditCourseActivity.CourseBean();
                                courseBean1.name = getString(R.string.string_to_relate_course);
                                courseBean1.type = "-1";
                        courseList.add(courseBean1);
                        mCommunityEditCourseTagAdapter.notifyDataSetChanged();
                        return;
                    }
                    courseList.clear();
                    courseList.addAll(list);
                    mCommunityEditCourseTagAdapter.notifyDataSetChanged();
                }else{
                    // A null list appends the placeholder without clearing courseList first.
                    CommunityEditCourseActivity.CourseBean courseBean1 = new CommunityEditCourseActivity.CourseBean();
                            courseBean1.name = getString(R.string.string_to_relate_course);
                            courseBean1.type = "-1";
                    courseList.add(courseBean1);
                    mCommunityEditCourseTagAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    /**
     * 添加标签
     */
    public void addLable(boolean isAdd) {
        if (lableList != null && lableList.size() >= 1) {
            if (lableList.size() > 1 && isAdd) {
                lableList.remove(lableList.size() - 1);//去除最后一个添加标签，上传标签不需要
            }
            tvAddTag.setVisibility(View.GONE);

        } else {
            tvAddTag.setVisibility(View.VISIBLE);
        }

        // Entries named "增加标签" are skipped, so tagList holds real tag ids only.
        tagList.clear();
        for (int i = 0; i < lableList.size(); i++) {
            if (!lableList.get(i).name.equals("增加标签"))
                tagList.add(lableList.get(i).id + "");
        }

        // A new adapter is set on every call. Each tag is shown as string_well followed by its
        // name.
        flowlayoutSearchItem.setAdapter(new TagAdapter<CommunityAddLabelActivity.Lablebean>(lableList) {
            @Override
            public View getView(FlowLayout parent, int position, CommunityAddLabelActivity.Lablebean bean) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.add_label_select__item, flowlayoutSearchItem, false);
                view.setText(getString(R.string.string_well) + bean.name);
                return view;
            }
        });
    }


    /**
     * Handles selImageList[num] and then calls itself for num + 1, either right away for a remote
     * URL or from the upload callback for a local file, so uploads run strictly one at a time. The
     * last item triggers sendService.
     */
    private void sendOss() {
        if (num < selImageList.size()) {
            //网络图片直接使用原地址，本地图片需要先上传
            if (selImageList.get(num).path != null && (selImageList.get(num).path.contains("http://") || selImageList.get(num).path.contains("https://"))) {//oss图片
                sendDiscussBean = new SendCommunityBean();
                sendDiscussBean.setImgWidth("" + selImageList.get(num).width);
                sendDiscussBean.setImgHeight("" + selImageList.get(num).height);
                sendDiscussBean.setBigImg("" + selImageList.get(num).path);
                sendDiscussBean.setSmallImg("" + selImageList.get(num).path);
                list.add(sendDiscussBean);
                // When num is the last index, the whole list is sent, with type "2" for edits and
                // mtype for new posts.
                if (num + 1 == selImageList.size()) {
                    if (imgList != null) {
                        sendService("2", etTitle.getText().toString().trim(), edtContent.getText().toString().trim());
                    } else {
                        sendService(mtype, etTitle.getText().toString().trim(), edtContent.getText().toString().trim());
                    }
                } else {
                    num++;
                    sendOss();
                }

            } else {//本地图片
                sendDiscussBean = new SendCommunityBean();
                // The bean is added before the upload starts, so list order matches selImageList
                // even though the URL is filled in later.
                list.add(sendDiscussBean);
                imageItem = selImageList.get(num);
                // The rotation angle from ImageRotateUtils is applied after decoding, so the
                // reported width and height are those of the upright bitmap.
                int angle = ImageRotateUtils.getRotateDegree(imageItem.path);
                if (angle != 0) {
                    bitmap = ImageUtil.loadSampledBitmap(imageItem.path);
                    bitmap = ImageRotateUtils.rotateBitmap(bitmap, angle);
                } else {
                    bitmap = ImageUtil.loadSampledBitmap(imageItem.path);
                }
                // Sizes come from the decoded and rotated bitmap, not from the file on disk.
                sendDiscussBean.setImgWidth("" + bitmap.getWidth());
                sendDiscussBean.setImgHeight("" + bitmap.getHeight());
                baos = new ByteArrayOutputStream();
                // Re-encoded as JPEG at quality 100 before upload.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byteArray = baos.toByteArray();

                // Uploaded to a path built by OssPathUtils for "shequ". The callback continues the
                // chain.
                ossUtil.uploadBytes(byteArray, OssPathUtils.buildProImagePath("shequ"), new OssHelper.OssTransferCallback() {

                    @Override
                    public void onSuccess(String url) {
                        sendDiscussBean.setBigImg(url);
                        sendDiscussBean.setSmallImg(url);
                        // Compares num against the list size at callback time, so the list must
                        // not change while an upload is running.
                        if (num + 1 == selImageList.size()) {
                            if (imgList != null) {
                                sendService("2", etTitle.getText().toString().trim(), edtContent.getText().toString().trim());
                            } else {
                                sendService(mtype, etTitle.getText().toString().trim(), edtContent.getText().toString().trim());
                            }
                        } else {
                            num++;
                            sendOss();
                        }

                    }

                    @Override
                    public void onError() {
                        alertUtil.dismiss(mContext);
                        ToastHelper.showTopToast(mContext, getString(R.string.network_error));
                    }
                });
            }

        }

    }

    /**
     * Builds the image post payload from the user session, the text, the optional course context,
     * tags, related courses and the uploaded image list, and posts it.
     */
    public void sendService(String type, String title, String content) {

        JSONObject jsonObj = new JSONObject();
        JSONArray jsonAryTwo = new JSONArray();
        try {
            jsonObj.put("umiid", AppConfig.userUmiid);
            jsonObj.put("utoken", AppConfig.userUtoken);
            jsonObj.put("client", AppConfig.appType);
            jsonObj.put("type", type);
            jsonObj.put("title", title);
            jsonObj.put("content", content);
            jsonObj.put("tudId", tudId);
            if (mCourseType != null && !TextUtils.isEmpty(mCourseType)) {
                jsonObj.put("courseType", mCourseType);
            }
            if (mCourseId != null && !TextUtils.isEmpty(mCourseId)) {
                jsonObj.put("courseId", mCourseId);
            }
            if (mSectionId != null && !TextUtils.isEmpty(mSectionId)) {
                jsonObj.put("sectionId", mSectionId);
            }
            // The tags array is added only when at least one tag id exists.
            if(tagList!=null&&tagList.size()>0){
                JSONArray jsonArrayTag = new JSONArray();
                for (int i = 0; i < tagList.size(); i++) {
                    jsonArrayTag.put(tagList.get(i));
                }
                jsonObj.put("tagList",jsonArrayTag);
            }
            if(courseList!=null&&courseList.size()>0) {
                // Courses are sent as appendInfo unless the list is just the "no course"
                // placeholder.
                if (!(courseList.size() == 1 && courseList.get(0) != null && courseList.get(0).name.equals(getString(R.string.string_to_relate_course)))) {
                    JSONArray jsonArrayCourse = new JSONArray();
                    for (int i = 0; i < courseList.size(); i++) {
                        JSONObject jsonObjectCourse = new JSONObject();
                        jsonObjectCourse.put("id", courseList.get(i).id);
                        jsonObjectCourse.put("name", courseList.get(i).name);
                        jsonObjectCourse.put("type", courseList.get(i).type);
                        jsonArrayCourse.put(jsonObjectCourse);
                    }
                    jsonObj.put("appendInfo", jsonArrayCourse);
                }
            }
            for (int i = 0; i < list.size(); i++) {
                JSONObject jsonObjectTwo = new JSONObject();
                jsonObjectTwo.put("bigImg", list.get(i).getBigImg());
                // smallImg is filled from getBigImg. sendOss sets both fields to the same URL, so
                // the two values match.
                jsonObjectTwo.put("smallImg", list.get(i).getBigImg());
                jsonObjectTwo.put("imgHeight", list.get(i).getImgHeight());
                jsonObjectTwo.put("imgWidth", list.get(i).getImgWidth());
                jsonAryTwo.put(jsonObjectTwo);
            }
            jsonObj.put("imgList", jsonAryTwo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply arrives in analysisData, or in errorhandle on failure, under this same tag.
        model.postUrl(CommunityEditActivity.this, "COMMUNITY_THEME_LIST_URL", jsonObj, false, true, true, null);
    }


    @Override
    public void errorhandle(String requestTag, Call requestCall, Exception e, int id) {
        alertUtil.dismiss(mContext);
    }

    @Override
    public void analysisData(String requestTag, Object obj, int id) {
        if (requestTag.equals("COMMUNITY_THEME_LIST_URL")) {
            try {
                JSONObject jsonObject = new JSONObject((String) obj);
                // Dismissed before any field is read, so a reply that fails to parse later still
                // closes the dialog.
                alertUtil.dismiss(mContext);

                int resultType = jsonObject.getInt("resultType");
                // Only resultType 1 goes on to the events, draft clearing, sharing and finish. Any
                // other value leaves the screen open.
                if (resultType == 1) {
                    JSONObject jsonObjectAppendData = jsonObject.getJSONObject("appendData");

                    if (jsonObjectAppendData != null && !jsonObjectAppendData.equals("null")) {
                        //发送数据到发现视频有更新
                        ItemInfo infoOne = new ItemInfo();
                        // ItemInfo fields carry the new work: description holds coverUrl, state
                        // the id, name the title, iconPath hdLookSum as text, progress
                        // contentType, maxSize the image height and currentSize the width.
                        infoOne.setDescription(jsonObjectAppendData.getString("coverUrl"));
                        infoOne.setIndex(1);
                        infoOne.setState(jsonObjectAppendData.getInt("id"));
                        infoOne.setName(jsonObjectAppendData.getString("title"));
                        infoOne.setIconPath("" + jsonObjectAppendData.getInt("hdLookSum"));
                        infoOne.setProgress(jsonObjectAppendData.getInt("contentType"));
                        infoOne.setMaxSize(jsonObjectAppendData.getInt("imgHeight"));
                        infoOne.setCurrentSize(jsonObjectAppendData.getInt("imgWidth"));

                        EventBus.getDefault().post(infoOne);
                    }


                    // After a successful post, the draft is cleared so the next visit starts
                    // empty.
                    ActionTracker.track(((Activity) mContext), 3);
                    clearMessage();
                    if (mWhere != null && mWhere.equals("userHome")) {
                        ItemInfo infoTwo = new ItemInfo();
                        infoTwo.setIndex(6);
                        EventBus.getDefault().post(infoTwo);
                    } else if (mWhere != null && mWhere.equals("homepage")) {
                        ItemInfo infoThree = new ItemInfo();
                        infoThree.setIndex(5);
                        EventBus.getDefault().post(infoThree);
                    }
                    if (jsonObjectAppendData != null && !jsonObjectAppendData.equals("null")) {
                        // The share screen gets the trimmed title and description joined with two
                        // spaces after an opening quote mark, plus the share image and URL from
                        // the reply.
                        JSONObject shareObject = jsonObjectAppendData.getJSONObject("share");
                        ShareEditWorkActivity.start((Activity) mContext, AppConfig.userUmalias, AppConfig.userUmsmallpic, "\u201c" + etTitle.getText().toString().trim() + "  " + edtContent.getText().toString().trim(), shareObject.getString("shareImg"), shareObject.getString("shareUrl"));
                    }

                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Time in ms of the last accepted submit tap. Its start value of 0 lets the first tap through.
     */
    long lastClick = 0;

    /**
     * 防止按钮重复点击
     */
    public boolean fastClick_15() {
        if (System.currentTimeMillis() - lastClick <= 1500) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    /**
     * Returns 1 when a video is loaded, 2 when only images are present and 3 when nothing is
     * selected.
     */
    public int isVideo() {
        if (mMediaInfo == null) {
            if (selImageList.size() > 0) {
                return 2;
            }
            return 3;
        }
        return 1;
    }

    /**
     * 发送视频到OSS
     */
    public void sendVideoToOss(int type) {
        //1  缩略图，2  GIF，3正常视频资源
        byte[] bytes = null;
        final String ossPath;
        String path = "";
        // The current time in ms becomes the file name, so each step's OSS path is new.
        String fileName = "" + System.currentTimeMillis();
        if (type == 1) {
            //上传缩略图
            if (addBitmaps.size() < 1) {
                sendVideoToOss(2);

                return;
            }
            ossPath = OssPathUtils.buildVideoCoverPath(fileName, "image");
            videoBaos = new ByteArrayOutputStream();
            // The cover comes from thumbnailPath, rotated when needed, and otherwise from the
            // first extracted frame.
            if (mMediaInfo.thumbnailPath != null && !TextUtils.isEmpty(mMediaInfo.thumbnailPath)) {
                int angle = ImageRotateUtils.getRotateDegree(mMediaInfo.thumbnailPath);
                Bitmap bitmap;
                if (angle != 0) {
                    Bitmap sourceBm = BitmapFactory.decodeFile(mMediaInfo.thumbnailPath);
                    bitmap = ImageRotateUtils.rotateBitmap(sourceBm, angle);
                } else {
                    bitmap = ImageUtil.loadSampledBitmap(mMediaInfo.thumbnailPath);
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, videoBaos);
                // Setting path means the local thumbnail file is deleted after a successful
                // upload. The first-frame fallback leaves path empty, so nothing is deleted.
                path = mMediaInfo.thumbnailPath;
            } else {
                addBitmaps.get(0).compress(Bitmap.CompressFormat.JPEG, 100, videoBaos);
            }
            bytes = videoBaos.toByteArray();

            DebugLog.log("TTTT", mMediaInfo.thumbnailPath + "===mMediaInfo.thumbnailPath===" + "Image" + " ===" + ossPath);
        } else if (type == 2) {
            //上传GIF图
            if (!new File(gifPath).exists()) {
                sendVideoToOss(3);
                return;
            }
            path = gifPath;
            ossPath = OssPathUtils.buildVideoGifPath(fileName, "gif");
            // The GIF file is deleted after upload, since path is set. The video in step 3 keeps
            // path empty, so the original file is kept.
            bytes = FileUtils2.readFileBytes(gifPath);
            DebugLog.log("TTTT", "gif" + " ===" + ossPath);
        } else if (type == 3) {
            //上传原始视频
            ossPath = OssPathUtils.buildVideoPath(fileName, "svideo");
            bytes = FileUtils2.readFileBytes(mMediaInfo.filePath);
            DebugLog.log("TTTT", "video" + " ===" + ossPath);
        } else {
            ossPath = "";
        }
        // Null bytes, such as from a failed file read, end the chain with an error toast.
        if (bytes != null && !TextUtils.isEmpty(ossPath)) {
            final String finalPath = path;
            ossUtil.uploadBytes(bytes, ossPath, new OssHelper.OssTransferCallback() {
                @Override
                public void onSuccess(String url) {
                    DebugLog.log("TTTTT", type + "==短视频URL===" + "onSuccess" + "---->" + url);
                    DebugLog.log("TTTTT", "finalPath----" + finalPath);
                    // Deletes the uploaded local file, if one was recorded, before moving to the
                    // next step.
                    if (finalPath != null && !TextUtils.isEmpty(finalPath)) {
                        File file = new File(finalPath);
                        if (file.exists()) {

                            DebugLog.log("TTTTT", file.delete() + "---finalPath---delete-" + finalPath);
                        }
                    }

                    if (type == 1) {
                        try {
                            videoObject.put("videoCoverUrl", "" + url);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sendVideoToOss(2);
                    } else if (type == 2) {
                        try {
                            videoObject.put("videoGifUrl", "" + url);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sendVideoToOss(3);
                    } else if (type == 3) {
                        try {
                            videoObject.put("videoUrl", "" + url);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sendVideoService("1", etTitle.getText().toString().trim(), edtContent.getText().toString().trim());
                    }
                }

                @Override
                public void onError() {
                    // Any failed step ends the chain. A step-specific toast is shown, then the
                    // dialog closes and a second toast appears.
                    if (type == 1) {
                        ToastUtil.showToast(mContext, "缩略图上传有误");
                    } else if (type == 2) {
                        ToastUtil.showToast(mContext, "GIF图上传有误");
                    } else if (type == 3) {
                        ToastUtil.showToast(mContext, "视频上传有误");
                    }
                    alertUtil.dismiss(mContext);
                    ToastUtil.showToast(mContext, getString(R.string.string_money));
                    DebugLog.log("TTTTT", "短视频URL===" + "onError" + "---->" + type);
                }
            });
        } else {
            alertUtil.dismiss(mContext);
            ToastUtil.showToast(mContext, "视频上传有误");
        }
    }

    /**
     * 上传视频的内部方法
     */
    public void sendVideoService(String commType, String title, String commentContent) {

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("umiid", AppConfig.userUmiid);
            jsonObj.put("utoken", AppConfig.userUtoken);
            jsonObj.put("client", AppConfig.appType);
            jsonObj.put("type", commType);
            jsonObj.put("title", title);
            jsonObj.put("contentType", "2");
            jsonObj.put("content", commentContent);

            if (mCourseType != null && !TextUtils.isEmpty(mCourseType)) {
                jsonObj.put("courseType", mCourseType);
            }
            if (mCourseId != null && !TextUtils.isEmpty(mCourseId)) {
                jsonObj.put("courseId", mCourseId);
            }
            if (mSectionId != null && !TextUtils.isEmpty(mSectionId)) {
                jsonObj.put("sectionId", mSectionId);
            }

            // Duration and size are read from mMediaInfo at send time and added as strings next to
            // the URLs gathered by the upload chain.
            videoObject.put("videoDuration", "" + mMediaInfo.duration);
            videoObject.put("imgHeight", "" + mMediaInfo.height);
            videoObject.put("imgWidth", "" + mMediaInfo.width);
            jsonObj.put("videoInfo", videoObject);
            if(tagList!=null&&tagList.size()>0){
                JSONArray jsonArrayTag = new JSONArray();
                for (int i = 0; i < tagList.size(); i++) {
                    jsonArrayTag.put(tagList.get(i));
                }
                jsonObj.put("tagList",jsonArrayTag);
            }
            if(courseList!=null&&courseList.size()>0) {
                if (!(courseList.size() == 1 && courseList.get(0) != null && courseList.get(0).name.equals(getString(R.string.string_to_relate_course)))) {
                    JSONArray jsonArrayCourse = new JSONArray();
                    for (int i = 0; i < courseList.size(); i++) {
                        JSONObject jsonObjectCourse = new JSONObject();
                        jsonObjectCourse.put("id", courseList.get(i).id);
                        jsonObjectCourse.put("name", courseList.get(i).name);
                        jsonObjectCourse.put("type", courseList.get(i).type);
                        jsonArrayCourse.put(jsonObjectCourse);
                    }
                    jsonObj.put("appendInfo", jsonArrayCourse);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        model.postUrl(CommunityEditActivity.this, "COMMUNITY_THEME_LIST_URL", jsonObj, false, true, true, null);
    }

    /**
     * Creates the spinner shown during GIF creation. It must exist before setVideo or a video
     * result shows it.
     */
    public void creatGifProgress() {
        gifProgress = new ProgressDialog(this);

        gifProgress.setMessage("正在生成上传数据,请稍等...");
        gifProgress.setCancelable(false);// 设置是否可以通过点击Back键取消
        gifProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
    }

    /**
     * 草稿箱
     */

    public void saveMessage() {
        SharedPreferences sp = getSharedPreferences(AppConfig.editUpdateWorkKey, MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        if (etTitle != null && !TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            editor.putString(AppConfig.editUpdateWorkTitleKey, etTitle.getText().toString().trim());
        } else {
            editor.putString(AppConfig.editUpdateWorkTitleKey, "");
        }
        if (edtContent != null && !TextUtils.isEmpty(edtContent.getText().toString().trim())) {
            editor.putString(AppConfig.editUpdateWorkContentKey, edtContent.getText().toString().trim());
        } else {
            editor.putString(AppConfig.editUpdateWorkContentKey, "");
        }
        if (lableList != null && lableList.size() > 0) {
            editor.putString(AppConfig.editUpdateWorkTagKey, GsonUtil.toJson2(lableList));
        } else {
            editor.putString(AppConfig.editUpdateWorkTagKey, "");
        }
        // Only the key for the active media kind is written, and the other one keeps its old
        // value. getMessage reads by the stored videoOrPhoto, so the old value is ignored.
        if (videoOrPhoto == 1) {
            if (mMediaInfo != null) {//视频
                // The first frame is saved as a PNG and becomes thumbnailPath, so the restored
                // draft has a cover without extracting frames again. gifPath goes along inside the
                // same JSON.
                if (addBitmaps != null && !addBitmaps.isEmpty() && addBitmaps.get(0) != null)
                    mMediaInfo.thumbnailPath = DisplayUtils.saveBitmapToFile(mContext, addBitmaps.get(0), System.currentTimeMillis() + ".png");
                editor.putString(AppConfig.editUpdateWorkMediaInfoKey, GsonUtil.toJson2(mMediaInfo));
            } else {
                editor.putString(AppConfig.editUpdateWorkMediaInfoKey, "");
            }
        } else {//图片
            if (selImageList != null && selImageList.size() > 0) {
                editor.putString(AppConfig.editUpdateWorkFilePathKey, GsonUtil.toJson2(selImageList));
            } else {
                editor.putString(AppConfig.editUpdateWorkFilePathKey, "");
            }
        }
        editor.putInt(AppConfig.editUpdateWorkVideoOrPhotoKey, videoOrPhoto);
        DebugLog.log("YUYUYU", "saveMessage --- " + videoOrPhoto);
        // commit writes synchronously, so the draft is on disk before the caller finishes the
        // activity.
        editor.commit();
    }

    /**
     * Restores the draft saved by saveMessage. A video whose file no longer exists stops the
     * restore after the text and tags, with videoOrPhoto already set to 1 and the grid empty.
     */
    public void getMessage() {
        SharedPreferences getSp = getSharedPreferences(AppConfig.editUpdateWorkKey, MODE_MULTI_PROCESS);
        if (getSp == null) {
            return;
        }
        if (!TextUtils.isEmpty(getSp.getString(AppConfig.editUpdateWorkTitleKey, ""))) {
            etTitle.setText(getSp.getString(AppConfig.editUpdateWorkTitleKey, ""));
        }
        if (!TextUtils.isEmpty(getSp.getString(AppConfig.editUpdateWorkContentKey, ""))) {
            edtContent.setText(getSp.getString(AppConfig.editUpdateWorkContentKey, ""));
        }
        if (!TextUtils.isEmpty(getSp.getString(AppConfig.editUpdateWorkTagKey, ""))) {
            if (lableList == null) {
                return;
            }
            Gson gson = new Gson();
            List<CommunityAddLabelActivity.Lablebean> myLableList = gson.fromJson(getSp.getString(AppConfig.editUpdateWorkTagKey, ""), new TypeToken<List<CommunityAddLabelActivity.Lablebean>>() {
            }.getType());
            lableList.clear();
            lableList.addAll(myLableList);
            addLable(false);
        }
        videoOrPhoto = getSp.getInt(AppConfig.editUpdateWorkVideoOrPhotoKey, -1);
        if (videoOrPhoto == 1) {
            if (!TextUtils.isEmpty(getSp.getString(AppConfig.editUpdateWorkMediaInfoKey, ""))) {
                Gson gson = new Gson();
                mMediaInfo = gson.fromJson(getSp.getString(AppConfig.editUpdateWorkMediaInfoKey, ""), MediaInfo.class);
                if (mMediaInfo == null || mMediaInfo.filePath == null) {
                    return;
                }
                if (mMediaInfo.filePath != null && !TextUtils.isEmpty(mMediaInfo.filePath)) {
                    if (!new File(mMediaInfo.filePath).exists()) {
                        return;
                    }
                }

                // The saved GIF path and thumbnail are reused, so submitting a restored video
                // uploads them without extracting frames again.
                gifPath = mMediaInfo.gifPath;
                if (mMediaInfo.thumbnailPath != null && !TextUtils.isEmpty(mMediaInfo.thumbnailPath)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(mMediaInfo.thumbnailPath);
                    addBitmaps.add(bitmap);
                }
                selImageList.clear();
                ImageItem imageItem = new ImageItem();
                if (!TextUtils.isEmpty(mMediaInfo.thumbnailPath)) {
                    imageItem.path = mMediaInfo.thumbnailPath;
                }

                selImageList.add(imageItem);
                adapter.setData(selImageList);
            }
        } else if (videoOrPhoto == 2) {
            if (!TextUtils.isEmpty(getSp.getString(AppConfig.editUpdateWorkFilePathKey, ""))) {

                if (selImageList == null || adapter == null) {
                    return;
                }
                Gson gson = new Gson();
                List<ImageItem> myList = gson.fromJson(getSp.getString(AppConfig.editUpdateWorkFilePathKey, ""), new TypeToken<List<ImageItem>>() {
                }.getType());
                selImageList.clear();
                // Images whose files were deleted since saving are skipped. For example, 3 saved
                // paths with 1 missing restore 2 items.
                for (int i = 0; i < myList.size(); i++) {

                    ImageItem imageItem = null;
                        if (!new File(myList.get(i).path).exists()) {
                            continue;
                        }
                        imageItem = new ImageItem();
                        imageItem.name = myList.get(i).name;
                        imageItem.path = myList.get(i).path;
                        imageItem.size = myList.get(i).size;
                        imageItem.width = myList.get(i).width;
                        imageItem.height = myList.get(i).height;
                        imageItem.mimeType = myList.get(i).mimeType;
                        imageItem.addTime = myList.get(i).addTime;
                        selImageList.add(imageItem);


                }
                adapter.setData(selImageList);
            }
        }
        DebugLog.log("YUYUYU", "getMessage --- " + videoOrPhoto);
    }

    /**
     * Clears the whole draft file through the application context, called after a successful post
     * or when the user declines to save.
     */
    public void clearMessage() {
        Context context = AppConfig.appContext;
        SharedPreferences sp = context.getSharedPreferences(AppConfig.editUpdateWorkKey, MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            saveDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    public void saveDialog() {
        // With no title, no description, no media and no tags, the screen closes without asking.
        // Otherwise "取消" clears the draft and "确定" saves it, and both then finish.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim()) && TextUtils.isEmpty(edtContent.getText().toString().trim())
                && (selImageList == null || selImageList.size() <= 0)
                && (lableList == null || lableList.size() <= 0)) {
            finish();
        } else {
            final MyDialog myDialog = new MyDialog(mContext, "确认保存笔记至草稿箱么", "");
            myDialog.setCanel("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearMessage();
                    myDialog.dismiss();
                    finish();
                }
            });
            myDialog.setOk("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveMessage();
                    myDialog.dismiss();
                    finish();
                }
            });
            myDialog.show();
        }
    }

    /*动态获取 危险权限*/
    String[] permission = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};

    /**
     * Lets users reorder the image grid by long-press drag, changing selImageList so upload order
     * follows the new order.
     */
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {
        private int mFromPosition;
        private int mToPosition;

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // A grid allows dragging in all four directions, any other layout only vertically,
                // and swiping is turned off in both.
                final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {

            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
            /*防止拖动的item与添加按钮交换*/
            if (adapter != null && adapter.hasAddItem() && (fromPosition == adapter.getItemCount() - 1 || toPosition == adapter.getItemCount() - 1)) {
                if (isMove) {
                    ToastUtils.showShortToast(mContext, "不可替换");
                }
                isMove = false;
                return false;
            }

            // Adjacent swaps shift the items in between. For example, moving 0 to 2 in [A,B,C]
            // gives [B,A,C] and then [B,C,A].
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(selImageList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(selImageList, i, i - 1);
                }
            }
            // Only the moved cell is animated here, and the full rebind happens in clearView.
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Called when a drag starts, so the "不可替换" toast can show once per drag.
            isMove = true;
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // After the drop, the adapter is rebound from the reordered list.
            adapter.setData(selImageList);
        }
    }
}
