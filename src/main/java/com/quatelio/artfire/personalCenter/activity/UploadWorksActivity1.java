/*
 * Lets the user edit the title, description and image of one work that arrives in the "image"
 * intent extra, then saves it to the server. On submit, any local image paths go into
 * pendingUploads and are sent to OSS one at a time by uploadImages, which calls itself from its
 * success callback until the list is empty. Each returned URL replaces the local path on
 * currentImage. submitWork then posts the fields, and analysisData copies the server's production
 * fields back onto currentImage and returns it to the caller as "sendimage" before finishing.
 * uploadStep is shared by onClick and the upload callback and decides whether a pass handles the
 * big or the small image.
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
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.utils.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.quatelio.artfire.personalCenter.request.WalletRequest;
import com.quatelio.artfire.personalCenter.request.WalletRequestImpl;
import com.quatelio.artfire.utils.AudioPlayerHolder;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传作品-编辑作品信息
 */
public class UploadWorksActivity1 extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.tv_edit_title)
    RelativeLayout tvEditTitle;
    @BindView(R.id.tv_tit)
    TextView tvTit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.input_edittext_on_write_personal_info)
    EditText inputEdittextOnWritePersonalInfo;

    /**
     * Raised at the start of each uploadImages pass. Step 1 reads and replaces the big image and
     * step 2 the small one, and the success callback reads the same value to know which field gets
     * the URL. Any other value uploads an empty byte array.
     */
    int uploadStep=0;   //0为未上传、1为第一张图、2为第二张图
    String imagePath;//小图地址
    /**
     * Holds local paths still waiting to upload. The success callback removes the path it just
     * sent, and the chain ends when the list is empty.
     */
    List<String> pendingUploads;    //待上传列表
    OssHelper imageUploader;
    WalletRequest requestSender;
    /**
     * The work being edited. Picks, uploads and the server reply all overwrite its fields, and
     * this same object is handed back as the activity result.
     */
    CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean currentImage;

   private ImagePicker imagePicker;
    /**
     * Stays null unless the picker returned an image in this session, and analysisData uses that
     * to choose result code 102 over 101.
     */
    ArrayList<ImageItem> selectedImages = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView() ;

    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_perfect_data);//修改完善资料
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_upload_works;
    }

    @Override
    public void wingetListener() {

    }

    /**
     * The "image" extra must be present, because its small URL is read at once.
     */
    private void initView() {
        requestSender=new WalletRequestImpl();
        getTitleRightTv().setVisibility(View.VISIBLE);
        getTitleRightTv().setText("提交");
        getTitleRightTv().setOnClickListener(this);

        currentImage=(CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean)getIntent().getSerializableExtra("image");
        imagePath=currentImage.getSmallimgurl();
        pendingUploads=new ArrayList<>();
        if (currentImage.getTitle()!=null)
        {
            tvTitle.setText(currentImage.getTitle());
        }

        image=(ImageView)findViewById(R.id.image);
        if(imagePath.startsWith("http")){
            ImageLoader2.loadSizedUrl( imagePath,image);

        }else{
            ImageLoader2.loadSizedUrl("file:///"+imagePath,image);

        }
        if (currentImage.getDesc()!=null)
        {
            inputEdittextOnWritePersonalInfo.setText(currentImage.getDesc());
        }
        tvEditTitle.setOnClickListener(this);
        image.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:   //提交
                // The placeholder text or a title that is blank after trimming stops the submit
                // with a toast, and nothing is uploaded. The description gets the same check
                // below.
                if (tvTitle.getText().equals("待填写") || tvTitle.getText().toString().trim().equals("")) {
                    ToastHelper.showToast(this," 标题不能为空 ");

                } else if (inputEdittextOnWritePersonalInfo.getText().equals("描述一下作品吧...") || inputEdittextOnWritePersonalInfo.getText().toString().trim().equals("")) {
                    ToastHelper.showToast(this," 作品叙述不能为空 ");


                } else {
                    // The edited text is copied onto currentImage before the branch, so both
                    // submit paths send the current values.
                    currentImage.setTitle(tvTitle.getText().toString());
                    currentImage.setDesc(inputEdittextOnWritePersonalInfo.getText().toString());
                    // Big and small image URLs starting with "http" mean both images are remote, so
                    // the fields are sent directly. The small URL is tested as well, because a
                    // failed run may have uploaded only the big image.
                    if(currentImage.getBigimgurl().startsWith("http") && currentImage.getSmallimgurl().startsWith("http")){
                        submitWork(currentImage);

                    }else {
                        // The list is rebuilt on every submit, so a run that failed part way
                        // starts again from the first image that is still local.
                        if (pendingUploads.size() != 0) {
                            pendingUploads.clear();
                        }
                        if (!currentImage.getBigimgurl().startsWith("http"))
                            pendingUploads.add(currentImage.getBigimgurl());
                        // Example: after a fresh pick both fields hold the same local path, so the
                        // list gets that path twice. Each remove in the callback drops one copy,
                        // so the list still empties after steps 1 and 2.
                        pendingUploads.add(currentImage.getSmallimgurl());
                        // uploadImages raises the step before using it, so 0 here makes the first
                        // upload step 1, and 1 (big image already remote) makes it step 2.
                        uploadStep = currentImage.getBigimgurl().startsWith("http") ? 1 : 0;
                        // The upload error path and errorhandle both dismiss this dialog.
                        ExitableLoadingDialog.getInstance().show(this);
                        uploadImages();
                    }
                }
                break;
            case R.id.tv_edit_title:    //标题编辑
                Intent titleIntent = new Intent(this, WriteInfoActivity.class);
                titleIntent.putExtra("TITLE", "作品标题");
                titleIntent.putExtra("LENGTH", "10");
                if (tvTitle.getText().toString().equals("待填写"))//标题为待填写的时候
                {
                    titleIntent.putExtra("DATA", "输入作品标题");
                } else {
                    titleIntent.putExtra("DATA", tvTitle.getText().toString());
                }
                // onActivityResult switches on the result code, so its title case runs when
                // WriteInfoActivity returns EDIT_TITLE as the result code.
                startActivityForResult(titleIntent, AppMessageValues.EDIT_TITLE);
                break;
            case R.id.image:
                imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                imagePicker.setMultiMode(false);
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                int height = 280;

                int focusHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
                imagePicker.setShowCamera(false);  //不显示拍照按钮
                imagePicker.setSelectLimit(1);    //选中数量限制
                // The crop box is the screen width minus 44dp, and its height is width/0.80, so it
                // is taller than wide. Example: a width of 1036 px gives a height of 1295 px. The
                // output size is set equal to the box, so the saved file has those same pixel
                // sizes.
                int wwidth = DisplayUtils.getScreenWidth(this) - DisplayUtils.dip2px(this, 44.0F);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                int fheight = (int) (wwidth/0.80);

                imagePicker.setFocusWidth(wwidth);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                imagePicker.setFocusHeight(fheight);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
                imagePicker.setOutPutX(wwidth);//保存文件的宽度。单位像素
                imagePicker.setOutPutY(fheight);//保存文件的高度。单位像素

                Intent intent1 = new Intent(this, ImageGridActivity.class);
                // Request code 100 is checked again when the picker's result comes back.
                startActivityForResult(intent1, 100);  //选择图片
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode. The picker's items code and EDIT_TITLE
        // each pick their case, and any other result is ignored.
        switch (resultCode) {
            case ImagePicker.RESULT_CODE_ITEMS:
                //添加图片返回
                if (data != null && requestCode == 100) {
                    selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");


                    // Only the first selected item is used. It sets both the big and the small URL
                    // to the same local path, so the next submit takes the upload branch and sends
                    // the file once per step.
                    currentImage.setImgwidth(selectedImages.get(0).width);
                    currentImage.setImgheight(selectedImages.get(0).height);
                    currentImage.setBigimgurl(selectedImages.get(0).path);
                    currentImage.setSmallimgurl(selectedImages.get(0).path);

                    ImageLoader2.loadSizedUrl("file:///"+currentImage.getSmallimgurl(),image);
                } else {
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
                }
                break;
            case AppMessageValues.EDIT_TITLE:
                // This case reads data without a null check and expects the new title under
                // "NEW_DATA".
                Bundle bundle = data.getExtras(); //从data中取出传递回来缓存的
                String resultData = bundle.getString("NEW_DATA");
                tvTitle.setText(resultData);
                break;
        }
    }

    /**
     * 上传图片到oss
     */
    void uploadImages(){
        // This check runs on every pass, so a connection lost between the big and small uploads
        // stops the chain with the dialog closed. uploadStep is not raised here, and the next
        // submit sets it again anyway.
        if (!DisplayUtils.isNetworkConnected()){
            ExitableLoadingDialog.getInstance().dismiss(this);
            ToastHelper.showToast(this,"请检查网络");
            return;
        }

        uploadStep++;
        if (this.imageUploader == null) {
            this.imageUploader = new OssHelper();
        }
        byte[] picturesByte=new byte[]{};
        if (uploadStep==1)
        {
            picturesByte=AudioPlayerHolder.readFileBytes(currentImage.getBigimgurl());
        }
        else if (uploadStep==2)
        {
            picturesByte=AudioPlayerHolder.readFileBytes(currentImage.getSmallimgurl());
        }
        // The step number is passed as a string to build the destination path, e.g. "1" for the
        // big image. The result arrives in the callback below.
        this.imageUploader.uploadBytes(picturesByte, OssPathUtils.buildProImagePath(uploadStep+""), new OssHelper.OssTransferCallback() {
            @Override
            public void onSuccess(String url) {
                // uploadStep still holds this pass's value here, because the next pass is only
                // started from inside this callback.
                if (uploadStep==1)
                {
                    // The local path must be removed before it is overwritten with the URL. Once
                    // setBigimgurl runs, that path is gone and the remove would no longer match.
                    pendingUploads.remove(currentImage.getBigimgurl());
                    currentImage.setBigimgurl(url);
                }
                else if(uploadStep==2)
                {
                    pendingUploads.remove(currentImage.getSmallimgurl());
                    currentImage.setSmallimgurl(url);
                }
                if (pendingUploads.size()>0)    //判断是否所有的都上传完毕
                {
                    uploadImages();
                }
                else
                {
                    submitWork(currentImage);
                }
            }

            @Override
            public void onError() {
                ExitableLoadingDialog.getInstance().dismiss(UploadWorksActivity1.this);
                ToastHelper.showToast(UploadWorksActivity1.this," 网络错误请稍后再试 ");
            }
        });
    }

    /**
     * 提交作品
     */
    private void submitWork(CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean currentImage){
        // The session fields come from AppConfig. Width and height are sent as decimal strings,
        // e.g. 1036 becomes "1036".
        Map<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("client", AppConfig.appType);
        params.put("utoken", AppConfig.userUtoken);
        params.put("smallimgurl", currentImage.getSmallimgurl());
        params.put("bigimgurl", currentImage.getBigimgurl());
        params.put("imgwidth", currentImage.getImgwidth()+"");
        params.put("imgheight", currentImage.getImgheight()+"");
        params.put("title", currentImage.getTitle());
        params.put("desc", currentImage.getDesc());
        // A productionid of 0 is treated as a new work and the key is left out. A nonzero id is
        // sent so the request targets that existing work.
        if (currentImage.getProductionid()!=0)
        {
            //编辑
            params.put("productionid", currentImage.getProductionid()+"");
        }
        // This activity is passed as the callback, so the reply reaches analysisData, or
        // errorhandle on failure.
        requestSender.requestWalletStatus(this, "POST_ICON", ApiUrls.makeUserProductUrl, GsonUtil.toJson2((Object) params), false, true, false, this);
    }


    @Override
    public void analysisData(String tag, Object result, int id) {
        try {
            JSONObject jsonObject=new JSONObject(result.toString());
            if(jsonObject.getJSONObject("appendData").has("production")&&jsonObject.getJSONObject("appendData").getJSONObject("production").has("productionid")){
                currentImage.setProductionid(jsonObject.getJSONObject("appendData").getJSONObject("production").getInt("productionid")) ;
            }
            if(jsonObject.getJSONObject("appendData").has("production")&&jsonObject.getJSONObject("appendData").getJSONObject("production").has("dcfurl1wh")){
                currentImage.setDcfurl1wh(jsonObject.getJSONObject("appendData").getJSONObject("production").getString("dcfurl1wh")) ;
            }
            if(jsonObject.getJSONObject("appendData").has("production")&&jsonObject.getJSONObject("appendData").getJSONObject("production").has("dcfurl1")){
                currentImage.setDcfurl1(jsonObject.getJSONObject("appendData").getJSONObject("production").getString("dcfurl1")) ;
            }
            if(jsonObject.getJSONObject("appendData").has("production")&&jsonObject.getJSONObject("appendData").getJSONObject("production").has("bigimgurl")){
                currentImage.setBigimgurl(jsonObject.getJSONObject("appendData").getJSONObject("production").getString("bigimgurl")) ;
            }
            if(jsonObject.getJSONObject("appendData").has("production")&&jsonObject.getJSONObject("appendData").getJSONObject("production").has("smalimgurl")){
                currentImage.setSmallimgurl(jsonObject.getJSONObject("appendData").getJSONObject("production").getString("smalimgurl"));
            }
            if(jsonObject.getJSONObject("appendData").has("production")&&jsonObject.getJSONObject("appendData").getJSONObject("production").has("title")){
                currentImage.setTitle(jsonObject.getJSONObject("appendData").getJSONObject("production").getString("title")) ;
            }
            if(jsonObject.getJSONObject("appendData").has("production")&&jsonObject.getJSONObject("appendData").getJSONObject("production").has("desc")){
                currentImage.setDesc(jsonObject.getJSONObject("appendData").getJSONObject("production").getString("desc")) ;
            }
        }catch (JSONException j){j.printStackTrace();}
        Intent intent=new Intent();
        intent.putExtra("sendimage",currentImage);
        // Code 102 means an image was picked on this screen and 101 means it was not. Both results
        // carry currentImage under "sendimage".
        if (selectedImages!=null)
        {
            setResult(102,intent);
        }else{
            setResult(101,intent);
        }
        finish();

    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {
        ExitableLoadingDialog.getInstance().dismiss(UploadWorksActivity1.this);
        ToastHelper.showToast(UploadWorksActivity1.this," 网络错误请稍后再试 ");
    }
}
