/*
 * Edits one work item passed in by the caller: the user can replace its image, change its title
 * and write a description, then submit. On submit, image paths that do not start with "http" are
 * uploaded one after another through uploadImages(). Each upload success re-enters uploadImages()
 * until the pending list is empty, then submitWork() posts the item. The server reply arrives in
 * analysisData(), which copies the returned production fields into the item and hands it back to
 * the caller through setResult. workItem, pendingImageUrls and uploadStep are shared between these
 * steps and are reset on each submit tap.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.WriteInfoActivity;
import com.quatelio.artfire.utils.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.quatelio.artfire.personalCenter.request.WalletRequest;
import com.quatelio.artfire.personalCenter.request.WalletRequestImpl;
import com.quatelio.artfire.personalCenter.bean.UserDataWorksBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.AudioPlayerHolder;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadWorksActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_tit)
    TextView tvTit;
    @BindView(R.id.tv_edit_title)
    RelativeLayout tvEditTitle;//作品标题编辑入口
    @BindView(R.id.tv_title)
    TextView tvTitle;//作品标题栏
    @BindView(R.id.input_edittext_on_write_personal_info)
    EditText inputEdittextOnWritePersonalInfo;//作品描述
    private ImagePicker imagePicker;
    /**
     * The work being edited; title, description, image URLs and sizes are written into it and the
     * whole object is returned to the caller.
     */
    UserDataWorksBean.AppendDataBean.ListBean workItem;
    /**
     * Read once at start and used only for the first preview.
     */
    String smallImageUrl;
    /**
     * Local image paths still waiting to be uploaded; uploading continues while the list is
     * non-empty.
     */
    List<String> pendingImageUrls;
    OssHelper imageUploader;
    /**
     * Step 1 uploads the big image and step 2 the small one; the counter is incremented before
     * each upload.
     */
    int uploadStep = 0;
    /**
     * Non-null only after an image was picked in this session, which selects result code 102
     * instead of 101.
     */
    ArrayList<ImageItem> selectedImages = null;
    WalletRequest worksRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        worksRequest = new WalletRequestImpl();
        getTitleRightTv().setVisibility(View.VISIBLE);
        getTitleRightTv().setText("提交");
        getTitleRightTv().setOnClickListener(this);
        Intent intent = getIntent();
        // The item is dereferenced on the next line, so the caller must always pass this extra.
        workItem = (UserDataWorksBean.AppendDataBean.ListBean) intent.getSerializableExtra("image");
        smallImageUrl = workItem.getSmallimgurl();
        pendingImageUrls = new ArrayList<>();
        if (workItem.getTitle() != null) {
            tvTitle.setText(workItem.getTitle());
        }
        image = (ImageView) findViewById(R.id.image);
        if (smallImageUrl.startsWith("http")) {
            ImageLoader2.loadSizedUrl(smallImageUrl, image);
        } else {
            ImageLoader2.loadUrl("file:///" + smallImageUrl, image);
        }
        if (workItem.getDesc() != null) {
            inputEdittextOnWritePersonalInfo.setText(workItem.getDesc());
        }
        tvEditTitle.setOnClickListener(this);
        image.setOnClickListener(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_upload_works;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_perfect_data);
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image:
                //完善资料个人信息添加作品作品
                imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
                int x =
                        (int)
                                TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        280,
                                        getResources().getDisplayMetrics());
                imagePicker.setShowCamera(false);
                imagePicker.setSelectLimit(1);
                // The crop frame is the screen width minus 44dp, with height = width / 0.8 (a 4:5
                // frame). For example, on a 1080px screen where 44dp converts to 132px, the width
                // is 948 and the height is 1185.
                int focusWidth = DisplayUtils.getScreenWidth(this) - DisplayUtils.dip2px(this, 44.0F);

                int focusHeight = (int) ((DisplayUtils.getScreenWidth(this) - DisplayUtils.dip2px(this, 44.0F)) / 0.8);
                imagePicker.setFocusWidth(focusWidth);//裁剪框的宽
                imagePicker.setFocusHeight(focusHeight);//裁剪框的高
                //保存文件的宽度。单位像素
                imagePicker.setOutPutX(focusWidth);
                //保存文件的高度。单位像素
                imagePicker.setOutPutY(focusHeight);
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                // Request code 100 is the one onActivityResult checks before reading the picked
                // items.
                startActivityForResult(intent1, 100);
                break;

            case R.id.tv_edit_title:
                //弹出相应填写框,
                Intent intent = new Intent(this, WriteInfoActivity.class);
                intent.putExtra("TITLE", "作品标题");
                intent.putExtra("LENGTH", "10");
                // The placeholder title is not offered for editing; a prompt text is sent instead.
                if (tvTitle.getText().toString().equals("待填写")) {
                    intent.putExtra("DATA", "输入作品标题");
                } else {
                    intent.putExtra("DATA", tvTitle.getText().toString());
                }
                // The reply is recognised in onActivityResult by its result code being EDIT_TITLE,
                // not by this request code.
                startActivityForResult(intent, AppMessageValues.EDIT_TITLE);
                break;


            case R.id.tv_title_right:
                // The title must be neither the placeholder nor blank; otherwise a toast is shown
                // and nothing is uploaded or sent.
                if (tvTitle.getText().equals("待填写") || tvTitle.getText().toString().trim().equals("")) {
                    ToastHelper.showTopToast(UploadWorksActivity.this, " 标题不能为空 ");
                    return;
                }

                if (inputEdittextOnWritePersonalInfo.getText().equals("描述一下作品吧...") || inputEdittextOnWritePersonalInfo.getText().toString().trim().equals("")) {
                    ToastHelper.showTopToast(UploadWorksActivity.this, " 作品叙述不能为空 ");
                    return;
                }
                // The edits are copied into the item before any upload, so both the request and
                // the returned item carry them.
                workItem.setTitle(tvTitle.getText().toString());
                workItem.setDesc(inputEdittextOnWritePersonalInfo.getText().toString());
                // "http" big and small image URLs mean both images are already remote, so the work
                // is submitted directly. Otherwise the local files are uploaded first.
                if (workItem.getBigimgurl().startsWith("http") && workItem.getSmallimgurl().startsWith("http")) {
                    submitWork(workItem);
                } else {
                    // The queue and the step counter are reset, so a retry after a failed upload
                    // starts again from the first image that is still local.
                    if (pendingImageUrls.size() != 0) {
                        pendingImageUrls.clear();
                    }
                    if (!workItem.getBigimgurl().startsWith("http"))
                        pendingImageUrls.add(workItem.getBigimgurl());
                    pendingImageUrls.add(workItem.getSmallimgurl());
                    // Traced: a remote big image with a local small one starts at 1, so the
                    // increment in uploadImages() makes it 2 and only the small image is uploaded.
                    // If both are local, the counter starts at 0, and steps 1 and 2 upload the big
                    // image and then the small one.
                    uploadStep = workItem.getBigimgurl().startsWith("http") ? 1 : 0;
                    ExitableLoadingDialog.getInstance().show(this);
                    uploadImages();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked here, and data is read without a null check.
        if (resultCode == AppMessageValues.EDIT_TITLE) {
            Bundle extras = data.getExtras();
            String newTitle = extras.getString("NEW_DATA");
            tvTitle.setText(newTitle);
        } else if (ImagePicker.RESULT_CODE_ITEMS == resultCode) {
            // The first picked item supplies the size and the path of both images.
            if (data != null && requestCode == 100) {
                // The picker was limited to one image, so only the first item is used.
                selectedImages =
                        (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                workItem.setImgwidth(selectedImages.get(0).width);//原尺寸
                workItem.setImgheight(selectedImages.get(0).height);
                workItem.setBigimgurl(selectedImages.get(0).path);
                // Both URLs get the same local path, so the same file is uploaded twice, once at
                // each step, to paths built from different step numbers.
                workItem.setSmallimgurl(selectedImages.get(0).path);
                ImageLoader2.loadUrl("file:///" + workItem.getSmallimgurl(), image);

            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 第 1 步上传大图，第 2 步上传小图，全部完成后提交作品
    void uploadImages() {
        // The network check comes before the step increment, so a failed check leaves the counter
        // where it was.
        if (!DisplayUtils.isNetworkAvailable()) {
            ExitableLoadingDialog.getInstance().dismiss(this);
            ToastHelper.showTopToast(this, "请检查网络");
            return;
        }
        uploadStep++;
        if (imageUploader == null)
            imageUploader = new OssHelper();
        // Empty bytes are uploaded if the step is anything other than 1 or 2.
        byte[] bytes = new byte[0];
        if (uploadStep == 1) {
            bytes = AudioPlayerHolder.readFileBytes(workItem.getBigimgurl());
        } else if (uploadStep == 2) {
            bytes = AudioPlayerHolder.readFileBytes(workItem.getSmallimgurl());
        }
        // The remote path is built from the step number as a string, "1" or "2".
        imageUploader.uploadBytes(bytes, OssPathUtils.buildProImagePath(uploadStep + ""), new OssHelper.OssTransferCallback() {
            @Override
            public void onSuccess(String path) {
                // List.remove(Object) drops only the first equal entry. When the big and small
                // paths are the same, step 1 removes one copy and step 2 removes the other, so
                // submission waits for both uploads.
                if (uploadStep == 1) {
                    pendingImageUrls.remove(workItem.getBigimgurl());
                    workItem.setBigimgurl(path);
                }
                if (uploadStep == 2) {
                    pendingImageUrls.remove(workItem.getSmallimgurl());
                    workItem.setSmallimgurl(path);
                }
                // A non-empty queue triggers the next upload step; an empty one means every image
                // is remote, so the item is submitted.
                if (pendingImageUrls.size() > 0)
                    uploadImages();
                else
                    submitWork(workItem);
            }

            @Override
            public void onError() {
                ExitableLoadingDialog.getInstance().dismiss(UploadWorksActivity.this);
                ToastHelper.showTopToast(UploadWorksActivity.this, " 网络错误请稍后再试 ");
            }
        });
    }

    /**
     * Sends the user's credentials from AppConfig together with the item's fields as one JSON
     * body; the reply comes back to this activity as a ResponseCallback.
     */
    private void submitWork(UserDataWorksBean.AppendDataBean.ListBean workItem) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("client", AppConfig.appType);
        params.put("utoken", AppConfig.userUtoken);
        params.put("smallimgurl", workItem.getSmallimgurl());
        params.put("bigimgurl", workItem.getBigimgurl());
        params.put("imgwidth", workItem.getImgwidth() + "");
        params.put("imgheight", workItem.getImgheight() + "");
        params.put("title", workItem.getTitle());
        params.put("desc", workItem.getDesc());
        // A productionid of 0 is left out of the request; only a non-zero id is sent.
        if (workItem.getProductionid() != 0)
            params.put("productionid", workItem.getProductionid() + "");
        // Passing this as the callback routes success to analysisData() and failure to
        // errorhandle().
        worksRequest.requestWalletStatus(this, "POST_ICON", ApiUrls.makeUserProductUrl, GsonUtil.toJson2(params), false, true, false, this);
    }

    @Override
    public void analysisData(String tag, Object object, int id) {
        // Each production field is copied only when present. A missing "appendData" throws
        // JSONException, which is caught, so the item is still returned and the activity still
        // finishes.
        JSONObject productValus = null;
        try {
            productValus = new JSONObject(object.toString());
            if (productValus.getJSONObject("appendData").has("production") && productValus.getJSONObject("appendData").getJSONObject("production").has("productionid")) {
                workItem.setProductionid(productValus.getJSONObject("appendData").getJSONObject("production").getInt("productionid"));
            }
            if (productValus.getJSONObject("appendData").has("production") && productValus.getJSONObject("appendData").getJSONObject("production").has("dcfurl1wh")) {
                workItem.setDcfurl1wh(productValus.getJSONObject("appendData").getJSONObject("production").getString("dcfurl1wh"));
            }
            if (productValus.getJSONObject("appendData").has("production") && productValus.getJSONObject("appendData").getJSONObject("production").has("dcfurl1")) {
                workItem.setDcfurl1(productValus.getJSONObject("appendData").getJSONObject("production").getString("dcfurl1"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("sendimage", workItem);
        // 102 tells the caller that a new image was picked in this session; 101 means the original
        // image was kept.
        if (selectedImages != null) {
            setResult(102, intent);
        } else {
            setResult(101, intent);
        }
        finish();
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {
        ExitableLoadingDialog.getInstance().dismiss(UploadWorksActivity.this);
        ToastHelper.showTopToast(UploadWorksActivity.this, " 网络错误请稍后再试 ");
    }
}
