/*
 * Screen for writing a community post, or editing one, with a title, body text, up to nine images
 * and tags. In edit mode the intent brings existing remote images (URL plus size), tags and an id,
 * and these fill the form; otherwise images come from the picker grid activity and tags from the
 * label activity, both through onActivityResult. On submit, sendOss walks selImageList in order
 * using the shared counter num. It uploads local images one at a time and reuses remote URLs,
 * collecting one SendCommunityBean per image in list. After the last image, sendService posts the
 * JSON, and analysisData finishes the screen with result 200 when the server returns resultType 1.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区编辑界面
 */

public class CommunityEditActivity1 extends BaseActivity implements View.OnClickListener, ResponseCallback {

    /**
     * Label entries shown in the flow layout; may hold a placeholder entry named 增加标签, which
     * addLable drops or filters out of tagList.
     */
    private ArrayList<CommunityAddLabelActivity.Lablebean> lableList;
    private CommunityAddLabelActivity.Lablebean lablebeans;
    /**
     * Items returned by the most recent picker result; only their paths are copied into
     * selImageList.
     */
    private ArrayList<ImageItem> imagess;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount; //允许选择图片最大数
    /**
     * Position value that the click handler in initRecycle treats as the add-image cell.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int IMAGE_ITEM_DELETE = 1;
    /**
     * Request code for the picker grid; onActivityResult only accepts picker items that come back
     * with this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private CommunityEditImagePickerAdapter adapter;

    @BindView(R.id.iv_forward)
    ImageView ivForward;

    @BindView(R.id.edt_content)
    EditText edtContent;
    private Context mContext;

    /**
     * Scratch state for the image currently being uploaded, overwritten on each sendOss step.
     */
    private byte[] byteArray;
    private Bitmap bitmap;
    private ByteArrayOutputStream baos;
    private ImageItem imageItem;
    private OssHelper ossUtil;
    /**
     * Index into selImageList of the image sendOss is handling; reset to 0 on each submit and
     * advanced only after the current image is done.
     */
    private int num;
    /**
     * Upload results in the same order as selImageList, built by sendOss and read by sendService;
     * recreated on each submit.
     */
    private List<SendCommunityBean> list;

    private SendCommunityBean sendDiscussBean;
    HomeRequestsImpl model;
    /**
     * Label ids as strings, rebuilt by addLable and sent as one string in the request.
     */
    private ArrayList<String> tagList = new ArrayList<>();
    private ExitableLoadingDialog alertUtil;
    /**
     * Post type sent for a new post; when imgList is present (edit mode), sendOss passes 2
     * instead.
     */
    private String mtype = "1";
    /**
     * Existing images passed in through the intent; a non-null value is what marks edit mode.
     */
    private List<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean> imgList;

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.flowlayout_search_item)
    TagFlowLayout flowlayoutSearchItem;
    @BindView(R.id.rl_add_label)
    RelativeLayout rlAddLabel;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.recycler_std)
    RecyclerView recyclerStd;
    @BindView(R.id.tv_add_tag)
    TextView tvAddTag;
    /**
     * Id from the intent extra, sent as tudId; null when the extra is absent.
     */
    private String tudId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_edit;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initRecycle and the prefill code below touch them.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mContext = this;
        model = new HomeRequestsImpl();

        lableList = new ArrayList<>();
        // initRecycle must run before the intent handling below, because it creates selImageList
        // and the adapter that the prefill and the submit handler use.
        initImagePicker();
        initRecycle();
        //提交按钮
        getTitleRightTv().setVisibility(View.VISIBLE);
        getTitleRightTv().setText(getString(R.string.string_submit));


        getTitleRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce: a click counts only if more than 1500 ms have passed since the last
                // accepted one, and lastClick is updated only here.
                if (fastClick_15()) {
                    lastClick = System.currentTimeMillis();
                    // Submitting needs at least one image and a non-blank title; the progress
                    // counter and result list are reset before the upload chain starts, so a
                    // failed earlier attempt leaves nothing behind.
                    if (selImageList.size() > 0) {
                        if (!etTitle.getText().toString().trim().equals("")) {
                            alertUtil = ExitableLoadingDialog.getInstance();
                            alertUtil.show(mContext);
                            num = 0;
                            list = new ArrayList<>();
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

        // Edit mode: the title and description come from the first image entry only; each image
        // keeps its remote URL and stored size, so sendOss will reuse it instead of uploading it.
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
        //标签
        List<CommunityAbsorbedBean.AppendDataBean.ListBean.TagListBean> lableList = (List<CommunityAbsorbedBean.AppendDataBean.ListBean.TagListBean>) getIntent().getSerializableExtra("tagList");

        if (lableList != null) {
            this.lableList.clear();
            for (int i = 0; i < lableList.size(); i++) {
                lablebeans = new CommunityAddLabelActivity.Lablebean();
                lablebeans.name = lableList.get(i).getName();
                lablebeans.id = lableList.get(i).getId();
                this.lableList.add(lablebeans);
            }
            addLable();
        }
    }

    private void initRecycle() {

        // Maximum number of images; the add handler uses it to work out how many more the picker
        // may return.
        maxImgCount = 9;

        selImageList = new ArrayList<>();
        adapter = new CommunityEditImagePickerAdapter(this, selImageList, maxImgCount);
        // Three-column grid of image cells.
        recyclerStd.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerStd.setHasFixedSize(true);
        recyclerStd.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommunityEditImagePickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CommunityEditImagePickerAdapter.SelectedPicViewHolder holder) {

                switch (position) {
                    case IMAGE_ITEM_ADD:
                        //打开选择

                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());

                        //自定义GridView
                        Intent intent = new Intent(mContext, ImageGridEditActivty.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Returns the live selection list itself, so callers see and change the same list the adapter
     * shows.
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
                this.l = s.length();
                this.location = edtContent.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Counts down from 300 using the current length, e.g. 280 characters show 还剩20字.
                int number = 300 - s.toString().length();

                tvNum.setText("还剩" + number + "字");
            }
        });
    }

    //图片选择
    private void initImagePicker() {
        // The picker is a shared singleton, so these settings apply to the whole app; the add
        // handler later changes the selection limit on the same instance.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_edit:
                etTitle.setFocusable(true);
                break;
            case R.id.iv_forward:
                Intent intent = new Intent(mContext, CommunityThemeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_add_label:
                //添加标签
                Intent labelIntent = new Intent(mContext, CommunityAddLabelActivity.class);
                // Request code 200 is not checked on return; the label result is recognised by its
                // result code 5 instead.
                startActivityForResult(labelIntent, 200);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//        图片选择回调
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                imagess = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (imagess != null) {
                    for (int i = 0; i < imagess.size(); i++) {
                        // Only the path is copied, so width and height keep their default; locally
                        // picked files have no http or https path, so sendOss measures their size
                        // from the decoded bitmap.
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = imagess.get(i).path;
                        selImageList.add(imageItem);
                    }
                    // New picks are appended to the existing selection rather than replacing it.
                    adapter.setData(selImageList);
                }
            }
        }
