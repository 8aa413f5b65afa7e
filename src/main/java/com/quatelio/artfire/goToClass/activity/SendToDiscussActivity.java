/*
 * Composes a post to a discussion group, made of text and optional images, and submits it.
 * Pressing the send button runs a debounce check and text validation and shows a loading dialog.
 * With images selected, uploadImages then uploads them one at a time, each success moving
 * uploadIndex on and the last one calling submitDiscuss. Without images, submitDiscuss runs
 * directly. submitDiscuss posts a JSON body built from the text, the homework and community
 * toggles and the image URLs and sizes collected in discussBeans. A SEND_DISCUSS success sets
 * result 1 and closes the screen. selectedImages is shared with the grid adapter and updated from
 * the picker and preview results, and the singleton ImagePicker is configured after initViews
 * because it reads maxImgCount.
 */
package com.quatelio.artfire.goToClass.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.quatelio.artfire.goToClass.request.PostCommentJsonRequester;
import com.quatelio.artfire.goToClass.request.PostCommentRequester;
import com.quatelio.artfire.home.adapter.ImageGridEditActivty;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.GlideImageLoader;
import com.quatelio.artfire.utils.ImageRotateUtils;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.ToastHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendToDiscussActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_commounity)
    TextView tvCommounity;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.recycler_std)
    RecyclerView recyclerStd;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.ll_commounity)
    LinearLayout llCommounity;

    private int maxImgCount;               //允许选择图片最大数
    /**
     * Request codes used to tell the picker's result from the preview's result in
     * onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGES = 100;
    public static final int REQUEST_PREVIEW_IMAGES = 101;
    /**
     * Position the adapter reports when the "add image" tile is tapped instead of an image.
     */
    public static final int ADD_ITEM_POSITION = -1;

    private ArrayList<ImageItem> selectedImages;                      //当前选择的所有图片
    private ImagePickerAdapter imageAdapter;

    private String groupId;
    private boolean isTeacher;
    /**
     * One bean per selected image, in upload order. The list is rebuilt on every send.
     */
    private List<SendDiscussBean> discussBeans;
    private boolean isHomework;
    private boolean isSynchronous;
    private OssHelper imageUploader;
    /**
     * Index into selectedImages of the image currently uploading.
     */
    private int uploadIndex;
    private ImageItem currentImage;
    private Bitmap bitmap;
    private byte[] imageBytes;
    private ByteArrayOutputStream outputStream;
    /**
     * Replaced for each image. The upload success callback writes the URL into it, and that is the
     * right bean because uploads run strictly one after another.
     */
    private SendDiscussBean currentBean = new SendDiscussBean();
    private PostCommentRequester discussPresenter;
    private String content;
    private String seriesId;
    private ExitableLoadingDialog loadingDialog;
    private  TextView rightTitleText;
    private String flag;
    private int unusedInt;
    private Bitmap previewBitmap;
    /**
     * Time of the last accepted send tap. It starts at 0, so the first tap always passes
     * canSubmit.
     */
    long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must be non-null, so callers have to supply extras on the intent.
        groupId = getIntent().getExtras().getString("curid");
        seriesId = getIntent().getExtras().getString("crsid");
        flag = getIntent().getStringExtra("flag");
        isTeacher = getIntent().getExtras().getBoolean("isTeacher", false);
        // initViews sets maxImgCount to 9 before configImagePicker reads it. Swapping the two
        // calls would set the picker limit to 0.
        initViews();
        configImagePicker();
    }


    @Override
    public String setTitle() {
        return getString(R.string.send_to_discuss);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_send_to_discuss;
    }

    @Override
    public void wingetListener() {
        tvTask.setOnClickListener(this);
        tvCommounity.setOnClickListener(this);

        edtContent.addTextChangedListener(new TextWatcher() {
            int beforeLength = 0;
            int selectionStart = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                beforeLength = charSequence.length();
                selectionStart = edtContent.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts down from 300 characters. For example, 280 characters typed shows 20
                // remaining.
                int mNum = 300 - editable.toString().length();
                tvNum.setText("还剩" + mNum + "字");
            }
        });
    }




    private void initViews() {
        // The "voiceCourse" flag hides the homework and community toggles. Otherwise the title
        // depends on whether the user is a teacher.
        if (!TextUtils.isEmpty(flag) && flag.equals("voiceCourse")) {
            llTask.setVisibility(View.GONE);
            llCommounity.setVisibility(View.GONE);
            getTitleText().setText(getString(R.string.send_to_discuss));
            edtContent.setHint("点击输入内容");
        } else {
            llTask.setVisibility(View.VISIBLE);
            llCommounity.setVisibility(View.VISIBLE);
            if (isTeacher) {
                getTitleText().setText(getString(R.string.send_to_discuss));
            } else {
                getTitleText().setText(getString(R.string.string_hand_up_homework));
            }

            edtContent.setHint("向老师提问前加@");
        }

        rightTitleText = getTitleRightTv();
        rightTitleText.setVisibility(View.VISIBLE);
        rightTitleText.setText(getString(R.string.send));
        rightTitleText.setOnClickListener(this);


        maxImgCount = 9;
        selectedImages = new ArrayList<>();
        // The adapter is given the same selectedImages list and the nine-image limit.
        imageAdapter = new ImagePickerAdapter(this, selectedImages, maxImgCount);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerStd.setLayoutManager(layoutManager);
        recyclerStd.setHasFixedSize(true);
        recyclerStd.setAdapter(imageAdapter);

        imageUploader = new OssHelper();
        discussPresenter = new PostCommentJsonRequester();

        imageAdapter.setItemClickListener(new ImagePickerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an image opens the preview-and-delete screen with the full list. Tapping
                // the add tile opens the picker limited to the remaining quota, so with 4 images
                // selected the limit is 5.
                if (position != ADD_ITEM_POSITION) {
                    Intent intent = new Intent(SendToDiscussActivity.this, ImagePreviewDelActivity.class);
                    intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getImages());
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, REQUEST_PREVIEW_IMAGES);
                } else {
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selectedImages.size());
                    Intent intent = new Intent(SendToDiscussActivity.this, ImageGridEditActivty.class);
                    startActivityForResult(intent, REQUEST_PICK_IMAGES);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_task:
                // The background is set from the old value before the flag flips, so red means the
                // flag is now on and grey means off.
                if (isHomework) {
                    tvTask.setBackgroundResource(R.drawable.grey_round);
                } else {
                    tvTask.setBackgroundResource(R.drawable.red_round);
                }
                isHomework = !isHomework;
                break;

            case R.id.tv_commounity:
                // Without images the flag stays off, as the grey button shows.
                if (selectedImages != null && selectedImages.size() > 0) {
                    if (isSynchronous) {
                        tvCommounity.setBackgroundResource(R.drawable.grey_round);
                    } else {
                        tvCommounity.setBackgroundResource(R.drawable.red_round);
                    }
                    isSynchronous = !isSynchronous;
                } else {
                    tvCommounity.setBackgroundResource(R.drawable.grey_round);
                    ToastHelper.showToast(this, "同步到社区必须添加作品");
                    isSynchronous = false;
                }

                break;

            case R.id.tv_title_right:
                // Taps within 1500 ms of the last accepted send are ignored. The time is recorded
                // before validation, so a rejected text also restarts the wait.
                if (canSubmit()) {
                    lastClickTime = System.currentTimeMillis();
                    content = edtContent.getText().toString().trim();
                    // Rejects empty text, and text made only of "@" characters, such as "@@",
                    // because every "@" is stripped before sending.
                    if (content.length() == 0) {
                        ToastHelper.showToast(this, getString(R.string.can_not_empty));
                    } else if (content.length() != 0 && content.replace("@", "").length() == 0) {
                        ToastHelper.showToast(this, getString(R.string.quiz_can_not_empty));
                    } else {
                        // Fresh beans, an upload index of 0 and a loading dialog are set up on
                        // every send.
                        discussBeans = new ArrayList<>();
                        uploadIndex = 0;
                        loadingDialog = ExitableLoadingDialog.getInstance();
                        loadingDialog.show(SendToDiscussActivity.this);
                        if (selectedImages.size() > 0) {
                            uploadImages();
                        } else {
                            submitDiscuss();
                        }
                    }
                }
                break;
        }
    }

    //上传图片
    private void uploadImages() {
        // Each call uploads the image at uploadIndex, and its success callback either calls this
        // method again for the next index or submits. Nothing runs when uploadIndex is past the
        // end.
        if (uploadIndex < selectedImages.size()) {
            currentBean = new SendDiscussBean();
            discussBeans.add(currentBean);
            currentImage = selectedImages.get(uploadIndex);

            // A non-zero EXIF rotation is applied before the size is read, so the stored width and
            // height describe the bitmap as it is uploaded.
            int bitmapRotate = ImageRotateUtils.getExifRotation(currentImage.path);
            if (bitmapRotate != 0) {
                Bitmap bitmapTemp = BitmapFactory.decodeFile(currentImage.path);
                bitmap = ImageRotateUtils.rotate(bitmapTemp, bitmapRotate);
            } else {
                bitmap = ImageUtil.decodeBitmap(currentImage.path);
            }
            Log.e("TTT", "bitmap.getWidth()-----" + bitmap.getWidth());
            Log.e("TTT", "bitmap.getHeight()-----" + bitmap.getHeight());
            currentBean.setImagew(bitmap.getWidth() + "");
            currentBean.setImageh(bitmap.getHeight() + "");
            outputStream = new ByteArrayOutputStream();
            // JPEG at quality 100. The bytes go straight to the uploader with a path built from
            // the group id.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            imageBytes = outputStream.toByteArray();
            imageUploader.uploadBytes(imageBytes, OssPathUtils.buildYikeFilePath("taolunqu", groupId, ".jpg"), new OssHelper.OssTransferCallback() {
                @Override
                public void onSuccess(String result) {
                    currentBean.setImageurl(result);
                    // With 3 images, successes at indices 0 and 1 move on to the next image, and
                    // the success at index 2 (2+1 == 3) submits.
                    if (uploadIndex + 1 == selectedImages.size()) {
                        submitDiscuss();
                    } else {
                        uploadIndex++;
                        uploadImages();
                    }
                }

                @Override
                public void onError() {
                    // An upload error ends the chain. The next send starts over from index 0 and
                    // uploads every image again.
                    loadingDialog.dismiss(SendToDiscussActivity.this);
                    ToastHelper.showTopToast(SendToDiscussActivity.this, getString(R.string.network_error));
                }
            });


        }
    }

    /**
     * Precondition: content is non-empty after trimming, which the send handler checks before any
     * path leads here.
     */
    private void submitDiscuss() {
        JSONObject taskJson = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            taskJson.put("umiid", AppConfig.userUmiid);
            taskJson.put("client", AppConfig.appType);
            taskJson.put("utoken", AppConfig.userUtoken);
            taskJson.put("groupid", groupId);
            // crsid is sent only when the intent supplied a non-empty value.
            if (seriesId != null && !TextUtils.isEmpty(seriesId)) {
                taskJson.put("crsid", "" + seriesId);
            }
            // Every "@" is removed from the text that is sent, so "@ hi" goes out as " hi".
            taskJson.put("content", content.replace("@", ""));
            // isSynchronous is "1" only when images are selected and the toggle is on. Otherwise
            // it is "0".
            if (selectedImages != null && selectedImages.size() > 0) {
                if (isSynchronous) {
                    taskJson.put("isSynchronous", "1");
                } else {
                    taskJson.put("isSynchronous", "0");
                }
            } else {
                taskJson.put("isSynchronous", "0");
            }

            // Homework mode and a leading "@" both set type to "1". If neither holds, no type key
            // is sent at all.
            if (isHomework) {
                taskJson.put("ishomework", "1");
                taskJson.put("type", "1");
            }
            if (content.subSequence(0, 1).equals("@")) {
                taskJson.put("type", "1");
            }
            for (int i = 0; i < discussBeans.size(); i++) {
                JSONObject imageJson = new JSONObject();
                imageJson.put("imageurl", discussBeans.get(i).getImageurl());
                // Each image entry carries its URL and "w,h". For example, 1080 by 1920 gives
                // "1080,1920", and a missing size gives "0,0".
                if (discussBeans.get(i).getImagew() != null && discussBeans.get(i).getImageh() != null) {
                    imageJson.put("imagewh", discussBeans.get(i).getImagew() + "," + discussBeans.get(i).getImageh());
                } else {
                    imageJson.put("imagewh", "0,0");
                }
                jsonArray.put(imageJson);
            }
            taskJson.put("image", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply arrives in analysisData, and a failure in errorhandle.
        discussPresenter.postComment(this, "SEND_DISCUSS", taskJson, false, true, false, null);
    }


    //配置选择器
    private void configImagePicker() {
        // The picker is a shared singleton, so these settings apply to the picker activity this
        // screen launches.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS comes back from the picker and appends the new images.
        // RESULT_CODE_BACK comes back from the preview and replaces the whole list, so images
        // removed there drop out.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_PICK_IMAGES) {
                // Picker results are appended to the current selection.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selectedImages.addAll(images);
                imageAdapter.setImages(selectedImages);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_PREVIEW_IMAGES) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                selectedImages.clear();
                selectedImages.addAll(images);
                imageAdapter.setImages(selectedImages);
            }
        }
    }


    @Override
    public void analysisData(String tag, Object json, int id) {
        // Any successful reply returns result 1 with the launching intent and closes the screen.
        setResult(1, getIntent());
        finish();
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {
        // The dialog is closed and the user can send again once the 1500 ms debounce has passed.
        loadingDialog.dismiss(SendToDiscussActivity.this);
        ToastHelper.showTopToast(SendToDiscussActivity.this, getString(R.string.network_error));

    }
    /**
     * Returns true when more than 1500 ms have passed since the last accepted send tap.
     */
    public boolean canSubmit() {
        return System.currentTimeMillis() - lastClickTime > 1500;
    }
}
