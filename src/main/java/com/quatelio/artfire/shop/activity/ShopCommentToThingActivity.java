/*
 * Shows a screen where a user rates an item, writes a comment and attaches photos, then submits
 * them. onCreate reads the comment id, product image, name and product id from the launching
 * intent. It also wires the submit button and sets up a photo grid backed by selectedImages. On
 * submit, uploadNextImage uploads the photos one at a time, chaining each success to the next.
 * After the last photo, or at once when none is chosen, submitComment posts the rating, text and
 * image list. analysisData then posts EventBus events and closes the screen, while any failure
 * dismisses the loading dialog.
 */
package com.quatelio.artfire.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.ImageGridEditActivty;
import com.quatelio.artfire.home.bean.SendCommunityBean;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.adapter.ShopCommentEditImagePickerAdapter;
import com.quatelio.artfire.utils.GlideImageLoader;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.ImageRotateUtils;
import com.quatelio.artfire.utils.FastClickUtil;
import com.quatelio.artfire.views.RatingBar;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseCallback so that ShopApiImpl reports results back through analysisData and
 * errorhandle, both keyed by the request tag.
 */
public class ShopCommentToThingActivity extends BaseActivity implements ResponseCallback {

    @BindView(R.id.rb_comment)
    RatingBar rbComment;
    @BindView(R.id.edt_content)
    EditText edtContent;

