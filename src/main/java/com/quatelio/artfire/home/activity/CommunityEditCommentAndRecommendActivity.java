/*
 * Composes and submits a community post made of a title, a description with a live count of how
 * many of 300 characters remain, tags, related courses, and either several images or one video.
 * onCreate reads the intent extras, prefills the fields when an imgList extra marks an edit, and
 * wires the submit button, which checks the inputs and then chooses the image path or the video
 * path. The image path is sendOss, which walks selImageList through the shared num index, uploads
 * local files to OSS, reuses http(s) paths, and ends in sendService. The video path is
 * sendVideoToOss, which chains cover, GIF and file uploads (types 1, 2, 3) into videoObject and
 * ends in sendVideoService. Both paths post under the same request tag, and analysisData closes
 * the screen when the result type is 1.
 */
package com.quatelio.artfire.home.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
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

import com.aliyun.common.utils.ToastUtil;
import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.select.AliShortActivity;
import com.quatelio.artfire.alishort.select.bean.MediaInfo;
import com.quatelio.artfire.aliyun.event.ItemInfo;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.CommunityEditCourseTagAdapter;
import com.quatelio.artfire.home.adapter.CommunityEditImagePickerAdapter;
import com.quatelio.artfire.home.bean.CommunityScoreBean;
import com.quatelio.artfire.home.bean.SendCommunityBean;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.GlideImageLoader;
import com.quatelio.artfire.utils.ImageRotateUtils;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.PermissionUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.flowLayoutview.FlowLayout;
import com.quatelio.artfire.views.flowLayoutview.TagAdapter;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

import iknow.android.utils.thread.BackgroundExecutor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑提交点评 推荐
 */
public class CommunityEditCommentAndRecommendActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.flowlayout_search_item)
    TagFlowLayout flowlayoutSearchItem;
    @BindView(R.id.iv_forward)
    ImageView ivForward;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_edit_course)
    RecyclerView rvEditCourse;
    @BindView(R.id.rl_add_label)
    RelativeLayout rlAddLabel;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.tv_add_tag)
    TextView tvAddTag;
    @BindView(R.id.recycler_std)
    RecyclerView recyclerStd;
    @BindView(R.id.rl_edit_course)
    RelativeLayout rlEditCourse;
    private Context mContext;
    /**
     * Scratch holder, reassigned each time a label is built from the intent extras.
     */
    private CommunityAddLabelActivity.Lablebean lablebeans;
    /**
     * Labels shown in the flow layout; addLable derives tagList from it, so the two must be
     * rebuilt together.
     */
    private ArrayList<CommunityAddLabelActivity.Lablebean> lableList;
    /**
     * Label ids as strings, sent as the tagList parameter by both submit methods; rebuilt from
     * scratch on every addLable call.
     */
    private ArrayList<String> tagList = new ArrayList<>();
    /**
     * Non-null only when the intent carries an imgList extra; that marks an edit, restricts the
     * picker to images, and makes sendOss submit with type "2".
     */
    private List<CommunityScoreBean.AppendDataBean.ImgListBean> imgList;
    /**
     * mWhere only matters in analysisData: when it is empty, a successful submit also posts an
     * ItemInfo event. The course and section ids are passed through unchanged into both request
     * bodies when they are non-empty.
     */
    private String mWhere, mCourseType, mCourseId, mSectionId;
    /**
     * When true, the picker is opened for exactly one photo and images only.
     */
    private boolean mJudge;
    private CommunityEditCourseTagAdapter mCommunityEditCourseTagAdapter;
    /**
     * Related courses; when none are chosen it holds one placeholder whose name is
     * string_to_relate_course and whose type is "-1", and both submit methods leave that
     * placeholder out of the request.
     */
    private ArrayList<CommunityEditCourseActivity.CourseBean> courseList;
    private String mTagId;
    private String mTagName;
    HomeRequestsImpl model;
    /**
     * Index into selImageList for the upload now in flight in sendOss; it must be reset to 0
     * together with a new list before each image submission.
     */
    private int num;
    /**
     * Type sent by sendService for new image posts; edits send "2" instead.
     */
    private String mtype = "1";
    private ExitableLoadingDialog alertUtil;
    /**
     * Frames captured from the chosen video on a background thread; createGif encodes them, and
     * sendVideoToOss(1) falls back to the first one for the cover.
     */
    private ArrayList<Bitmap> addBitmaps = new ArrayList<>();
    private Bitmap bitmap;
    private ByteArrayOutputStream baos, videoBaos;
    /**
     * Entry being filled by the current sendOss step; the OSS callback writes the URL into this
     * field, so it must still point at that entry when the callback runs.
     */
    private SendCommunityBean sendDiscussBean;
    /**
     * One entry per selImageList item, in the same order, built by sendOss and read by
     * sendService.
     */
    private List<SendCommunityBean> list;
    private OssHelper ossUtil;
    private byte[] byteArray;
    private ImageItem imageItem;
    private int videoOrPhoto = -1;//-1代表未选择，1代表选择的是视频，2代表选择的是图片
    private MediaInfo mMediaInfo;
    /**
     * Collects videoCoverUrl, videoGifUrl and videoUrl from the upload chain, and then the
     * duration and size in sendVideoService.
     */
    private JSONObject videoObject;
    private ArrayList<ImageItem> imagess;
    /**
     * tudId comes from the "id" extra and is sent as-is; gifPath is set by createGif and read by
     * sendVideoToOss(2).
     */
    private String tudId, gifPath;
    private int maxImgCount;//上传图片或视频的数量
    private ProgressDialog gifProgress;
    private File mGifFile;
    private boolean isEdit = false;

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_edit;
    }

    @Override
    public void wingetListener() {
        //设置监听器
        rlEditCourse.setOnClickListener(this);
        rlAddLabel.setOnClickListener(this);
        rlEdit.setOnClickListener(this);
        ivForward.setOnClickListener(this);
        //监听内容输入字数
        edtContent.addTextChangedListener(new TextWatcher() {
            int l = 0;
            int location = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                l = charSequence.length();
                location = edtContent.getSelectionStart();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String neirong = editable.toString();
                int remaining = 300 - neirong.length();
                tvNum.setText("还剩" + remaining + "字");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
    }

    /**
     * Position codes reported by the picker adapter's item clicks; ADD is the add tile, DELETE is
     * a removed item.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int IMAGE_ITEM_ONCLICK = 2;
    public static final int IMAGE_ITEM_DELETE = 1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Result codes returned by the media selector: SELECT carries one video, IMAGE_SEKECT carries
     * a list of images.
     */
    public final static int RESULT_CODE_SELECT = 64736;
    public final static int RESULT_IMAGE_SEKECT = 632;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private CommunityEditImagePickerAdapter adapter;

    /**
     * Order matters here: maxImgCount must be read before initImagePicker and initRecycle use it,
     * and initRecycle and initCourseRecycle create the lists, adapter and dialog that the prefill
     * code below writes into.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//输入法开始  自动关闭
        mContext = this;
        model = new HomeRequestsImpl();
        lableList = new ArrayList<>();
        Intent intent = getIntent();
        mWhere = intent.getStringExtra("where");
        mTagId = intent.getStringExtra("tagId");
        mTagName = intent.getStringExtra("tagName");
        mJudge = intent.getBooleanExtra("judge", false);
        maxImgCount = intent.getIntExtra("max", 9);
        mCourseType = intent.getStringExtra("courseType");
        mCourseId = intent.getStringExtra("courseId");
        mSectionId = intent.getStringExtra("sectionId");
        // The hint is wrapped in a 12dp size span, so the hint can be smaller than the typed title
        // text.
        SpannableString spannableString = new SpannableString(getString(R.string.string_edit_works_expain));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);//true表示按dp来,否则按px来
        spannableString.setSpan(ass, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString ss = new SpannedString(spannableString);
        etTitle.setHint(ss);
        initImagePicker();
        initRecycle();
        initCourseRecycle();

        // Builds the GIF progress dialog now so onActivityResult can show it as soon as a video
        // comes back.
        creatGifProgress();

        getTitleRightTv().setVisibility(View.VISIBLE);
        getTitleRightTv().setText(getString(R.string.string_submit));
        getTitleRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 1.5 seconds of the last accepted one are ignored, which keeps a
                // double tap from starting two uploads.
                if (fastClick_15()) {
                    if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                        ToastHelper.showTopToast(mContext, "填入标题");
                        return;
                    }
                    if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                        ToastHelper.showTopToast(mContext, "请填写描述");
                        return;
                    }
                    // Edit mode always goes through the image path, even with no new picks,
                    // because prefilled items are remote URLs that sendOss passes through without
                    // uploading.
                    if (imgList != null) {
                        if (selImageList.size() < 1) {
                            ToastHelper.showTopToast(mContext, getString(R.string.string_img_least));
                            return;
                        }
                        alertUtil.show(mContext);
                        num = 0;
                        list = new ArrayList<>();
                        sendOss();
                    } else {
                        //检测selImageList 如果用户没有选择任何图片 或者视频，也不能让用户提交
                        if (selImageList != null && selImageList.size() < 1) {
                            ToastHelper.showTopToast(mContext, getString(R.string.string_img_least));
                            return;
                        }
                        // videoOrPhoto picks the chain; it stays -1 until something is picked,
                        // which lands in the last branch.
                        if (videoOrPhoto == 1) {//是视频
                            alertUtil.show(mContext);
                            sendVideoToOss(1);//上传视频的资源   1,首张截图 2，视频gif 3，视频文件
                        } else if (videoOrPhoto == 2) {//是图片
                            alertUtil.show(mContext);
                            num = 0;
                            list = new ArrayList<>();
                            sendOss();
                        } else {
                            ToastHelper.showTopToast(mContext, getString(R.string.string_img_least));
                        }
                    }
                }
            }
        });
        // Prefilling selImageList here, after initRecycle, relies on the adapter already holding
        // this same list.
        imgList = (List<CommunityScoreBean.AppendDataBean.ImgListBean>) getIntent().getSerializableExtra("imgList");
        if (imgList != null) {
            isEdit = true;
            // Title and description come only from the first entry; each entry gives a path, width
            // and height.
            if (imgList.size() > 0 && imgList.get(0).getTitle() != null) {
                etTitle.setText(imgList.get(0).getTitle());
            }
            if (imgList.size() > 0 && imgList.get(0).getDesc() != null) {
                edtContent.setText(imgList.get(0).getDesc());
            }
            //设置图片默认高度
            for (int i = 0; i < imgList.size(); i++) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = imgList.get(i).getBigimgurl();
                imageItem.height = imgList.get(i).getImgheight();
                imageItem.width = imgList.get(i).getImgwidth();
                selImageList.add(imageItem);
            }
            adapter.setData(selImageList);
        }
        // Kept null when there is no "id" extra.
        if (getIntent().getStringExtra("id") != null) {
            tudId = getIntent().getStringExtra("id");
        }

        // Labels from an existing post replace lableList. With imgList set, addLable(false) keeps
        // every entry; without it, and with more than one label, the last entry is dropped.
        List<CommunityScoreBean.AppendDataBean.TagListBean> tagListBeans = (List<CommunityScoreBean.AppendDataBean.TagListBean>) getIntent().getSerializableExtra("tagList");
        if (tagListBeans != null) {
            lableList.clear();
            for (int i = 0; i < tagListBeans.size(); i++) {
                lablebeans = new CommunityAddLabelActivity.Lablebean();
                lablebeans.name = tagListBeans.get(i).getName();
                lablebeans.id = tagListBeans.get(i).getId();
                lableList.add(lablebeans);
            }
            addLable(false);
        }
        // mTagId must be a numeric string whenever a tag name is passed, or Integer.valueOf throws
        // and the screen fails to open.
        if (mTagName != null && !mTagName.equals("")) {
            lablebeans = new CommunityAddLabelActivity.Lablebean();
            lablebeans.name = mTagName;
            lablebeans.id = Integer.valueOf(mTagId);
            lableList.add(lablebeans);
            addLable(false);
        }
        // Existing courses replace the list; with none, the placeholder is added so the course row
        // shows its prompt.
        List<CommunityScoreBean.AppendDataBean.AppendInfoBean> appendInfoBeans = (List<CommunityScoreBean.AppendDataBean.AppendInfoBean>) getIntent().getSerializableExtra("courseList");
        if (appendInfoBeans != null && appendInfoBeans.size() > 0) {
            courseList.clear();
            for (int i = 0; i < appendInfoBeans.size(); i++) {
                CommunityEditCourseActivity.CourseBean courseBean = new CommunityEditCourseActivity.CourseBean();
                courseBean.name = appendInfoBeans.get(i).getName();
                courseBean.id = appendInfoBeans.get(i).getId();
                courseBean.type = appendInfoBeans.get(i).getType();
                courseList.add(courseBean);
            }
        } else {
            if (courseList.size() <= 0) {
                CommunityEditCourseActivity.CourseBean courseBean = new CommunityEditCourseActivity.CourseBean();
                courseBean.name = getResources().getString(R.string.string_to_relate_course);
                courseBean.type = "-1";
                courseList.add(courseBean);
            }
        }
        mCommunityEditCourseTagAdapter.notifyDataSetChanged();
    }

    /**
     * Creates courseList, so it must run before onCreate fills or reads that list.
     */
    private void initCourseRecycle() {
        courseList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEditCourse.setLayoutManager(linearLayoutManager);
        mCommunityEditCourseTagAdapter = new CommunityEditCourseTagAdapter(R.layout.comunity_edit_course_tag_adapter, courseList);
        rvEditCourse.setAdapter(mCommunityEditCourseTagAdapter);
        // Touches on the course list are handed to the surrounding row, so tapping a course
        // behaves like tapping the row and opens the course picker.
        rvEditCourse.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return rlEditCourse.onTouchEvent(motionEvent);
            }

        });
    }

    /**
     * 初始化上传图片adapter
     */
    private void initRecycle() {
        // Also creates the loading dialog, the OSS helper and videoObject, which the submit paths
        // use later.
        selImageList = new ArrayList<>();
        selImageList.clear();
        alertUtil = ExitableLoadingDialog.getInstance();
        ossUtil = new OssHelper();
        videoObject = new JSONObject();

        // The adapter receives selImageList itself, so later changes to the list are what the grid
        // shows after setData or notify.
        adapter = new CommunityEditImagePickerAdapter(this, selImageList, maxImgCount);
        recyclerStd.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerStd.setHasFixedSize(true);
        recyclerStd.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommunityEditImagePickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CommunityEditImagePickerAdapter.SelectedPicViewHolder holder) {
                //检测权限
                if (!PermissionUtils.hasAllPermissions(mContext, permission)) {
                    // Request code 1001; this tap does nothing else, so the user must tap again
                    // once the permissions are granted.
                    PermissionUtils.requestPermissionsIfNeeded((Activity) mContext, permission, 1001);
                    return;
                }

                switch (position) {
                    case IMAGE_ITEM_ADD:
                            Intent all_intent = new Intent(mContext, AliShortActivity.class);
                            // After a video is picked outside judge or edit mode, no limits are
                            // passed and the selector opens with its defaults. Otherwise maxPhoto
                            // is the number of free slots, for example max 9 with 4 chosen gives
                            // 5, or 1 in judge mode.
                            if (videoOrPhoto != 1 || mJudge || isEdit) {
                                if (mJudge) {
                                    all_intent.putExtra("maxPhoto", 1);
                                } else {
                                    all_intent.putExtra("maxPhoto", maxImgCount - selImageList.size());
                                }
                                // Once images are chosen, or in judge or edit mode, the selector
                                // is limited to images, so a post never mixes images and a video.
                                if (videoOrPhoto == 2 || mJudge || isEdit) {
                                    all_intent.putExtra("onlySelectImg", true);
                                }
                            }
                        // Request code 1 is what onActivityResult checks for media results.
                        startActivityForResult(all_intent, 1);
                        break;
                    case IMAGE_ITEM_DELETE:
                        // With the last item removed, the kind resets so the next pick may be
                        // either images or a video.
                        if (selImageList.size() <= 0) {
                            videoOrPhoto = -1;
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Returns the live list, not a copy; changes made through it affect what is uploaded.
     */
    public ArrayList<ImageItem> getList() {
        return selImageList;
    }

    @Override
    public void errorhandle(String requestTag, Call call, Exception e, int mess) {
        alertUtil.dismiss(mContext);
    }

    @Override
    public void analysisData(String requestTag, Object response, int requestFlag) {
        // Both submit methods post under this tag, so image and video submissions end here.
        if (requestTag.equals("COMMUNITY_THEME_LIST_URL")) {
            try {
                JSONObject resultObject = new JSONObject((String) response);
                alertUtil.dismiss(mContext);
                // When resultType is not 1, the dialog has already closed and the screen stays
                // open with no message.
                int type = resultObject.getInt("resultType");
                if (type == 1) {
                    // Without a "where" extra, the new post is broadcast: coverUrl goes into
                    // description, id into state, hdLookSum into iconPath, contentType into
                    // progress, imgHeight into maxSize and imgWidth into currentSize.
                    if (mWhere == null || TextUtils.isEmpty(mWhere)) {
                        String mAppendData = resultObject.getString("appendData");
                        // org.json's getString returns the text "null" for a JSON null, so both
                        // checks are needed before reading the object.
                        if (mAppendData != null && !mAppendData.equals("null")) {
                            JSONObject object = resultObject.getJSONObject("appendData");
                            ItemInfo itemInfo = new ItemInfo();
                            itemInfo.setDescription(object.getString("coverUrl"));
                            itemInfo.setIndex(1);
                            itemInfo.setState(object.getInt("id"));
                            itemInfo.setName(object.getString("title"));
                            itemInfo.setIconPath(object.getInt("hdLookSum") + "");
                            itemInfo.setProgress(object.getInt("contentType"));//内容类型
                            itemInfo.setMaxSize(object.getInt("imgHeight"));
                            itemInfo.setCurrentSize(object.getInt("imgWidth"));
                            EventBus.getDefault().post(itemInfo);
                        }
                    }
                    // Result 200 lets the caller know the post was submitted before this screen
                    // closes.
                    setResult(200);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_updata_work);
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_edit:
                etTitle.setFocusable(true);
                break;
            case R.id.iv_forward:
                //跳转到主题选择页面
                intent = new Intent(mContext, CommunityThemeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_add_label://跳转到标签设置页面
                intent = new Intent(mContext, CommunityAddLabelActivity.class);
                // The current labels are passed only when there are some.
                if (lableList != null) {
                    if (lableList.size() > 0) {
                        intent.putExtra("list", lableList);
                    }
                }
                // Labels and courses both use request code 200; onActivityResult tells them apart
                // by result codes 5 and 6.
                startActivityForResult(intent, 200);
                break;
            case R.id.rl_edit_course://相关课程
                intent = new Intent(mContext, CommunityEditCourseActivity.class);
                // The placeholder is removed before opening the course picker so it is not handed
                // over as a real course.
                if (courseList.size() == 1 && courseList.get(0) != null) {
                    if (courseList.get(0).name.equals(getString(R.string.string_to_relate_course))) {
                        courseList.clear();
                        mCommunityEditCourseTagAdapter.notifyDataSetChanged();
                    }
                }
                intent.putExtra("list", courseList);
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs result data; a cancelled picker that returns none leaves the screen
        // unchanged.
        if (data != null) {
            if (requestCode == 1) {//图片或视频
                // A video replaces whatever was chosen with a single thumbnail item. The GIF
                // dialog stays up until createGif cancels it.
                if (resultCode == RESULT_CODE_SELECT) {
                    if (gifProgress != null) {
                        gifProgress.show();
                    }
                    videoOrPhoto = 1;
                    selImageList.clear();
                    Bundle mData = (Bundle) data.getExtras().get("bundle");
                    mMediaInfo = (MediaInfo) mData.getParcelable("video-file-path");
                    // Captures 20 frames spread over the first 2500 ms of the video for the GIF.
                    startShootVideoThumbs(this, Uri.parse(mMediaInfo.filePath), 20, 0, 2500);
                    ImageItem imageItem = new ImageItem();
                    // Without a thumbnail path the item keeps an empty path.
                    if (!TextUtils.isEmpty(mMediaInfo.thumbnailPath)) {
                        imageItem.path = mMediaInfo.thumbnailPath;
                    }
                    selImageList.add(imageItem);
                    adapter.setData(selImageList);
                } else if (resultCode == RESULT_IMAGE_SEKECT) {
                    // Images are added to what is already chosen, unless the list held a video,
                    // which they replace.
                    if (videoOrPhoto == 1) {
                        selImageList.clear();
                    }
                    videoOrPhoto = 2;
                    ArrayList<MediaInfo> infos = (ArrayList<MediaInfo>) data.getSerializableExtra("video-file-path");
                    if (infos != null) {
                        for (int i = 0; i < infos.size(); i++) {
                            ImageItem imageItem = new ImageItem();
                            // Falls back to the thumbnail path when the media has no file path.
                            if (infos.get(i).filePath == null || TextUtils.isEmpty(infos.get(i).filePath)) {
                                imageItem.path = infos.get(i).thumbnailPath;
                            } else {
                                imageItem.path = infos.get(i).filePath;
                            }
                            imageItem.addTime = infos.get(i).addTime;
                            imageItem.width = infos.get(i).width;
                            imageItem.height = infos.get(i).height;
                            selImageList.add(imageItem);
                        }
                       adapter.setData(selImageList);
                    }
                }
            } else if (resultCode == 5) {//标签
                if (data != null) {
                    ArrayList<CommunityAddLabelActivity.Lablebean> list = data.getParcelableArrayListExtra("list");
                    //设置标签的内容
                    if (list != null && list.size() > 1) {
                        lableList.clear();
                        lableList.addAll(list);
                        addLable(true);
                    }
                }
            } else if (resultCode == 6) {//相关课程
                if (data != null) {
                    ArrayList<CommunityEditCourseActivity.CourseBean> list = data.getParcelableArrayListExtra("list");
                    if (list != null) {
                        // An empty result restores the placeholder. A null result appends the
                        // placeholder to whatever courseList already holds.
                        if (list.size() < 1) {
                            courseList.clear();
                            CommunityEditCourseActivity.CourseBean courseBean = new CommunityEditCourseActivity.CourseBean();
                            courseBean.name = getString(R.string.string_to_relate_course);
                            courseBean.type = "-1";
                            courseList.add(courseBean);
                            mCommunityEditCourseTagAdapter.notifyDataSetChanged();
                            return;
                        }
                        courseList.clear();
                        courseList.addAll(list);
                        mCommunityEditCourseTagAdapter.notifyDataSetChanged();
                    } else {
                        CommunityEditCourseActivity.CourseBean courseBean = new CommunityEditCourseActivity.CourseBean();
                        courseBean.name = getString(R.string.string_to_relate_course);
                        courseBean.type = "-1";
                        courseList.add(courseBean);
                        mCommunityEditCourseTagAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 刷新标签列表，shanchu为true时去掉列表末尾的一项
     */
    public void addLable(boolean shanchu) {
        if (lableList != null && lableList.size() >= 1) {
            if (lableList.size() > 1 && (imgList == null || shanchu)) {
                lableList.remove(lableList.size() - 1);
            }
            tvAddTag.setVisibility(View.GONE);
        } else {
            tvAddTag.setVisibility(View.VISIBLE);
        }
        // tagList is rebuilt from the labels, skipping any entry named "增加标签", so it holds only
        // real ids.
        tagList.clear();
        for (int i = 0; i < lableList.size(); i++) {
            if (lableList.get(i).name.equals("增加标签")) {
                continue;
            }
            tagList.add(String.valueOf(lableList.get(i).id));
        }
        // A new adapter is set on each call; each tag is shown with the string_well prefix before
        // its name.
        flowlayoutSearchItem.setAdapter(new TagAdapter<CommunityAddLabelActivity.Lablebean>(lableList) {
            @Override
            public View getView(FlowLayout parent2, int position, CommunityAddLabelActivity.Lablebean o) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.add_label_select__item, flowlayoutSearchItem, false);
                tv.setText(getString(R.string.string_well) + o.name);
                return tv;
            }
        });
    }


    /**
     * 数据上传到阿里云
     */
    private void sendOss() {

        if (num < selImageList.size()) {

            // Items whose path is already an http(s) URL, such as prefilled edit images, are not
            // uploaded again; the URL is used for both sizes, along with the stored width and
            // height.
            if (selImageList.get(num).path != null && (selImageList.get(num).path.contains("http://") || selImageList.get(num).path.contains("https://"))) {//存的是网络地址
                sendDiscussBean = new SendCommunityBean();
                sendDiscussBean.setImgWidth("" + selImageList.get(num).width);
                sendDiscussBean.setImgHeight("" + selImageList.get(num).height);
                sendDiscussBean.setBigImg("" + selImageList.get(num).path);
                sendDiscussBean.setSmallImg("" + selImageList.get(num).path);
                list.add(sendDiscussBean);
                // Edits submit with type "2"; new posts use mtype.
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
            } else {
                sendDiscussBean = new SendCommunityBean();
                // The entry is added before the upload so list order matches selImageList even
                // though the URL arrives later.
                list.add(sendDiscussBean);
                imageItem = selImageList.get(num);
                //按图片的旋转角度纠正方向
                int angle = ImageRotateUtils.getRotationAngle(imageItem.path);
                // Rotating by the file's stored angle means the width and height below describe
                // the image as displayed.
                if (angle != 0) {
                    bitmap = ImageRotateUtils.rotateBitmap(ImageUtil.loadSampledBitmap(imageItem.path), angle);
                } else {
                    bitmap = ImageUtil.loadSampledBitmap(imageItem.path);
                }
                sendDiscussBean.setImgWidth("" + bitmap.getWidth());
                sendDiscussBean.setImgHeight("" + bitmap.getHeight());
                //上传数据到阿里云
                baos = new ByteArrayOutputStream();
                // JPEG at quality 100; the bytes are uploaded to a path built under "shequ".
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byteArray = baos.toByteArray();
                ossUtil.uploadBytes(byteArray, OssPathUtils.buildProImagePath("shequ"), new OssHelper.OssTransferCallback() {
                    @Override
                    public void onSuccess(String url) {
                        sendDiscussBean.setBigImg(url);
                        sendDiscussBean.setSmallImg(url);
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
     * Builds the image-post request from the user fields, tags, courses and the uploaded image
     * entries in list, then posts it.
     */
    public void sendService(String userType, String title, String content) {
        JSONObject param = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {

            param.put("umiid", AppConfig.userUmiid);        //用户唯一标识
            param.put("utoken", AppConfig.userUtoken);    //用户token
            param.put("client", AppConfig.appType);//客户端类型


            param.put("type", userType);//类型
            param.put("title", title);//标题
            param.put("content", content);//内容
            // When tudId is null, org.json's put removes the key, so the request carries no tudId.
            param.put("tudId", tudId);

            if (mCourseType != null && !TextUtils.isEmpty(mCourseType)) {
                param.put("courseType", mCourseType);//课程分类
            }
            if (mCourseId != null && !TextUtils.isEmpty(mCourseId)) {
                param.put("courseId", mCourseId);//课程id
            }
            if (mSectionId != null && !TextUtils.isEmpty(mSectionId)) {
                param.put("sectionId", mSectionId);//章节id
            }
            if (tagList != null) {//标签
                if (tagList.size() > 0) {
                    JSONArray ja = new JSONArray();
                    for (int i = 0; i < tagList.size(); i++) {
                        ja.put(tagList.get(i));
                    }
                    param.put("tagList", ja);
                }
            }
            if (courseList != null && courseList.size() > 0) {//相关课程
                // True unless the list is exactly the single placeholder, which is therefore never
                // sent.
                if (courseList.size() != 1 || courseList.get(0) == null || !courseList.get(0).name.equals(getString(R.string.string_to_relate_course))) {
                    JSONArray jaCourse = new JSONArray();
                    for (int i = 0; i < courseList.size(); i++) {
                        JSONObject objectCourse = new JSONObject();
                        objectCourse.put("id", courseList.get(i).id);
                        objectCourse.put("name", courseList.get(i).name);
                        objectCourse.put("type", courseList.get(i).type);
                        jaCourse.put(objectCourse);
                    }
                    param.put("appendInfo", jaCourse);
                }
            }


            // Each entry sends its uploaded URL with the width and height recorded for it.
            for (int i = 0; i < list.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("bigImg", list.get(i).getBigImg());
                object.put("smallImg", list.get(i).getBigImg());
                object.put("imgHeight", list.get(i).getImgHeight());
                object.put("imgWidth", list.get(i).getImgWidth());
                jsonArray.put(object);
            }
            param.put("imgList", jsonArray);//图片列表

        } catch (JSONException e) {
            e.printStackTrace();
        }
        model.postUrl(this, "COMMUNITY_THEME_LIST_URL", param, false, true, true, null);
    }

    /**
     * Time of the last accepted click, in epoch milliseconds.
     */
    long lastClick = 0;

    /**
     * 防止重复点击，设定在1.5秒之内不能重复点击
     */
    public boolean fastClick_15() {
        long time = System.currentTimeMillis();
        if (time - lastClick <= 1500) {
            return false;
        }
        lastClick = time;
        return true;
    }

    /**
     * Every one of these must be granted before the media selector opens.
     */
    String[] permission = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 视频:1
     * 图片:2
     * 都没有:3
     */
    public int isVideo() {
        if (mMediaInfo == null) {//不为视频
            if (selImageList.size() > 0) {
                return 2;
            } else {
                return 3;
            }
        } else {
            return 1;
        }
    }

    private void startShootVideoThumbs(final Context context, final Uri videoUri, final int totalThumbsCount, final long startPosition,
                                       final long endPosition) {

        // Old frames are cleared on the calling thread before the background task adds new ones.
        if (addBitmaps != null) {
            addBitmaps.clear();
        }
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(context, videoUri);
                    // Retrieve media data use microsecond
                    long interval = (endPosition - startPosition) / (totalThumbsCount - 1);
                    for (long i = 0; i < totalThumbsCount; ++i) {
                        long frameTime = startPosition + interval * i;
                        Bitmap bitmap = retriever.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                        // A missing frame, such as one past the end of a short video, is skipped,
                        // so fewer than totalThumbsCount frames may be collected.
                        if (bitmap == null) {
                            continue;
                        }
                        try {
                            // Frames are scaled to the video size, or to 760 x 1280 when the width
                            // or height is recorded as 0.
                            Bitmap afterBitmap = Bitmap.createScaledBitmap(bitmap, mMediaInfo.width == 0 ? 760 : mMediaInfo.width, mMediaInfo.height == 0 ? 1280 : mMediaInfo.height, false);
                            addBitmaps.add(afterBitmap);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }


                        DebugLog.log("TTTT", frameTime + "--i ====" + i + "---endPosition - startPosition-=" + (endPosition - startPosition) + "-----interval-" + interval + "--- mMediaInfo.width:" + mMediaInfo.width);
                    }
                } catch (final Throwable e) {
                    // Failures are logged. createGif below still runs either way, using whatever
                    // frames were collected.
                    e.printStackTrace();
                } finally {
                    try {
                        // The retriever is released whether or not capture failed.
                        retriever.release();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                createGif(System.currentTimeMillis() + "gif",100);//第二个参数是gif的播放间隔，单位的毫秒
            }
        });
    }

    /**
     * Encodes addBitmaps into a GIF file in AppConfig.videoStoragePath. The file name is the given
     * name plus ".gif", for example "<millis>gif.gif". The GIF dialog is cancelled once the
     * file has been written or writing has failed.
     */
    private void createGif(String name, int frameDelayMs) {

        // The whole GIF is encoded in memory first and written to disk in one step afterwards.
        ByteArrayOutputStream dataout = new ByteArrayOutputStream();
        AnimatedGifEncoder animatedGifEncoder = new AnimatedGifEncoder();
        animatedGifEncoder.start(dataout);
        // A repeat value of 0 makes the GIF loop forever; each frame lasts frameDelayMs.
        animatedGifEncoder.setRepeat(0);
        animatedGifEncoder.setDelay(frameDelayMs);
        animatedGifEncoder.setSize(mMediaInfo.width,mMediaInfo.height);
        for (int i = 0; i < addBitmaps.size(); i++) {
            animatedGifEncoder.addFrame(addBitmaps.get(i));
        }
        animatedGifEncoder.finish();
        File dir = new File(AppConfig.videoStoragePath);
        // mkdir creates only the last folder, so the parent of videoStoragePath must already
        // exist.
        if (!dir.exists()) {
            dir.mkdir();
        }
        // gifPath and mGifFile are set even when writing fails, so sendVideoToOss(2) checks that
        // the file exists rather than only the path.
        gifPath = AppConfig.videoStoragePath + File.separator + name + ".gif";
        mGifFile = new File(gifPath);
        // try-with-resources closes the file stream; the in-memory stream is closed by hand.
        try (FileOutputStream fos = new FileOutputStream(gifPath)) {
            dataout.writeTo(fos);

            dataout.flush();
            fos.flush();

            dataout.close();
            DebugLog.log("TTTT", "gifPath === " + gifPath);
            if (gifProgress != null) {
                if (gifProgress.isShowing()) {
                    gifProgress.cancel();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (gifProgress != null && gifProgress.isShowing()) {
                gifProgress.cancel();
            }
        }
    }


    //上传视频的资源   1,首张截图 2，视频gif 3，视频文件
    public void sendVideoToOss(int fileType) {

        String path = "";
        byte[] bytes = null;
        // Each call takes its own timestamp, so the three uploads get separate OSS paths.
        String timeTemp = System.currentTimeMillis() + "";
        if (fileType == 1) {
            // With no frames, the cover is skipped even if a thumbnail path exists.
            if (addBitmaps.size() < 1) {//未拿到bitmap
                sendVideoToOss(2);//上传视频的资源   1,首张截图 2，视频gif 3，视频文件
                return;
            }
            path = OssPathUtils.buildVideoCoverPath(timeTemp, "image");//视频首帧
            videoBaos = new ByteArrayOutputStream();
            // The thumbnail file is preferred for the cover and turned to its stored angle;
            // otherwise the first captured frame is used.
            if(mMediaInfo.thumbnailPath!=null&&!TextUtils.isEmpty(mMediaInfo.thumbnailPath)){
                int angle = ImageRotateUtils.getRotationAngle(mMediaInfo.thumbnailPath);

                Bitmap bitmap = null;
                if (angle != 0) {
                    // The rotated case decodes the full file, while the unrotated case uses the
                    // sampled loader.
                    bitmap = ImageRotateUtils.rotateBitmap(BitmapFactory.decodeFile(mMediaInfo.thumbnailPath), angle);
                } else {
                    bitmap = ImageUtil.loadSampledBitmap(mMediaInfo.thumbnailPath);

                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, videoBaos);
            }else{
                addBitmaps.get(0).compress(Bitmap.CompressFormat.JPEG, 100, videoBaos);
            }


            bytes = videoBaos.toByteArray();
            DebugLog.log("TTTT", mMediaInfo.thumbnailPath + "===mMediaInfo.thumbnailPath===" + "Image ===" + path);
        } else if (fileType == 2) {
            if (!new File(gifPath).exists()) {//未创建gif文件
                sendVideoToOss(3);//上传视频的资源   1,首张截图 2，视频gif 3，视频文件
                return;
            }
            path = OssPathUtils.buildVideoGifPath(timeTemp, "gif");
            bytes = FileUtils2.readFileBytes(gifPath);
            DebugLog.log("TTTT", "gif ===" + path);
        } else if (fileType == 3) {
            // The whole video file is read into memory before upload.
            path = OssPathUtils.buildVideoPath(timeTemp, "svideo");
            bytes = FileUtils2.readFileBytes(mMediaInfo.filePath);
            DebugLog.log("TTTT", "video ===" + path);
        }

        // With no bytes or no path, the chain ends here, nothing is submitted and the loading
        // dialog closes.
        if (bytes == null || TextUtils.isEmpty(path)) {
            alertUtil.dismiss(mContext);
            ToastUtil.showToast(mContext, "视频上传有误");
            return;
        }

        // Only one upload is in flight at a time, so videoObject fills in order: cover, then GIF,
        // then video.
        ossUtil.uploadBytes(bytes, path, new OssHelper.OssTransferCallback() {
            @Override
            public void onSuccess(String url) {
                DebugLog.log("TTTTT", fileType + "==短视频URL===" + "onSuccess---->" + url);
                if (fileType == 1) {
                    try {
                        videoObject.put("videoCoverUrl", "" + url);//首张图url
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sendVideoToOss(2);//上传视频的资源   1,首张截图 2，视频gif 3，视频文件
                } else if (fileType == 2) {
                    try {
                        videoObject.put("videoGifUrl", "" + url);//动态图url
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sendVideoToOss(3);//上传视频的资源   1,首张截图 2，视频gif 3，视频文件
                } else if (fileType == 3) {
                    try {
                        videoObject.put("videoUrl", "" + url);//视频url
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Video posts always submit with type "1".
                    sendVideoService("1", etTitle.getText().toString().trim(), edtContent.getText().toString().trim());

                }
            }

            @Override
            public void onError() {
                if (fileType == 1) {
                    ToastUtil.showToast(mContext, "缩略图上传有误");
                } else if (fileType == 2) {
                    ToastUtil.showToast(mContext, "GIF图上传有误");
                } else if (fileType == 3) {
                    ToastUtil.showToast(mContext, "视频上传有误");
                }
                alertUtil.dismiss(mContext);
                ToastUtil.showToast(mContext, getString(R.string.string_money));
                DebugLog.log("TTTTT", "短视频URL===" + "onError---->" + fileType);
            }
        });
    }

    /**
     * 视频上传提交接口
     */
    public void sendVideoService(String userType, String title, String content) {
        JSONObject param = new JSONObject();
        try {

            param.put("umiid", AppConfig.userUmiid);        //用户唯一标识
            param.put("utoken", AppConfig.userUtoken);    //用户token
            param.put("client", AppConfig.appType);//客户端类型


            param.put("type", userType);//类型
            param.put("title", title);//标题
            param.put("contentType", "2");//内容类型：视频
            param.put("content", content);//内容
            if (mCourseType != null && !TextUtils.isEmpty(mCourseType)) {
                param.put("courseType", mCourseType);//课程分类
            }
            if (mCourseId != null && !TextUtils.isEmpty(mCourseId)) {
                param.put("courseId", mCourseId);//课程id
            }
            if (mSectionId != null && !TextUtils.isEmpty(mSectionId)) {
                param.put("sectionId", mSectionId);//章节id
            }

            // These keys are added to the shared videoObject each time, replacing earlier values
            // under the same keys.
            videoObject.put("videoDuration", "" + mMediaInfo.duration);
            videoObject.put("imgHeight", "" + mMediaInfo.height);
            videoObject.put("imgWidth", "" + mMediaInfo.width);

            param.put("videoInfo", videoObject);

            if (tagList != null) {//标签
                if (tagList.size() > 0) {
                    JSONArray ja = new JSONArray();
                    for (int i = 0; i < tagList.size(); i++) {
                        ja.put(tagList.get(i));
                    }
                    param.put("tagList", ja);
                }
            }
            // Same placeholder rule as sendService: the related courses are sent unless the list
            // is only the placeholder.
            if (courseList != null && courseList.size() > 0) {//相关课程
                if (courseList.size() != 1 || courseList.get(0) == null || !courseList.get(0).name.equals(getString(R.string.string_to_relate_course))) {
                    JSONArray jaCourse = new JSONArray();
                    for (int i = 0; i < courseList.size(); i++) {
                        JSONObject objectCourse = new JSONObject();
                        objectCourse.put("id", courseList.get(i).id);
                        objectCourse.put("name", courseList.get(i).name);
                        objectCourse.put("type", courseList.get(i).type);
                        jaCourse.put(objectCourse);
                    }
                    param.put("appendInfo", jaCourse);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts under the same tag as the image path, so analysisData handles both results.
        model.postUrl(this, "COMMUNITY_THEME_LIST_URL", param, false, true, true, null);
    }

    /**
     * Creates the spinner dialog that onActivityResult shows when a video is picked and createGif
     * cancels.
     */
    public void creatGifProgress() {

        gifProgress = new ProgressDialog(this);
        gifProgress.setMessage("正在生成上传数据,请稍等...");
        // The dialog cannot be dismissed by the user; createGif cancels it when the GIF file has
        // been written or writing fails.
        gifProgress.setCancelable(false);// 设置是否可以通过点击Back键取消
        gifProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置圆形进度条
    }

    /**
     * ImagePicker.getInstance hands back the library's shared picker, so these settings apply to
     * it globally; the selection limit follows maxImgCount, which onCreate has read before this
     * call.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }
}
