/*
 * Lets the user write a note about one piece of class content passed in the intent, attach images
 * and save it. initViews reads the extras and shows that content according to its type. The image
 * grid opens either the picker or the preview, and their results come back through
 * onActivityResult. Saving calls uploadNextImage once per image, one after another, and then
 * sendNote posts the JSON; analysisData or errorhandle receives the reply. uploadIndex,
 * uploadedImages and currentSendBean are shared by these steps and are reset on every save tap.
 */
package com.quatelio.artfire.note.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.adapter.ImagePickerAdapter;
import com.quatelio.artfire.goToClass.bean.ClassBean;
import com.quatelio.artfire.goToClass.bean.ClassNoteBean;
import com.quatelio.artfire.goToClass.bean.SendDiscussBean;
import com.quatelio.artfire.goToClass.model.NoteItem;
import com.quatelio.artfire.note.model.NoteApi;
import com.quatelio.artfire.note.model.NoteApiImpl;
import com.quatelio.artfire.note.bean.CreateNoteBean;
import com.quatelio.artfire.utils.GlideImageLoader;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ImageRotateUtils;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.FileUtils2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateNoteActivity extends BaseActivity implements View.OnClickListener,ResponseCallback {

    @BindView(R.id.edt_content)
    EditText edtContent;

    /**
     * Request codes that onActivityResult checks, together with the picker's result code, to tell
     * a pick result from a preview result.
     */
    public static final int REQUEST_PICK_IMAGES = 100;
    public static final int REQUEST_PREVIEW_IMAGES = 101;
    /**
     * The item click listener treats this position as the add cell; any other position opens the
     * preview.
     */
    public static final int ADD_POSITION = -1;

    @BindView(R.id.recycler_create_note)
    RecyclerView recyclerCreateNote;
    @BindView(R.id.tv_is_private)
    TextView tvIsPrivate;
    @BindView(R.id.ll_is_private)
    LinearLayout llIsPrivate;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.voice_on_chatfile_voice)
    TextView voiceOnChatfileVoice;
    @BindView(R.id.voiceduration_on_chatfile_voice)
    TextView voicedurationOnChatfileVoice;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_set_private)
    TextView tvSetPrivate;
    @BindView(R.id.tv_urlname)
    TextView tvUrlname;
    @BindView(R.id.iv)
    RelativeLayout iv;
    @BindView(R.id.rl_link)
    RelativeLayout rlLink;
    @BindView(R.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R.id.tv_video_dur)
    TextView tvVideoDur;
    @BindView(R.id.tv_video_size)
    TextView tvVideoSize;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    FrameLayout titleLeftView;
    private NoteApi noteApi;
    private ImagePickerAdapter imageAdapter;
    /**
     * Holds "0" or "1". The ll_is_private row toggles it, and it decides both notetype in sendNote
     * and whether analysisData posts the new note on the EventBus.
     */
    private String privateFlag = "0";
    /**
     * Images picked so far. The same list is handed to the adapter, and uploadNextImage walks it
     * by uploadIndex.
     */
    private ArrayList<ImageItem> selectedImages;
    private int maxImageCount;
    /**
     * One SendDiscussBean for each upload started during the current save, in upload order;
     * sendNote turns this list into the image array.
     */
    private List<SendDiscussBean> uploadedImages;

    /**
     * The content the note is about, read from the "bean" extra. initViews dereferences it, so the
     * extra must be present.
     */
    ClassBean.AppendDataBean.ListBean contentBean;

    private TextView rightTitleText;
    private String content;
    private String seriesId;
    /**
     * Index in selectedImages of the image being uploaded; reset to 0 on each save tap.
     */
    private int uploadIndex;
    private ExitableLoadingDialog loadingDialog;
    /**
     * Bean of the upload in flight. The upload callback writes the returned key into whichever
     * bean this field holds, which matches the right image only because uploads run one at a time.
     */
    private SendDiscussBean currentSendBean = new SendDiscussBean();
    private OssHelper imageUploader;

    CreateNoteBean createNoteResult;
    /**
     * Working values for the image being uploaded; each upload step overwrites them.
     */
    private Bitmap compressedBitmap;
    private ImageItem currentImage;
    private ByteArrayOutputStream jpegStream;
    private byte[] jpegBytes;

    private String courseId;
    /**
     * 班级id
     */
    private String classId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

    }

    private void initViews() {
        titleLeftView = getTitleLeft1();
        titleLeftView.setOnClickListener(this);
        imageUploader = new OssHelper();
        // Used both for the adapter and for the picker's select limit, so it must be set before
        // setupImagePicker reads it.
        maxImageCount = 9;
        setupImagePicker();

        selectedImages = new ArrayList<>();
        noteApi = new NoteApiImpl();
        contentBean = (ClassBean.AppendDataBean.ListBean) getIntent().getSerializableExtra("bean");
        // getExtras() is dereferenced, so the intent must carry extras. seriesid may be absent,
        // and sendNote sends it as crsid only when it is non-empty.
        seriesId = getIntent().getExtras().getString("seriesid");
        courseId =  getIntent().getExtras().getString("courseID");
        classId =  getIntent().getExtras().getString("classId");


        rightTitleText = getTitleRightTv();
        rightTitleText.setVisibility(View.VISIBLE);
        rightTitleText.setText("保存");
        rightTitleText.setOnClickListener(this);

        // The adapter and this activity share selectedImages, so onActivityResult changes the list
        // in place before calling setImages.
        imageAdapter = new ImagePickerAdapter(this,selectedImages,maxImageCount);
        recyclerCreateNote.setLayoutManager(new GridLayoutManager(this,3));
        recyclerCreateNote.setHasFixedSize(true);
        recyclerCreateNote.setAdapter(imageAdapter);

        imageAdapter.setItemClickListener(new ImagePickerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(position != ADD_POSITION){
                    Intent intent = new Intent(CreateNoteActivity.this, ImagePreviewDelActivity.class);
                    // The preview receives the adapter's current list and the tapped index, and
                    // its result replaces selectedImages.
                    intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getImages());
                    intent.putExtra("selected_image_position", position);

                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, REQUEST_PREVIEW_IMAGES);
                }else {
                    // For example, with 9 allowed and 3 already picked, the picker may select 6
                    // more. The shared ImagePicker keeps this limit until it is set again.
                    ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size()); //最大选择张数为 maxImageCount - 已经选择的数量
                    Intent intent = new Intent(CreateNoteActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_PICK_IMAGES);
                }
            }
        });

        // Only one content view is made visible, chosen by contenttype: "1" shows the body text,
        // "2" the image at fileurl2, "4" the voice duration, "6" the link title and "5" the video
        // details. Any other value shows none of them.
        if (contentBean.getContenttype().equals("1")){
            tvText.setText(contentBean.getBody());
            tvText.setVisibility(View.VISIBLE);
        }
        else if (contentBean.getContenttype().equals("2")){
            ivImage.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(contentBean.getFileurl2())){
                ImageLoader2.loadSizedUrl(contentBean.getFileurl2(),ivImage);
            }else{
                // With no fileurl2, an empty url is still passed to the loader for ivImage.
                ImageLoader2.loadSizedUrl("",ivImage);
            }
        }

        else if (contentBean.getContenttype().equals("4")){
            rl.setVisibility(View.VISIBLE);
            // Appends a double-prime mark to the duration, so 12 is shown as 12″.
            voicedurationOnChatfileVoice.setText(contentBean.getVoiceduration()+"″");
        }
        else if (contentBean.getContenttype().equals("6")){
            rlLink.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(contentBean.getLinktitle())){
                tvUrlname.setText(contentBean.getLinktitle());
            }
        }else if (contentBean.getContenttype().equals("5")){
            rlVideo.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(contentBean.getVideotitle())){
                tvVideoName.setText(contentBean.getVideotitle());
            }else{
                tvVideoName.setText("");
            }
            if(!TextUtils.isEmpty(contentBean.getVideoduration())){
                // videoduration is treated as milliseconds and rounded up to whole seconds: 61500
                // gives 61.5, so 62 is passed to formatDuration.
                Long videoDurMillis = Long.valueOf(contentBean.getVideoduration());
                tvVideoDur.setText("时长:"+ TimeUtils.formatDuration((int)Math.ceil(videoDurMillis/1000.0)));
            }else{
                tvVideoDur.setText("");
            }
            if(!TextUtils.isEmpty(contentBean.getVideosize())){
                // videosize is parsed as a long before formatting; a non-numeric value throws
                // NumberFormatException here.
                Long videoSize = Long.valueOf(contentBean.getVideosize());
                tvVideoSize.setText("大小:"+ FileUtils2.formatFileSize(videoSize));
            }else{
                tvVideoSize.setText("");
            }

        }

    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_idea);
    }

    @Override
    public void wingetListener() {
        llIsPrivate.setOnClickListener(this);
        // The title back button closes the screen without saving.
        getTitleBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_create_note;
    }

    /**
     * Configures the shared ImagePicker instance, so these settings apply to every picker screen
     * opened afterwards until they are changed.
     */
    private void setupImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImageCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need the matching request code and non-null data; any other result, such
        // as a cancel, leaves the list unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_PICK_IMAGES) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Picked images are appended, because the picker was limited to the remaining
                // count.
                selectedImages.addAll(images);
                imageAdapter.setImages(selectedImages);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) { //从预览界面返回
            //预览图片返回
            if (data != null && requestCode == REQUEST_PREVIEW_IMAGES) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // The preview returns the full list after any deletions, so that list replaces the
                // selection instead of being added to it.
                selectedImages.clear();
                selectedImages.addAll(images);
                imageAdapter.setImages(selectedImages);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left1:
                // This title button only logs.
                DebugLog.log("","");
                break;
            case R.id.ll_is_private:
                // Each tap flips the flag between "0" and "1" and restyles the label and checkbox
                // to match.
                if (privateFlag.equals("0")){
                    privateFlag = "1";
                    tvSetPrivate.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvIsPrivate.setBackground(getResources().getDrawable(R.mipmap.selected__note_xuanzhong));
                }else {
                    privateFlag = "0";
                    tvSetPrivate.setTextColor(getResources().getColor(R.color.text_999));
                    tvIsPrivate.setBackground(getResources().getDrawable(R.mipmap.weixuanzhong));
                }
                break;

            case R.id.tv_title_right:
                content = edtContent.getText().toString().trim();
                // Results of an earlier failed save are dropped here, so a retry uploads every
                // image again starting from the first.
                uploadedImages = new ArrayList<>();
                uploadIndex = 0;
                loadingDialog = ExitableLoadingDialog.getInstance();
                // The dialog stays up until an upload or request error dismisses it; on success
                // the activity finishes instead.
                loadingDialog.show(this);
                // With no images, sendNote runs at once and the image array it sends is empty.
                if(selectedImages.size()>0){
                    uploadNextImage();
                }
                else{
                    sendNote();
                }
                break;
        }
    }

    private void uploadNextImage() {
        // Does nothing once uploadIndex reaches the list size. The bean is added to uploadedImages
        // before its upload starts, so a failed upload still leaves its bean in the list.
        if(uploadIndex<selectedImages.size()){
            currentSendBean = new SendDiscussBean();
            uploadedImages.add(currentSendBean);
            currentImage = selectedImages.get(uploadIndex);
            // Every image goes through ImageUtil.loadSampledBitmap. A rotated one is then
            // rotated.
            int rotation = ImageRotateUtils.getRotationDegrees(currentImage.path);
            if(rotation!=0){
                compressedBitmap = ImageRotateUtils.rotateBitmap(ImageUtil.loadSampledBitmap(currentImage.path),rotation);
            }else{
                compressedBitmap = ImageUtil.loadSampledBitmap(currentImage.path);
            }
            // Width and height are taken from the bitmap after sampling and rotation, so they
            // describe the bytes that are actually uploaded.
            currentSendBean.setImagew(compressedBitmap.getWidth()+"");
            currentSendBean.setImageh(compressedBitmap.getHeight()+"");
            jpegStream = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting.
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpegStream);
            jpegBytes = jpegStream.toByteArray();
            // Each object path is built from courseId with a .jpg suffix.
            imageUploader.uploadBytes(jpegBytes, OssPathUtils.buildYikeFilePath("taolunqu", courseId, ".jpg"), new OssHelper.OssTransferCallback() {
                @Override
                public void onSuccess(String objectKey) {
                    currentSendBean.setImageurl(objectKey);
                    // The next upload starts only from this callback, so images go up in list
                    // order. With 3 images, indexes 0, 1 and 2 run; after index 2 succeeds, 2+1
                    // equals 3 and sendNote runs.
                    if(uploadIndex+1 == selectedImages.size()){
                        sendNote();
                    }else{
                        uploadIndex++;
                        uploadNextImage();
                    }
                }

                @Override
                public void onError() {
                    loadingDialog.dismiss(CreateNoteActivity.this);
                    ToastHelper.showTopToast(CreateNoteActivity.this,CreateNoteActivity.this.getString(R.string.network_error));
                }
            });
        }
    }

    /**
     * Builds the request body from the session fields, the typed content and the uploaded images,
     * then sends it as SEND_DISCUSS with this activity as the callback.
     */
    private void sendNote() {
        JSONObject jsonObject = new JSONObject();
        JSONObject imageObject;
        JSONArray imageArray = new JSONArray();
        try {

            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("client", AppConfig.appType);
            // courseId is sent as groupid and also names the upload paths.
            jsonObject.put("groupid",courseId+"");
            jsonObject.put("content",content );
            // isnote is always "1"; notetype carries the private flag.
            jsonObject.put("isnote","1");
            jsonObject.put("groupchatid",contentBean.getGroupchatid()+"");

            if (classId!=null && !TextUtils.isEmpty(classId)){
                jsonObject.put("classId",classId);
            }

            if(privateFlag.equals("1")){
                jsonObject.put("notetype","1" );
            }else{
                jsonObject.put("notetype","0" );
            }
            if(!TextUtils.isEmpty(seriesId)){
                jsonObject.put("crsid",seriesId);
            }
            if(uploadedImages.size()>0){
                for(int i=0;i<uploadedImages.size();i++){
                    imageObject = new JSONObject();
                    imageObject.put("imageurl",uploadedImages.get(i).getImageurl());
                    // imagewh joins width and height with a comma, so 1000 and 750 give
                    // "1000,750".
                    imageObject.put("imagewh",uploadedImages.get(i).getImagew()+","+uploadedImages.get(i).getImageh());
                    imageArray.put(imageObject);
                }
            }
            // The image key is always present, as an empty array when nothing was uploaded.
            jsonObject.put("image",imageArray);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever keys
            // were put before it.
            e.printStackTrace();
        }
        noteApi.request(this,this,"SEND_DISCUSS",jsonObject,false,true,false,null);
    }

    @Override
    public void analysisData(String tag, Object object, int id) {
        String result = object.toString();
        createNoteResult = GsonUtil.fromJson2(result,CreateNoteBean.class);
        ClassNoteBean.AppendDataBean.ListBean createdNote = new ClassNoteBean.AppendDataBean.ListBean();
        createdNote.setGroupchatid(createNoteResult.getAppendData().get(0).getO1().getGroupchatid());
        // The new note is marked as the user's own, and only a note whose flag is "0" is announced
        // on the EventBus.
        createdNote.setMine(1);
        if (privateFlag.equals("0")){
            EventBus.getDefault().post(new NoteItem(createdNote));
        }
        // dcid is passed to the success screen as the "id" extra, and then this screen finishes.
        startActivity(new Intent(this,NoteCreateSuccessActivity.class).putExtra("id",createNoteResult.getAppendData().get(0).getO1().getDcid()+""));
        this.finish();
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {
        // Request failures end the same way as upload failures: the dialog closes and a network
        // error toast appears, leaving the form in place for another save.
        loadingDialog.dismiss(CreateNoteActivity.this);
        ToastHelper.showTopToast(CreateNoteActivity.this,CreateNoteActivity.this.getString(R.string.network_error));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back also stops MusicPlayerManager playback, then the key still goes to the default
        // handling.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            MusicPlayerManager.stopPlayback();
        }
        return super.onKeyDown(keyCode, event);
    }
}