    private ArrayList<ImageItem> selectedImages;//选中的图片列表
    private ArrayList<ImageItem> resultImages;//返回的图片列表
    private int maxImageCount; //允许选择图片最大数
    private ShopCommentEditImagePickerAdapter imageAdapter;
    /**
     * Request code for the picker screen; onActivityResult only takes images when it matches.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 100;
    public static final int ITEM_TYPE_IMAGE = 1;
    /**
     * The only position onPicClick reacts to; taps reporting any other position are ignored here.
     */
    public static final int ADD_IMAGE_POSITION = -1;
    private Context context;
    @BindView(R.id.recycler_std)
    RecyclerView recyclerStd;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_name)
    TextView tvName;
    private String shopImageUrl;
    private String shopName;
    @BindView(R.id.ll_onclick)
    LinearLayout llOnclick;
    private ExitableLoadingDialog loadingDialog;
    private ShopApiImpl shopRequest;
    private String commentId;
    private String productId;
    /**
     * Filled in upload order, one entry per selected image, so index i matches selectedImages
     * index i; submitComment serializes it into imgList.
     */
    private List<SendCommunityBean> uploadedImages;
    /**
     * Bean for the image in flight; the upload callback writes the URL into it, which also updates
     * the entry already added to uploadedImages.
     */
    private SendCommunityBean currentImageBean;
    /**
     * Index into selectedImages of the image being uploaded; reset to 0 on each submit.
     */
    private int uploadIndex;
    private OssHelper uploader;
    private ByteArrayOutputStream byteStream;
    private Bitmap currentBitmap;
    private byte[] imageBytes;
    private ImageItem currentImageItem;
    /**
     * Defaults to 5, so a user who never touches the rating bar submits the top score; replaced on
     * each rating change.
     */
    private float productScore = 5.0f;

    /**
     * Launches the screen for a result with request code 4660, passing the four values that
     * onCreate reads back by the same extra keys.
     */
    public static void start(Activity context, String commentId,String shopImg,String shopName,String productId) {
        Intent intent = new Intent(context, ShopCommentToThingActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("shopImg", shopImg);
        intent.putExtra("shopName", shopName);
        intent.putExtra("productId", productId);
        context.startActivityForResult(intent,4660);
    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_activity_comment_to_thing;
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_comment_to_thing);
    }

    @Override
    public void wingetListener() {
        // Opens the product detail page only when a product id was passed; with an empty or null
        // id the row does nothing.
        llOnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(productId)){
                    ShopDetailActivity.start((Activity) context,productId+"","");
                }
            }
        });
        rbComment.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Stores the score for submitComment before showing feedback; only the whole
                // values 1 to 5 show a toast, and any other value is still stored.
                productScore = ratingCount;
                if (ratingCount == 1) {
                    ToastHelper.showToast(context,"非常不满意，课程内容各方面都很差");
                } else if (ratingCount == 2) {
                    ToastHelper.showToast(context,"不满意，课程内容比较差");
                } else if (ratingCount == 3) {
                    ToastHelper.showToast(context,"一般，课程内容还需改进");
                } else if (ratingCount == 4) {
                    ToastHelper.showToast(context,"比较满意，课程内容仍可改善");
                } else if (ratingCount == 5) {
                    ToastHelper.showToast(context,"非常满意，各方面都很优秀");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, since the bound view fields used below are null until then.
        ButterKnife.bind(this);
        context = this;
        commentId = getIntent().getStringExtra("commentId");
        shopImageUrl = getIntent().getStringExtra("shopImg");
        shopName = getIntent().getStringExtra("shopName");
        productId = getIntent().getStringExtra("productId");
        ImageLoader2.loadSizedUrl(shopImageUrl, ivShop);
        tvName.setText(shopName);

        uploadedImages = new ArrayList<>();
        getTitleRightTv().setVisibility(View.VISIBLE);
        getTitleRightTv().setText(getString(R.string.string_submit));
        getTitleRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that FastClickUtil reports as too quick.
                if (FastClickUtil.isFastClick()) return;
                if (!TextUtils.isEmpty(edtContent.getText().toString())) {
                    // Resetting the index and clearing uploadedImages lets a retry after a failed
                    // upload start again from the first photo instead of appending to stale
                    // entries.
                    uploadIndex = 0;
                    uploadedImages.clear();
                    loadingDialog = ExitableLoadingDialog.getInstance();
                    loadingDialog.show(context);
                    // With photos, submission waits until the upload chain finishes; without
                    // photos, the comment goes out straight away with an empty imgList.
                    if (selectedImages != null && selectedImages.size() > 0) {
                        uploadNextImage();
                    } else {
                        submitComment();
                    }
                } else {
                    ToastHelper.showToast(context,"请填写使用心得...");
                }

            }
        });

        //图片
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImageCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                         //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                        //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);     //保存文件的高度。单位像素
        maxImageCount = 9;//允许选择图片最大数
        selectedImages = new ArrayList<>();
        imageAdapter = new ShopCommentEditImagePickerAdapter(ShopCommentToThingActivity.this, selectedImages, maxImageCount);
        recyclerStd.setLayoutManager(new GridLayoutManager(ShopCommentToThingActivity.this,3));
        recyclerStd.setHasFixedSize(true);
        recyclerStd.setAdapter(imageAdapter);
        imageAdapter.setListener(new ShopCommentEditImagePickerAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(View view, int position, int type) {
                switch (position) {
                    case ADD_IMAGE_POSITION://添加照片
                        // Limits the picker to the slots left; for example, with 4 photos already
                        // chosen and a cap of 9, only 5 more can be picked.
                        ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
                        Intent intent = new Intent(context, ImageGridEditActivty.class);
                        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                        break;
                }
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive with ImagePicker.RESULT_CODE_ITEMS, so other result codes are
        // ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_PICK_IMAGE) {
                resultImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (resultImages != null) {
                    // Appends to the existing selection, so repeated picks accumulate; only the
                    // path is copied into each fresh ImageItem, since the upload step reads
                    // nothing else.
                    for (int i = 0; i < resultImages.size(); i++) {
                        ImageItem item = new ImageItem();
                        item.path = resultImages.get(i).path;
                        selectedImages.add(item);
                    }
                    imageAdapter.setImages(selectedImages);
                }
            }
        }
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }


    /**
     * Builds the JSON request body and sends it tagged SHOP_COMMENT_TO_THING, so the response
     * lands in analysisData or errorhandle. Login fields are added only when set, while imgList is
     * always present, possibly empty.
     */
    public void submitComment() {
        // Created on the first submit and reused afterwards.
        if (shopRequest == null) {
            shopRequest = new ShopApiImpl();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            if(!TextUtils.isEmpty(AppConfig.userUmiid)){
                jsonObject.put("umiid", AppConfig.userUmiid);
            }
            jsonObject.put("client", AppConfig.appType);
            if(!TextUtils.isEmpty(AppConfig.userUtoken)){
                jsonObject.put("utoken", AppConfig.userUtoken);
            }
            jsonObject.put("commentId", commentId);
            jsonObject.put("productScore", productScore);
            jsonObject.put("content", edtContent.getText().toString());
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < uploadedImages.size(); i++) {
                JSONObject imgJson = new JSONObject();
                // Each uploaded image contributes its URL and the dimensions measured from the
                // decoded bitmap before compression; fileType is fixed at 1 for every entry.
                imgJson.put("fileUrl", uploadedImages.get(i).getBigImg());
                imgJson.put("imgHight", uploadedImages.get(i).getImgHeight());
                imgJson.put("imgWidth", uploadedImages.get(i).getImgWidth());
                imgJson.put("fileType", "1");
                jsonArray.put(imgJson);
            }
            jsonObject.put("imgList", jsonArray);
            shopRequest.requestTrace(this, this, ApiUrls.dealUserCommentOrderUrl,"SHOP_COMMENT_TO_THING", jsonObject.toString(), false, true, false, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void analysisData(String tag, Object result, int position) {
        // Only the comment request tag is handled: it confirms, posts a refresh event and a
        // counter event, then finishes the screen.
        if(tag.equals("SHOP_COMMENT_TO_THING")){
            ToastHelper.showToast(context,"已评价");
            EventBus.getDefault().post(new RecordItem("refrishShopComment"));
            EventBus.getDefault().post(new Counter(104));
            finish();
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int position) {
        // Shared by any failing request on this screen; hides the loading dialog so the user can
        // tap submit again.
        loadingDialog.dismiss(context);
        ToastHelper.showTopToast(context, getString(R.string.network_error));
    }

    /**
     * Uploads selectedImages[uploadIndex] and, on success, calls itself for the next one, so
     * uploads run strictly one after another. With 3 images, indexes 0 and 1 succeed and increment
     * the index, then index 2 succeeds with uploadIndex + 1 == 3, which triggers submitComment. An
     * index past the end does nothing.
     */
    private void uploadNextImage() {
        uploader = new OssHelper();
        if (uploadIndex < selectedImages.size()) {
            currentImageBean = new SendCommunityBean();
            // Added before the upload so that the order of uploadedImages matches selectedImages;
            // the callback fills in the URL later.
            uploadedImages.add(currentImageBean);
            currentImageItem = selectedImages.get(uploadIndex);
            // An image with a nonzero degree from ImageRotateUtils is decoded at full size and
            // rotated, so width and height reflect the turned picture; others go through
            // ImageUtil's sampled loader.
            int degree = ImageRotateUtils.getRotationDegree(currentImageItem.path);
            if (degree != 0) {
                currentBitmap = BitmapFactory.decodeFile(currentImageItem.path);
                currentBitmap = ImageRotateUtils.rotateBitmap(currentBitmap, degree);
            } else {
                currentBitmap = ImageUtil.loadSampledBitmap(currentImageItem.path);
            }
            // Dimensions come from the decoded, possibly rotated bitmap and are stored as strings.
            currentImageBean.setImgWidth(currentBitmap.getWidth() + "");
            currentImageBean.setImgHeight(currentBitmap.getHeight() + "");
            byteStream = new ByteArrayOutputStream();
            // Re-encodes as JPEG at quality 100; these bytes, not the original file, are what gets
            // uploaded.
            currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
            imageBytes = byteStream.toByteArray();
            uploader.uploadBytes(imageBytes, OssPathUtils.buildProImagePath("shequ"), new OssHelper.OssTransferCallback() {
                @Override
                public void onSuccess(String url) {
                    currentImageBean.setBigImg(url);
                    currentImageBean.setSmallImg(url);
                    // The last image ends the chain by submitting; otherwise the index advances
                    // first, so the next call picks up the following image.
                    if ((uploadIndex + 1) == selectedImages.size()) {
                        submitComment();
                    } else {
                        uploadIndex++;
                        uploadNextImage();//上传下一张
                    }
                }

                @Override
                public void onError() {
                    // A failed upload stops the chain; images already uploaded stay in
                    // uploadedImages until the next submit clears them.
                    loadingDialog.dismiss(context);
                    ToastHelper.showTopToast(context, getString(R.string.network_error));
                }
            });
        }

    }

}
