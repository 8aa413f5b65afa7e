/*
 * Lets the user write text, attach one picked image and post both to a group. Tapping the
 * title-bar send action validates the input. Then uploadNextImage compresses and uploads the
 * selected images one at a time, starting each next upload from the previous success callback
 * through the shared currentIndex and currentBean fields. After the last upload,
 * submitConversation posts a JSON body holding the content and each image's URL and size, and
 * analysisData finishes with result code 1. The picker returns through onActivityResult, which
 * either appends new picks or replaces the list after a preview.
 */
package com.quatelio.artfire.artGroup.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.artGroup.network.DefaultJsonPoster;
import com.quatelio.artfire.artGroup.network.JsonPoster;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.adapter.ImagePickerAdapter;
import com.quatelio.artfire.goToClass.bean.SendDiscussBean;
import com.quatelio.artfire.utils.GlideImageLoader;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.ImageRotateUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArtGroupConversationAvtivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    /**
     * Request codes pair with result codes in onActivityResult to tell a fresh pick from a preview
     * return.
     */
    public static final int REQUEST_PICK_IMAGE = 100;
    public static final int REQUEST_PREVIEW_IMAGE = 101;
    /**
     * Position the adapter reports for its add tile; any other position is an existing image to
     * preview.
     */
    public static final int ADD_BUTTON_POSITION = -1;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.recycler_std)
    RecyclerView recyclerStd;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private TextView titleRightTv;
    private boolean isSending;

    private int mode;
    private int maxSelect;
    /**
     * The adapter, the picker limit and the upload loop all read this one instance, so it is
     * changed in place rather than reassigned.
     */
    private ArrayList<ImageItem> selectedImages;
    private ImagePickerAdapter imageAdapter;
    private OssHelper uploader;
    private JsonPoster requester;
    private ExitableLoadingDialog loadingDialog;
    private String groupId;
    private String content;
    /**
     * One bean per uploaded image, in the same order as selectedImages; rebuilt on every send.
     */
    private List<SendDiscussBean> sendBeans;
    private String flag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must be non-null, so the launching intent has to carry a "groupid" extra.
        groupId = getIntent().getExtras().getString("groupid");
        flag = getIntent().getStringExtra("flag");
        // initViews must run first because it sets maxSelect to 1, which configImagePicker passes
        // as the picker's limit; in the opposite order that limit would be 0.
        initViews();
        configImagePicker();
    }

    private void initViews() {
        edtContent.setHint("点击输入内容");
        titleRightTv = getTitleRightTv();
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText(getString(R.string.send));
        titleRightTv.setOnClickListener(this);
        maxSelect = 1;
        selectedImages = new ArrayList<>();
        imageAdapter = new ImagePickerAdapter(this, selectedImages, maxSelect);

        recyclerStd.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerStd.setHasFixedSize(true);
        recyclerStd.setAdapter(imageAdapter);
        uploader = new OssHelper();
        requester = new DefaultJsonPoster();
        imageAdapter.setItemClickListener(new ImagePickerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //打开选择,本次允许选择的数量
                if (position != ADD_BUTTON_POSITION){
                    // Tapping an existing image opens the delete-capable preview with the current
                    // list and the tapped position; its answer comes back as RESULT_CODE_BACK.
                    Intent previewIntent = new Intent(ArtGroupConversationAvtivity.this, ImagePreviewDelActivity.class);
                    previewIntent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getImages());
                    previewIntent.putExtra("selected_image_position", position);
                    previewIntent.putExtra("extra_from_items", true);
                    startActivityForResult(previewIntent, REQUEST_PREVIEW_IMAGE);
                }else {
                    // The limit is what is left of maxSelect: with maxSelect 1 and nothing picked
                    // it is 1, with one image already picked it is 0. The picker is a singleton,
                    // so this replaces the limit configImagePicker set.
                    ImagePicker.getInstance().setSelectLimit(maxSelect - selectedImages.size());
                    Intent intent = new Intent(ArtGroupConversationAvtivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_PICK_IMAGE);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS pairs with the picker grid and carries only the newly chosen items, so
        // they are appended.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_PICK_IMAGE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selectedImages.addAll(images);
                imageAdapter.setImages(selectedImages);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_PREVIEW_IMAGE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // RESULT_CODE_BACK pairs with the preview screen and carries the whole list left
                // after deletions, so it replaces the selection instead of being appended.
                selectedImages.clear();
                selectedImages.addAll(images);
                imageAdapter.setImages(selectedImages);
            }
        }
    }

    private void configImagePicker() {
        // ImagePicker is a process-wide singleton, so these settings stay on it after this screen
        // closes.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxSelect);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度，单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度，单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_art_group_conversation_avtivity;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.tv_title_right:
                // Trimmed text is kept in a field because submitConversation reads it later;
                // whitespace-only input counts as empty.
                content = edtContent.getText().toString().trim();
                if (content.length() == 0){
                    ToastHelper.showToast(this,getString(R.string.can_not_empty));
                }else if(selectedImages.size()<1){
                    ToastHelper.showToast(this,"请选择一张图片");
                }else{
                    // A fresh bean list and index on every tap means a send that failed part-way
                    // restarts from the first image.
                    sendBeans = new ArrayList<>();
                    currentIndex = 0;
                    // The dialog stays up through all uploads and the post; it is dismissed in the
                    // two error paths, while success finishes the activity.
                    loadingDialog = ExitableLoadingDialog.getInstance();
                    loadingDialog.show(this);
                    if (selectedImages.size()>0){
                        uploadNextImage();
                    }
                }
                break;
        }
    }

    /**
     * Upload-loop state shared between uploadNextImage and its asynchronous callback; currentIndex
     * points at the image being uploaded.
     */
    private int currentIndex;
    private ImageItem currentItem;
    private Bitmap bitmap;
    private ByteArrayOutputStream byteStream;
    private byte[] imageBytes;
    private SendDiscussBean currentBean = new SendDiscussBean();
    private void uploadNextImage(){
        if (currentIndex < selectedImages.size()){
            // The bean is added to sendBeans before the upload starts, so the callback fills in
            // its URL later through currentBean.
            currentBean = new SendDiscussBean();
            sendBeans.add(currentBean);
            currentItem = selectedImages.get(currentIndex);
            // Every image goes through the sampled loader. A nonzero EXIF rotation is then applied,
            // so the recorded width and height describe the upright image.
            int degree = ImageRotateUtils.getExifRotation(currentItem.path);
            if (degree!=0){
                bitmap = ImageRotateUtils.rotateBitmap(ImageUtil.loadSampledBitmap(currentItem.path), degree);
            }else {
                bitmap = ImageUtil.loadSampledBitmap(currentItem.path);
            }
            // Sizes are stored as strings and later joined as "width,height".
            currentBean.setImagew(""+bitmap.getWidth());
            currentBean.setImageh(""+bitmap.getHeight());
            byteStream = new ByteArrayOutputStream();
            // The upright bitmap is re-encoded as JPEG at quality 100 in memory, and those bytes
            // are uploaded rather than the original file.
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,byteStream);
            imageBytes = byteStream.toByteArray();
            // The upload destination is built from groupId alone.
            uploader.uploadBytes(imageBytes, OssPathUtils.buildGroupVoicePath(groupId), new OssHelper.OssTransferCallback() {
                @Override
                public void onSuccess(String path) {
                    currentBean.setImageurl(path);
                    // Advances the loop: with two images, success at index 0 gives 0+1 != 2, so
                    // the index becomes 1 and the next upload starts; success at index 1 gives 1+1
                    // == 2 and the post is sent.
                    if (currentIndex+1==selectedImages.size()) {
                        //上传完毕
                        submitConversation();
                    }else {
                        currentIndex++;
                        uploadNextImage();
                    }
                }

                @Override
                public void onError() {
                    // A failed upload ends the chain; nothing is posted, and tapping send again
                    // starts over.
                    loadingDialog.dismiss(ArtGroupConversationAvtivity.this);
                    ToastHelper.showTopToast(ArtGroupConversationAvtivity.this,getString(R.string.network_error));
                }
            });
        }
    }

    private void submitConversation() {
        JSONObject bodyJson = new JSONObject();
        JSONArray imagsJson = new JSONArray();
        try {
            // Credentials from AppConfig go in the body alongside the post itself.
            bodyJson.put("umiid", AppConfig.userUmiid);
            bodyJson.put("client", AppConfig.appType);
            bodyJson.put("utoken", AppConfig.userUtoken);

            bodyJson.put("groupid", groupId);
            bodyJson.put("content", content);
            for (int i = 0; i < sendBeans.size(); i++) {
                JSONObject child = new JSONObject();
                child.put("imageurl",sendBeans.get(i).getImageurl());
                // imagewh joins the recorded sizes, e.g. an upright 600 by 800 image gives
                // "600,800".
                child.put("imagewh",sendBeans.get(i).getImagew()+","+sendBeans.get(i).getImageh());
                imagsJson.put(child);
            }
            bodyJson.put("images", imagsJson);

        } catch (JSONException e) {
            // A JSON error is only printed; the post below still goes out with whatever keys were
            // set.
            e.printStackTrace();
        }
        // The key "POST_SEND_CONVERSATION" is what analysisData and errorhandle match to recognise
        // this reply.
        requester.post(this, ApiUrls.newIntegralTopicUrl,this, "POST_SEND_CONVERSATION", bodyJson,false,true,false,null);

    }

    @Override
    public void analysisData(String keyId, Object response, int position) {
        if (keyId.equals("POST_SEND_CONVERSATION")){
            // Result code 1 with the launch intent tells the caller a post went through.
            setResult(1,getIntent());
            finish();
        }
    }

    @Override
    public void errorhandle(String keyId, Call call, Exception e, int position) {
        if (keyId.equals("POST_SEND_CONVERSATION")){
            // A failed post shows the same network error as a failed upload and leaves the typed
            // text and images in place for another try.
            loadingDialog.dismiss(ArtGroupConversationAvtivity.this);
            ToastHelper.showTopToast(ArtGroupConversationAvtivity.this,getString(R.string.network_error));
        }
    }
    private void doNothing(){};
}
