/*
 * Creates or edits a community post: the user picks images into a grid, types a title and body,
 * and attaches labels, then the submit button uploads each local image to OSS and posts the post
 * as JSON. When the intent carries an existing post's images, they are preloaded and the post is
 * sent with type "2" instead of the default "1". sendOss handles one image at a time at index num.
 * Remote images recurse straight to the next index, while local ones move on only from the
 * upload's success callback, so the shared sendDiscussBean field refers to the image whose upload
 * is in flight. After the last image, sendService builds the request, and analysisData announces
 * the result and finishes the activity.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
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

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.event.ItemInfo;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.home.adapter.CommunityEditImagePickerAdapter;
import com.quatelio.artfire.home.adapter.ImageGridEditActivty;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.home.bean.SendCommunityBean;
import com.quatelio.artfire.utils.GlideImageLoader;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.ImageRotateUtils;
import com.quatelio.artfire.views.flowLayoutview.FlowLayout;
import com.quatelio.artfire.views.flowLayoutview.TagAdapter;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to model.postUrl as the ResponseCallback, and responses are told apart by the
 * service key checked in analysisData.
 */
public class CommunityEditJudgeActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.iv_forward)
    ImageView ivForward;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.recycler_std)
    RecyclerView recyclerStd;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_add_label)
    RelativeLayout rlAddLabel;
    @BindView(R.id.flowlayout_search_item)
    TagFlowLayout flowlayoutSearchItem;
    @BindView(R.id.tv_add_tag)
    TextView tvAddTag;
    private CommunityEditImagePickerAdapter adapter;
    /**
     * Images of an existing post from the intent; when non-null the post is sent with type "2",
     * and addLable keeps all incoming labels.
     */
    private List<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean> imgList;
    private ArrayList<ImageItem> selImageList; //当前选中的图片路径集合
    private ArrayList<ImageItem> imagess;
    /**
     * Label ids as strings, rebuilt by addLable and sent through ArrayList.toString, so ids 3 and
     * 7 become "[3, 7]".
     */
    private ArrayList<String> tagList = new ArrayList<>();
    private Context mContext;
    private String mTagName;
    private String mTagId;
    private ArrayList<CommunityAddLabelActivity.Lablebean> lableList;
    private CommunityAddLabelActivity.Lablebean lablebeans;
    /**
     * Id of the post being edited, from the "id" extra; for a new post it stays null, and
     * JSONObject.put with null leaves the tudId key out of the request.
     */
    private String tudId;
    private int maxImgCount;               //允许选择图片最大数
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int IMAGE_ITEM_DELETE = 1;
    private ExitableLoadingDialog alertUtil;
    HomeRequestsImpl model;
    private String mtype = "1";


    private OssHelper ossUtil;
    /**
     * Index into selImageList of the image sendOss is handling; reset to 0 on each submit.
     */
    private int num;//引用循环  判断OSS
    /**
     * One SendCommunityBean per image, appended in selImageList order; recreated on each submit so
     * entries from a failed run are dropped.
     */
    private List<SendCommunityBean> list;//上传的图片信息
    private ByteArrayOutputStream baos;//阿里字节流上传
    private byte[] byteArray;//阿里字节流上传
    private Bitmap bitmap;//图片旋转  用的  判断图像如果旋转了就用这里的图片信息
    private ImageItem imageItem;//上传图片 专用 OSS
    private SendCommunityBean sendDiscussBean; //讨论帖 发布 请求bean


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mContext = this;
        model = new HomeRequestsImpl();
        lableList = new ArrayList<>();
        mTagId = getIntent().getStringExtra("tagId");
        mTagName = getIntent().getStringExtra("tagName");
        // Falls back to 9 images when the caller passes no "max" extra.
        maxImgCount = getIntent().getIntExtra("max", 9);

        // Only the hint is shrunk to 12 (the span's second argument makes the unit dip); typed
        // title text keeps the field's own size.
        SpannableString ss = new SpannableString(getString(R.string.string_to_fill_in));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(new SpannedString(ss));
        // Must run before the imgList block below, because it creates selImageList and the adapter
        // that block fills.
        initRecycle();
        initImagePicker();
        getTitleRightTv().setVisibility(View.VISIBLE);
        getTitleRightTv().setText(getString(R.string.string_submit));
        getTitleRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps within 1500 ms of the last accepted one are ignored, e.g. taps at 0 ms and
                // 1000 ms give one submit, and a third at 1600 ms gives another.
                if (fastClick_15()) {
                    lastClick = System.currentTimeMillis();
                    // Submitting needs at least one image and a non-blank title; only then is the
                    // loading dialog shown and num and list reset before sendOss starts at index
                    // 0.
                    if (selImageList.size() > 0) {
                        if (!etTitle.getText().toString().trim().equals("")) {
                            alertUtil = ExitableLoadingDialog.getInstance();
                            alertUtil.show(mContext);

                            num = 0;
                            list = new ArrayList<>();
                            Log.e("TTTT", "wo d 点击事件");
                            sendOss();
                        } else {
                            ToastHelper.showTopToast(mContext, "填入标题");
                        }


                    } else {
                        ToastHelper.showTopToast(mContext, getString(R.string.string_img_least));
                    }
                }

            }
        });

        // Title and description come from the first image only; every image keeps its remote URL
        // and stored size, which sendOss later sends as-is without uploading.
        imgList = (List<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean>) getIntent().getSerializableExtra("imgList");

        if (imgList != null) {
            if (imgList.size() > 0 && imgList.get(0).getTitle() != null) {
                etTitle.setText(imgList.get(0).getTitle());
            }
            if (imgList.size() > 0 && imgList.get(0).getDesc() != null) {
                edtContent.setText(imgList.get(0).getDesc());
            }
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
        // Labels of an existing post are copied into lableList; with imgList set, addLable(false)
        // keeps them all.
        List<CommunityAbsorbedBean.AppendDataBean.ListBean.TagListBean> serializableExtra = (List<CommunityAbsorbedBean.AppendDataBean.ListBean.TagListBean>) getIntent().getSerializableExtra("tagList");

        if (serializableExtra != null) {
            lableList.clear();
            for (int i = 0; i < serializableExtra.size(); i++) {
                lablebeans = new CommunityAddLabelActivity.Lablebean();
                lablebeans.name = serializableExtra.get(i).getName();
                lablebeans.id = serializableExtra.get(i).getId();
                lableList.add(lablebeans);
            }
            addLable(false);

        }

        //当标签名不为空时
        if (mTagName != null && !mTagName.equals("")) {

            lablebeans = new CommunityAddLabelActivity.Lablebean();
            lablebeans.name = mTagName;
            lablebeans.id = Integer.valueOf(mTagId);

            lableList.add(lablebeans);
            addLable(false);
        }


    }


    /**
     * Creates the selected-image list and shows it in a 3-column grid; the adapter gets the same
     * list instance, so later additions only need setData to show.
     */
    private void initRecycle() {
        selImageList = new ArrayList<>();
        adapter = new CommunityEditImagePickerAdapter(this, selImageList, maxImgCount);
        recyclerStd.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerStd.setHasFixedSize(true);
        recyclerStd.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommunityEditImagePickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CommunityEditImagePickerAdapter.SelectedPicViewHolder holder) {
                // Position IMAGE_ITEM_ADD is the add cell; the picker limit is first set to the
                // room left, e.g. a maximum of 9 with 4 already chosen allows 5 more.
                if (position == IMAGE_ITEM_ADD) {
                    //打开选择,本次允许选择的数量

                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(mContext, ImageGridEditActivty.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            }
        });

    }

    /**
     * Returns the live list, not a copy, so changes made through it change what is uploaded.
     */
    public ArrayList<ImageItem> getList() {
        return selImageList;
    }


    @Override
    public void wingetListener() {

        rlAddLabel.setOnClickListener(this);
        rlEdit.setOnClickListener(this);
        ivForward.setOnClickListener(this);
        edtContent.addTextChangedListener(new TextWatcher() {

            int l = 0;
            int location = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                l = s.length();
                location = edtContent.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Remaining count is 300 minus the current length, e.g. 120 characters shows 180.
                int i = 300 - s.toString().length();

                tvNum.setText("还剩" + i + "字");


            }
        });
    }


    //配置图片加载器
    private void initImagePicker() {
        // ImagePicker is a shared instance, so these settings carry over to every later picker
        // screen; the select limit set here is replaced on each add tap in initRecycle.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }


    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_edit;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_edit:

                // This row only makes the title field focusable; it does not request focus.
                etTitle.setFocusable(true);
                break;
            case R.id.iv_forward://转发
                startActivity(new Intent(mContext, CommunityThemeActivity.class));

                break;
            case R.id.rl_add_label:

                // Opens the label screen with request code 200, passing the current labels when
                // there are any; its answer arrives with result code 5.
                Intent labelIntent = new Intent(mContext, CommunityAddLabelActivity.class);

                if (lableList != null && lableList.size() > 0) {
                    labelIntent.putExtra("list", lableList);
                }
                startActivityForResult(labelIntent, 200);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to the current selection; only the path is copied, so width
        // and height stay at ImageItem defaults and are measured from the bitmap at upload time.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                imagess = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (imagess != null) {
                    for (int i = 0; i < imagess.size(); i++) {
                        ImageItem uu = new ImageItem();
                        uu.path = imagess.get(i).path;
                        selImageList.add(uu);
                    }

                    adapter.setData(selImageList);
                }
            }
        } else if (resultCode == 5) {
            // Label results are matched by result code alone; they replace lableList only when
            // more than one entry comes back, and addLable(true) then drops the last entry.
            if (data != null) {
                ArrayList<CommunityAddLabelActivity.Lablebean> result = data.getParcelableArrayListExtra("list");
                if (result != null && result.size() > 1) {
                    lableList.clear();
                    lableList.addAll(result);
                    addLable(true);
                }
            }

        }

    }

    /**
     * Time of the last accepted submit tap; starting at 0 lets the first tap through.
     */
    long lastClick = 0;

    /**
     * Returns true when more than 1500 ms have passed since lastClick; the caller, not this
     * method, updates lastClick.
     */
    public boolean fastClick_15() {
        if (System.currentTimeMillis() - lastClick <= 1500) {
            return false;
        } else return true;
    }

    /**
     * Shows the add-tag hint when there are no labels, otherwise hides it and, if there is more
     * than one, drops the last label unless imgList is set and news is false; then rebuilds
     * tagList and the tag chips.
     */
    public void addLable(boolean news) {
        if (lableList == null || lableList.size() < 1) {
            tvAddTag.setVisibility(View.VISIBLE);
        } else {
            tvAddTag.setVisibility(View.GONE);
            if (lableList != null && lableList.size() > 1) {
                if (imgList == null) {
                    lableList.remove(lableList.size() - 1);
                } else {
                    if (news) {
                        lableList.remove(lableList.size() - 1);
                    }
                }
            }
        }
        // Entries whose name equals the literal below are left out, so only their ids are skipped
        // while the chips still show every remaining entry.
        tagList.clear();
        for (int i = 0; i < lableList.size(); i++) {
            if (!lableList.get(i).name.equals("增加标签")) {
                tagList.add(lableList.get(i).id + "");
            }
        }

        //把查询到的标签添加到分类中去
        flowlayoutSearchItem.setAdapter(new TagAdapter<CommunityAddLabelActivity.Lablebean>(lableList) {
            @Override
            public View getView(FlowLayout parent, int position, CommunityAddLabelActivity.Lablebean item) {
                TextView view = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.add_label_select__item, flowlayoutSearchItem, false);
                view.setText(getString(R.string.string_well) + item.name);
                return view;
            }
        });
    }


    /**
     * Handles the image at index num: remote images are reused, local ones are uploaded, and after
     * the last index the post is sent; a call with num at or past the list size does nothing.
     */
    private void sendOss() {
        ossUtil = new OssHelper();

        if (num < selImageList.size()) {

            //路径包含 http:// 或 https:// 的图片认定为网络图片，不再上传

            if (selImageList.get(num).path != null && (selImageList.get(num).path.contains("http://") || selImageList.get(num).path.contains("https://"))) {

                // Remote images keep their URL for both sizes and reuse the width and height
                // stored from the post data; nothing is uploaded, so the next index is processed
                // by direct recursion.
                sendDiscussBean = new SendCommunityBean();
                sendDiscussBean.setImgWidth(selImageList.get(num).width + "");
                sendDiscussBean.setImgHeight(selImageList.get(num).height + "");
                sendDiscussBean.setBigImg(selImageList.get(num).path + "");
                sendDiscussBean.setSmallImg(selImageList.get(num).path + "");

                list.add(sendDiscussBean);

                // At the last index the post is sent with type "2" when editing an existing post,
                // otherwise with mtype.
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
                // The bean is added before the upload so list order matches selImageList; its URL
                // is filled in later by the callback through the sendDiscussBean field.
                sendDiscussBean = new SendCommunityBean();
                list.add(sendDiscussBean);

                imageItem = selImageList.get(num);
                // 获取图片的旋转角度，有些系统把拍照的图片旋转了，有的没有旋转
                int degree = ImageRotateUtils.readExifRotation(imageItem.path);
                // 把图片旋转为正的方向
                if (degree != 0) {
                    // The sampled file is rotated. A 4000x3000 photo with a 90 degree EXIF
                    // rotation is reported with its width and height swapped.
                    bitmap = ImageRotateUtils.rotateBitmap(ImageUtil.loadSampledBitmap(imageItem.path), degree);
                } else {
                    bitmap = ImageUtil.loadSampledBitmap(imageItem.path);
                }

                // Size is taken from the bitmap actually uploaded, after sampling and rotation,
                // not from the file on disk.
                sendDiscussBean.setImgWidth(bitmap.getWidth() + "");
                sendDiscussBean.setImgHeight(bitmap.getHeight() + "");

                baos = new ByteArrayOutputStream();
                // The bitmap is written as JPEG at quality 100 and uploaded under a path built by
                // OssPathUtils from "shequ".
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byteArray = baos.toByteArray();

                ossUtil.uploadBytes(byteArray, OssPathUtils.buildProImagePath("shequ"), new OssHelper.OssTransferCallback() {

                    @Override
                    public void onSuccess(String path) {

                        // The returned path is used for both sizes; the next image starts only
                        // from here, so uploads within one run happen one after another.
                        sendDiscussBean.setBigImg(path);
                        sendDiscussBean.setSmallImg(path);

                        if (num + 1 == selImageList.size()) {
                            if (imgList != null) {
                                sendService("2", etTitle.getText().toString().trim(), edtContent.getText().toString().trim());

                                Log.e("TTTT", "我来输出++++++++++++");
                            } else {
                                sendService(mtype, etTitle.getText().toString().trim(), edtContent.getText().toString().trim());
                            }


                            Log.e("TTTT", "我来打印=============");

                        } else {
                            num++;
                            sendOss();
                        }

                    }

                    @Override
                    public void onError() {

                        // A failure ends the chain: num and list keep their partial state until
                        // the next submit resets them.
                        alertUtil.dismiss(mContext);
                        ToastHelper.showTopToast(mContext, getString(R.string.network_error));

                    }
                });
            }

        }
    }

    /**
     * Builds the post request from the user's credentials, the given type, title and content, the
     * label ids, the edited post id and one entry per collected image, then posts it.
     */
    public void sendService(String mtype, String title, String content) {

        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("type", mtype);
            jsonObject.put("title", title);
            jsonObject.put("content", content);
            if (tagList != null && tagList.size() > 0) {

                // Labels go as one string in ArrayList.toString form, e.g. "[3, 7]", not as a JSON
                // array; with no labels the key is left out.
                jsonObject.put("tagList", tagList.toString());
            }
            jsonObject.put("tudId", tudId);
            // One object per collected bean, in upload order, each with its URL and measured size
            // as strings.
            for (int y = 0; y < list.size(); y++) {
                JSONObject objectBigImg = new JSONObject();
                objectBigImg.put("bigImg", list.get(y).getBigImg());
                objectBigImg.put("smallImg", list.get(y).getBigImg());
                objectBigImg.put("imgHeight", list.get(y).getImgHeight());
                objectBigImg.put("imgWidth", list.get(y).getImgWidth());
                jsonArray.put(objectBigImg);
            }

            jsonObject.put("imgList", jsonArray);

        } catch (JSONException e) {
            // A JSONException is only printed; the request below is still posted with whatever
            // fields were added before it.
            e.printStackTrace();
        }
        // The service key sent here is the one analysisData checks when the response comes back.
        model.postUrl(this, "COMMUNITY_THEME_LIST_URL", jsonObject, false, true, true, null);
    }


    @Override
    public void analysisData(String service, Object o, int taskID) {
        if (service.equals("COMMUNITY_THEME_LIST_URL")) {
            try {
                JSONObject json = new JSONObject((String) o);
                int resultType = json.getInt("resultType");

                if (resultType == 1) {

                    String appendData = json.getString("appendData");
                    // A JSON null comes back from getString as the text "null", so only a real
                    // object is turned into an event.
                    if (appendData != null && !appendData.equals("null")) {
                        JSONObject jsonArray = json.getJSONObject("appendData");
                        // The created post is posted on EventBus with coverUrl as description,
                        // index 1, id as state, title as name and the hdLookSum count as a string
                        // in iconPath.
                        ItemInfo itemInfo = new ItemInfo();
                        itemInfo.setDescription(jsonArray.getString("coverUrl"));
                        itemInfo.setIndex(1);
                        itemInfo.setState(jsonArray.getInt("id"));
                        itemInfo.setName(jsonArray.getString("title"));
                        itemInfo.setIconPath(jsonArray.getInt("hdLookSum") + "");
                        EventBus.getDefault().post(itemInfo);
                    }


                    // Result code 200 tells the opening screen the post was saved before this
                    // screen closes.
                    setResult(200);
                    finish();
                } else {
                    alertUtil.dismiss(mContext);
                    ToastHelper.showTopToast(mContext, getString(R.string.network_error));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                alertUtil.dismiss(mContext);
                ToastHelper.showTopToast(mContext, getString(R.string.network_error));
            }
        }
    }


    @Override
    public void errorhandle(String service, Call call, Exception e, int taskID) {
        // Request failures only close the loading dialog; num and list keep their state until the
        // next submit resets them.
        alertUtil.dismiss(mContext);
    }


}
