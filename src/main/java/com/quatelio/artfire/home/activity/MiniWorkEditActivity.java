/*
 * Lets the user write a post, pick images and send it as homework to a group. Images come from the
 * shared ImagePicker. The grid's add tile opens a selection screen, and any other tile opens a
 * preview that can delete images. Both return through onActivityResult and update selImageList,
 * which the adapter also displays. Pressing send checks the text and images, shows a blocking
 * dialog and uploads the images one after another through OssHelper, each upload's callback
 * starting the next. After the last upload it builds a JSON body from the collected URLs and sizes
 * and posts it. The reply arrives in analysisData or errorhandle through ResponseCallback.
 */
package com.quatelio.artfire.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.adapter.ImagePickerAdapter;
import com.quatelio.artfire.goToClass.bean.SendDiscussBean;
import com.quatelio.artfire.goToClass.request.PostCommentRequester;
import com.quatelio.artfire.goToClass.request.PostCommentJsonRequester;
import com.quatelio.artfire.home.adapter.ImageGridEditActivty;
import com.quatelio.artfire.utils.GlideImageLoader;
import com.quatelio.artfire.utils.ImageRotateUtils;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.ToastHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiniWorkEditActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    private boolean isCommounity;
    private ByteArrayOutputStream baos;
    private Bitmap bitmap;
    private byte[] byteArray;
    private String crId;
    private int degree;
    private ImageItem imageItem;
    private TextView tvTitleRight;
    private String sContent;
    private String flag;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private SendDiscussBean sendDiscussBean = new SendDiscussBean();
    /**
     * One bean per uploaded image, in the same order as selImageList, filled by sendOss and read
     * by sendService.
     */
    private List<SendDiscussBean> list;
    private OssHelper ossUtil;
    /**
     * Index of the image currently being uploaded; reset to 0 on each send.
     */
    private int num;
    private ExitableLoadingDialog alertUtil;//阻断式弹窗
    private PostCommentRequester model;
    /**
     * Request codes matched in onActivityResult: this one for the add-images screen, the next for
     * the preview screen.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private String seriesid;
    /**
     * Read from the "max" extra, with a default of 9; it caps both the adapter grid and the
     * picker's selection limit.
     */
    private int maxImgCount;
    private Bitmap rawBitmap;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recycler_std)
    RecyclerView recyclerStd;
    @BindView(R.id.ll_commounity)
    LinearLayout llCommounity;
    @BindView(R.id.tv_commounity)
    TextView tvCommounity;
    /**
     * Position the adapter reports for the add tile rather than for an image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private boolean isTeacher;
    private String mClassId;
    private ImagePickerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is dereferenced directly, so the starting intent must carry an extras
        // bundle.
        crId = getIntent().getExtras().getString("curid");
        seriesid = getIntent().getExtras().getString("crsid");
        maxImgCount = getIntent().getIntExtra("max", 9);
        isTeacher = getIntent().getExtras().getBoolean("isTeacher", false);
        mClassId = getIntent().getStringExtra("classId");
        init();
        initImagePicker();
    }

    @Override
    public int setLayoutId() {
        return R.layout.mini_work_edit_activity;
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_release_work);
    }

    @Override
    public void wingetListener() {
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
                // Counts against 300 characters. For example, 12 typed characters show 288. This
                // only updates the label and does not block further input.
                int remaining = 300 - s.toString().length();
                tvNum.setText("还剩" + remaining + "字");
            }
        });
    }

    private void init() {
        edtContent.setHint("点击输入内容");
        list = new ArrayList<>();
        tvTitleRight = getTitleRightTv();
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(getString(R.string.send));
        tvTitleRight.setOnClickListener(this);
        tvCommounity.setOnClickListener(this);
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        recyclerStd.setLayoutManager(new GridLayoutManager(this, 3));  //列数 需要手动设置
        recyclerStd.setHasFixedSize(true);
        recyclerStd.setAdapter(adapter);
        ossUtil = new OssHelper();
        model = new PostCommentJsonRequester();
        //item方法的点击事件
        adapter.setItemClickListener(new ImagePickerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any image tile opens the preview with the adapter's current list. The preview
                // returns through REQUEST_CODE_PREVIEW, possibly with images removed.
                if (position != IMAGE_ITEM_ADD) {
                    Intent intent = new Intent(MiniWorkEditActivity.this, ImagePreviewDelActivity.class);
                    intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                } else {
                    // Limits the picker to the free slots. With a maximum of 9 and 4 already
                    // chosen, the user may pick 5 more.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(MiniWorkEditActivity.this, ImageGridEditActivty.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commounity:
                // Sync can be toggled only while at least one image is chosen. Otherwise it is
                // forced off and a toast explains why.
                if (selImageList != null && selImageList.size() > 0) {
                    if (isCommounity) {
                        tvCommounity.setBackgroundResource(R.drawable.grey_round);
                    } else {
                        tvCommounity.setBackgroundResource(R.drawable.red_round);
                    }
                    isCommounity = !isCommounity;
                } else {
                    tvCommounity.setBackgroundResource(R.drawable.grey_round);
                    ToastHelper.showToast(this, "同步到社区必须添加作品");
                    isCommounity = false;
                }
                break;
            case R.id.tv_title_right:
                sContent = edtContent.getText().toString().trim();
                if (sContent.length() == 0) {
                    ToastHelper.showToast(this, getString(R.string.can_not_empty));
                } else if (sContent.length() != 0 && sContent.replace("@", "").length() == 0) {
                    ToastHelper.showToast(this, getString(R.string.quiz_can_not_empty));
                } else if (selImageList != null && selImageList.size() <= 0) {
                    ToastHelper.showToast(this, getString(R.string.string_add_works));
                } else {
                    // Resets the upload index and the bean list so that a new attempt after a
                    // failed upload starts again from the first image.
                    num = 0;
                    list.clear();
                    // The dialog is closed on either error path. On success the activity finishes
                    // instead.
                    alertUtil = ExitableLoadingDialog.getInstance();
                    alertUtil.show(this);
                    if (selImageList.size() > 0) {
                        sendOss();
                    } else {
                        sendService();
                    }
                }
                break;
        }
    }

    /**
     * Uploads selImageList[num]. It appends a fresh bean first, so list index k matches image k.
     * The image is rotated by its stored degree, its size is recorded, and it is encoded as JPEG
     * at quality 100 and uploaded. On success the URL is stored, and either num is advanced and
     * the method recurses, or sendService runs once num + 1 equals the image count. With 3 images,
     * uploads go 0, 1, 2 and then the post is sent. Because uploads are sequential,
     * sendDiscussBean still refers to the current image's bean when its callback fires.
     */
    private void sendOss() {
        if (num < selImageList.size()) {
            sendDiscussBean = new SendDiscussBean();
            list.add(sendDiscussBean);
            imageItem = selImageList.get(num);
            //按图片的旋转角度校正后再上传
            int rotation = ImageRotateUtils.readPictureDegree(imageItem.path);
            if (rotation != 0) {
                bitmap = ImageRotateUtils.rotateBitmap(ImageUtil.loadBitmap(imageItem.path), rotation);
            } else {
                bitmap = ImageUtil.loadBitmap(imageItem.path);
            }
            // The size is taken after rotation. For example, a 4000x3000 decode rotated by 90 is
            // recorded with its width and height swapped.
            sendDiscussBean.setImagew(bitmap.getWidth() + "");
            sendDiscussBean.setImageh(bitmap.getHeight() + "");
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byteArray = baos.toByteArray();
            // The upload path is built from crId by OssPathUtils; the returned URL is what gets
            // posted, not this path.
            ossUtil.uploadBytes(byteArray, OssPathUtils.buildYikeFilePath("taolunqu", crId, ".jpg"), new OssHelper.OssTransferCallback() {
                @Override
                public void onSuccess(String url) {
                    sendDiscussBean.setImageurl(url);
                    if ((num + 1) == selImageList.size()) {
                        sendService();
                    } else {
                        num++;
                        sendOss();
                    }
                }

                @Override
                public void onError() {
                    alertUtil.dismiss(MiniWorkEditActivity.this);
                    ToastHelper.showTopToast(MiniWorkEditActivity.this, getString(R.string.network_error));
                }
            });
        }
    }

    /**
     * Builds the post body from AppConfig's user fields and crId. crsid and classId are added only
     * when non-empty, and content is sent with every '@' removed. isSynchronous is "1" only when
     * images exist and sync is toggled on. Each image becomes {imageurl, imagewh}, where imagewh
     * is "width,height", such as "3000,4000".
     */
    private void sendService() {
        JSONObject jsonBody = new JSONObject();
        JSONArray jArray = new JSONArray();
        try {
            jsonBody.put("umiid", AppConfig.userUmiid);
            jsonBody.put("client", AppConfig.appType);
            jsonBody.put("utoken", AppConfig.userUtoken);
            jsonBody.put("groupid", crId);
            if (null != seriesid && !TextUtils.isEmpty(seriesid)) {
                jsonBody.put("crsid", "" + seriesid);
            }
            if (null != mClassId && !TextUtils.isEmpty(mClassId)) {
                jsonBody.put("classId", "" + mClassId);
            }
            jsonBody.put("ishomework", "1");
            jsonBody.put("type", "1");
            jsonBody.put("content", sContent.replace("@", ""));
            if (selImageList != null && selImageList.size() > 0) {
                if (isCommounity) {
                    jsonBody.put("isSynchronous", "1");
                } else {
                    jsonBody.put("isSynchronous", "0");
                }
            } else {
                jsonBody.put("isSynchronous", "0");
            }
            if (sContent.subSequence(0, 1).equals("@")) {
                jsonBody.put("type", "1");
            }
            for (int k = 0; k < list.size(); k++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("imageurl", list.get(k).getImageurl());
                jsonObject.put("imagewh", list.get(k).getImagew() + "," + list.get(k).getImageh());
                jArray.put(jsonObject);
            }
            jsonBody.put("image", jArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts under the method name "SEND_DISCUSS"; the response comes back to this activity
        // through analysisData or errorhandle.
        model.postComment(this, "SEND_DISCUSS", jsonBody, false, true, false, null);
    }

    @Override
    public void analysisData(String method, Object response, int id) {
        // Any successful reply returns result code 1 to the caller and closes the screen.
        setResult(1);
        finish();
    }

    @Override
    public void errorhandle(String method, Call call, Exception e, int id) {
        // alertUtil is only created when a send starts, so it can still be null here.
        if (alertUtil != null) {
            alertUtil.dismiss(MiniWorkEditActivity.this);
        }
        ToastHelper.showTopToast(MiniWorkEditActivity.this, getString(R.string.network_error));
    }


    /**
     * ImagePicker is a singleton, so these settings apply wherever it is used until changed.
     * Cropping is off, which makes the crop sizes below inactive for this screen.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);           //是否允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS comes back from the selection screen, and its images are appended.
        // RESULT_CODE_BACK comes back from the preview, and its list replaces selImageList
        // entirely, because the preview may have deleted images.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selImageList.addAll(images);
                // Passes the same list object back so the grid redraws with the new contents.
                adapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }
}