//      标签添加回调
        else if (resultCode == 5) {
            if (data != null) {
                ArrayList<CommunityAddLabelActivity.Lablebean> list = data.getParcelableArrayListExtra("list");
                // The current labels are replaced only when the returned list has more than one
                // entry; otherwise the screen keeps what it had.
                if (list != null && list.size() > 1) {
                    this.lableList.clear();
                    this.lableList.addAll(list);
                    addLable();
                }
            }
        }
    }

    //添加标签
    public void addLable() {
        // With more than one entry, a trailing 增加标签 entry is removed before display and the add
        // hint is hidden. Otherwise the list is shown as is and the hint stays visible.
        if (lableList != null && this.lableList.size() > 1) {
            if ("增加标签".equals(lableList.get(lableList.size() - 1).name)) {
                lableList.remove(lableList.size() - 1);
            }
            tvAddTag.setVisibility(View.GONE);
        } else {
            tvAddTag.setVisibility(View.VISIBLE);
        }

        // tagList is rebuilt from scratch so that ids removed from lableList do not linger.
        tagList.clear();
        for (int i = 0; i < this.lableList.size(); i++) {
            if (!this.lableList.get(i).name.equals("增加标签")) {
                tagList.add("" + this.lableList.get(i).id);
            }
        }
        flowlayoutSearchItem.setAdapter(new TagAdapter<CommunityAddLabelActivity.Lablebean>(lableList) {
            @Override
            public View getView(FlowLayout parent, int position, CommunityAddLabelActivity.Lablebean labels) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.add_label_select__item, flowlayoutSearchItem, false);
                // Each tag is shown as the string_well text followed by the label name.
                tv.setText(getString(R.string.string_well) + labels.name);
                return tv;
            }
        });
    }

    //图片上传
    private void sendOss() {
        // A new helper is created for every step of the chain.
        ossUtil = new OssHelper();
        // Once num reaches the list size this does nothing; the chain normally stops earlier, when
        // the last image calls sendService.
        if (num < selImageList.size()) {
            if (selImageList.get(num).path == null || !(selImageList.get(num).path.contains("http://") || selImageList.get(num).path.contains("https://"))) {
                sendDiscussBean = new SendCommunityBean();
                // The bean is added before the upload starts, so list keeps the selImageList order
                // even though it is filled in later.
                list.add(sendDiscussBean);
                imageItem = selImageList.get(num);
                // A non-zero EXIF rotation means the full file is decoded and rotated, otherwise a
                // sampled bitmap is loaded; after a 90 degree rotation the width and height
                // recorded below are swapped relative to the raw file.
                int degree = ImageRotateUtils.readPictureDegree(imageItem.path);
                if (degree != 0) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageItem.path);
                    bitmap = ImageRotateUtils.rotateBitmap(bitmap, degree);
                    this.bitmap = bitmap;
                } else {
                    this.bitmap = ImageUtil.loadSampledBitmap(imageItem.path);
                }

                sendDiscussBean.setImgWidth(bitmap.getWidth() + "");
                sendDiscussBean.setImgHeight(bitmap.getHeight() + "");


                baos = new ByteArrayOutputStream();
                //以 JPEG 格式、质量 100 写入字节流
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byteArray = baos.toByteArray();

                //上传更换照片
                ossUtil.uploadBytes(byteArray, OssPathUtils.buildProImagePath("shequ"), new OssHelper.OssTransferCallback() {

                    @Override
                    public void onSuccess(String objectKey) {

                        // The returned object key is stored as both big and small image.
                        sendDiscussBean.setBigImg(objectKey);
                        sendDiscussBean.setSmallImg(objectKey);
                        // The next image is started only from this success callback, so uploads
                        // run strictly one after another; the last one triggers the post.
                        if ((num + 1) == selImageList.size()) {
                            if (imgList != null) {
                                sendService("2",etTitle.getText().toString().trim(),edtContent.getText().toString().trim());
                            } else {
                                sendService(mtype,etTitle.getText().toString().trim(),edtContent.getText().toString().trim());
                            }

                        } else {
                            num++;
                            sendOss();
                        }

                    }

                    @Override
                    public void onError() {
                        // A failed upload stops the chain; num and list stay as they are until the
                        // next submit resets them.
                        alertUtil.dismiss(mContext);
                        ToastHelper.showTopToast(mContext, getString(R.string.network_error));
                    }

                });
            } else {
                //已是网络图片，直接使用原地址
                sendDiscussBean = new SendCommunityBean();
                sendDiscussBean.setImgWidth("" + selImageList.get(num).width);
                sendDiscussBean.setImgHeight("" + selImageList.get(num).height);
                sendDiscussBean.setBigImg("" + selImageList.get(num).path);
                // A thumbnail URL with OSS resize parameters is built from half the width, but
                // never smaller than 500: a width of 1600 gives h_800,w_800, a width of 800 gives
                // h_500,w_500. A width of 0 leaves the small image unset.
                if (selImageList.get(num).width != 0) {
                    if (selImageList.get(num).width / 2 > 500) {
                        sendDiscussBean.setSmallImg(selImageList.get(num).path + "?x-oss-process=image/resize,m_lfit,h_"
                                + selImageList.get(num).width / 2 + ",w_" + selImageList.get(num).width / 2);
                    } else {
                        sendDiscussBean.setSmallImg(selImageList.get(num).path
                                + "?x-oss-process=image/resize,m_lfit,h_500,w_500");
                    }
                }
                list.add(sendDiscussBean);

                // Same continuation as after an upload, but run at once as a direct recursive
                // call.
                if ((num + 1) == selImageList.size()) {
                    if (imgList != null) {
                        sendService("2",etTitle.getText().toString().trim(),edtContent.getText().toString().trim());
                    } else {
                        sendService(mtype,etTitle.getText().toString().trim(),edtContent.getText().toString().trim());
                    }

                } else {
                    num++;
                    sendOss();
                }
            }

        }
    }


    //请求接口
    public void sendService(String type,String title,String content) {
        // Builds the request body from the session values in AppConfig, the form text, the tags
        // and the collected image list.
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            object.put("umiid", AppConfig.userUmiid);
            object.put("utoken", AppConfig.userUtoken);
            object.put("client", AppConfig.appType);
            object.put("type",type);
            object.put("title", title);
            object.put("content", content);
            // tagList is sent only when it is non-empty, as ArrayList.toString output such as [3,
            // 7].
            if (tagList != null && tagList.size() > 0) {
                object.put("tagList", tagList.toString());
            }
            // With Android's JSONObject, putting a null value removes the key, so tudId is left
            // out when no id was passed.
            object.put("tudId", tudId);

            // One JSON object per collected image, in selImageList order.
            for (int i = 0; i < list.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("bigImg", list.get(i).getBigImg());
                jsonObject.put("smallImg", list.get(i).getBigImg());
                jsonObject.put("imgHeight", list.get(i).getImgHeight());
                jsonObject.put("imgWidth", list.get(i).getImgWidth());
                array.put(jsonObject);
            }
            object.put("imgList", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response comes back through analysisData, or through errorhandle on failure.
        model.postUrl(CommunityEditActivity1.this, "COMMUNITY_THEME_LIST_URL", object, false,
                true, true, null);
    }

    @Override
    public void analysisData(String url, Object result, int id) {
        // Only a resultType of 1 closes the screen, with result code 200; other values leave it
        // open, and a parse error is only logged.
        if (url.equals("COMMUNITY_THEME_LIST_URL")) {
            try {
                JSONObject model = new JSONObject((String) result);
                String resultType = model.getInt("resultType")+"";

                if(resultType.equals("1")){
                    setResult(200);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Time of the last accepted submit click; it starts at 0 so the first click always passes.
     */
    long lastClick = 0;

    /**
     * True when more than 1500 ms have passed, e.g. clicks at t and t+1000 ms give true then
     * false.
     */
    public boolean fastClick_15() {
        if (System.currentTimeMillis() - lastClick > 1500) {
            return true;
        }
        return false;
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int id) {
        alertUtil.dismiss(mContext);
    }

}
