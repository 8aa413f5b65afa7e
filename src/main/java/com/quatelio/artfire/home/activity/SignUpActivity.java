/*
 * Collects a sign-up form of thirteen text fields, a sex choice and one photo, then submits it.
 * Tapping the sex field or the photo opens a SelectDialog. The photo branch launches the
 * ImagePicker grid, and onActivityResult stores the returned items in images and previews the
 * first one. Submitting checks that every field is filled, uploads the chosen photo through
 * OssHelper, and only in the upload's success callback fills sigbParam and calls model.signUp,
 * whose reply comes back to analysisData as a SignUpBean. A missing photo or a failed upload ends
 * with a toast and no sign-up request.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.SignUpBean;
import com.quatelio.artfire.home.model.SignUpRequesterImpl;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.GlideImageLoader;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.SelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as its own click listener and as the ResponseCallback handed to the sign-up requester.
 */
public class SignUpActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {


    /**
     * 姓名
     */
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * 性别
     */
    @BindView(R.id.tv_sex)
    TextView tvSex;
    /**
     * 姓名拼音
     */
    @BindView(R.id.et_name_pinyin)
    EditText etNamePinyin;
    @BindView(R.id.et_nation)
    EditText etNation;
    /**
     * 证件号码
     */
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    /**
     * 所在学校
     */
    @BindView(R.id.et_new_school)
    EditText etNewSchool;
    /**
     * 年级
     */
    @BindView(R.id.et_grade)
    EditText etGrade;
    /**
     * 特长
     */
    @BindView(R.id.et_old_pass)
    EditText etOldPass;
    /**
     * 等级
     */
    @BindView(R.id.et_old_pass_level)
    EditText etOldPassLevel;
    /**
     * Sent as the "declare" request parameter.
     */
    @BindView(R.id.et_apply_base)
    EditText etApplyBase;
    /**
     * 联系人
     */
    @BindView(R.id.et_contacts_people)
    EditText etContactsPeople;
    /**
     * 联系方式
     */
    @BindView(R.id.et_contact_number)
    EditText etContactNumber;
    /**
     * 联系地址
     */
    @BindView(R.id.et_ask_address)
    EditText etAskAddress;
    /**
     * 邮政编码
     */
    @BindView(R.id.et_postal_code)
    EditText etPostalCode;
    /**
     * 提交
     */
    @BindView(R.id.but_submit)
    Button butSubmit;

    /**
     * Always this activity; kept in a field so the anonymous dialog listeners and upload callbacks
     * can reach it.
     */
    private Context mContext;

    private SignUpRequesterImpl model;
    /**
     * Shared by the camera and gallery launches; onActivityResult accepts picker items only under
     * this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Dialog entries whose order must match the position cases in onClick: position 0 is the first
     * entry, position 1 the second.
     */
    private ArrayList<String> sexList;
    private ArrayList<String> photoList;
    /**
     * The ImagePicker singleton, so crop and limit settings made on it stay in force for later
     * launches.
     */
    private ImagePicker imagePicker;
    @BindView(R.id.img_update)
    ImageView imgUpdate;

    /**
     * Picked items, null until a pick is accepted; submitGo refuses to submit while it is null.
     */
    ArrayList<ImageItem> images = null;

    /**
     * SINGLE_TOP with CLEAR_TOP reuses an instance already on the back stack and closes any
     * activities above it, instead of stacking a second form.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SignUpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);


    }

    /**
     * Request body map created once in init; each successful upload overwrites the same keys
     * before it is serialised, so repeated submits send one key set.
     */
    private Map sigbParam;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }

    /**
     * Hidden soft-input state stops the keyboard from popping up for the first EditText when the
     * form opens.
     */
    private void init() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mContext = this;
        model = new SignUpRequesterImpl();
        sigbParam = new HashMap();
        initImagePicker();
        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");

        photoList = new ArrayList<>();
        photoList.add("拍照");
        photoList.add("相册");
    }


    @Override
    public String setTitle() {
        return getResources().getString(R.string.sign_up);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_sign_up;
    }


    @Override
    public void wingetListener() {
        butSubmit.setOnClickListener(this);
        tvSex.setOnClickListener(this);

        imgUpdate.setOnClickListener(this);
    }


    /**
     * Routes the three clickable views; other ids fall through the switch with no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sex:
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                tvSex.setText("男");
                                break;
                            case 1:
                                tvSex.setText("女");
                                break;
                        }
                    }
                }, sexList);
                break;
            case R.id.img_update:
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            // Crop and limit are set again in each branch, because the singleton
                            // picker keeps whatever the previous launch set.
                            case 0: {
                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                ImagePicker.getInstance().setSelectLimit(1); // 拍照时默认就是单选
                                imagePicker.setCrop(false);                 // 拍照后不需要裁剪
                                intent.putExtra("TAKE", true);         // 直接打开相机
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                break;
                            }
                            // Cropping works only for single selection, so this branch relies on
                            // the limit of 1 left by initImagePicker or the camera branch.
                            case 1:
                                imagePicker.setCrop(true);                  // 允许裁剪（单选才有效）
                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                break;
                            default:

                                break;

                        }
                    }
                }, photoList);
                break;
            case R.id.but_submit:
                // All fourteen inputs, including the sex text, must be non-empty after trimming;
                // the photo is checked later, in submitGo.
                if (TextUtils.isEmpty(etName.getText().toString().trim())
                        || TextUtils.isEmpty(tvSex.getText().toString().trim())
                        || TextUtils.isEmpty(etNamePinyin.getText().toString().trim())
                        || TextUtils.isEmpty(etNation.getText().toString().trim())
                        || TextUtils.isEmpty(etIdNumber.getText().toString().trim())
                        || TextUtils.isEmpty(etNewSchool.getText().toString().trim())
                        || TextUtils.isEmpty(etGrade.getText().toString().trim())
                        || TextUtils.isEmpty(etOldPass.getText().toString().trim())
                        || TextUtils.isEmpty(etOldPassLevel.getText().toString().trim())
                        || TextUtils.isEmpty(etApplyBase.getText().toString().trim())
                        || TextUtils.isEmpty(etContactsPeople.getText().toString().trim())
                        || TextUtils.isEmpty(etContactNumber.getText().toString().trim())
                        || TextUtils.isEmpty(etAskAddress.getText().toString().trim())
                        || TextUtils.isEmpty(etPostalCode.getText().toString().trim())) {
                    ToastHelper.showTopToast(mContext, getString(R.string.submit_sign));
                } else {
                    submitGo();
                }

                break;
        }
    }

    /**
     * The cast assumes every reply routed here is a SignUpBean; its log message is shown as the
     * result.
     */
    @Override
    public void analysisData(String tag, Object data, int resultType) {
        SignUpBean bean = (SignUpBean) data;
        ToastHelper.showToast(this, bean.getLogMessage());
        resultType = bean.getResultType();
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled pick, leaves images and the preview
        // unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // When offline the pick is dropped before it is stored, so a later submit uses the
                // previous photo, or reports that none is chosen.
                if (!DisplayUtils.isNetworkAvailable()) {
                    ToastHelper.showTopToast(this, "请检查网络");
                    return;
                }
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first item is used, matching the limit of 1.
                ImageLoader2.loadUrl(images.get(0).path, imgUpdate);
            }
        }
    }

    /**
     * Skips show() while the activity is finishing, but still returns the dialog.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Crop box and output are square, both sides set to the screen width in pixels; a
     * 1080-pixel-wide screen gives a 1080 by 1080 crop and saved file.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setFocusWidth(DisplayUtils.getScreenWidth(this));                  //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(DisplayUtils.getScreenWidth(this));                 //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(DisplayUtils.getScreenWidth(this));                     //保存文件的宽度。单位像素
        imagePicker.setOutPutY(DisplayUtils.getScreenWidth(this));                     //保存文件的高度。单位像素
    }

    /**
     * Shows the loading dialog first and dismisses it on each of the three exits: upload success,
     * upload error, or no photo.
     */
    private void submitGo() {
        ExitableLoadingDialog.getInstance().show(mContext);
        // The photo is required; without a picked path no upload or sign-up request is made.
        if (images != null && images.get(0).path != null) {
            OssHelper ossHelper = new OssHelper();
            ossHelper.uploadBytes(DisplayUtils.imageToBytes(images.get(0).path), OssPathUtils.buildAvatarPath(), new OssHelper.OssTransferCallback() {
                @Override
                public void onSuccess(String imageUrl) {
                    // Form values are read only now, after the upload, so edits made while it ran
                    // are included.
                    ExitableLoadingDialog.getInstance().dismiss(mContext);
                    sigbParam.put("name", etName.getText().toString().trim());
                    // Text equal to R.string.man maps to "1"; any other text maps to "0".
                    if (tvSex.getText().toString().trim().equals(getString(R.string.man))) {
                        sigbParam.put("sex", "1");
                    } else {
                        sigbParam.put("sex", "0");
                    }
                    sigbParam.put("namejx", etNamePinyin.getText().toString().trim());
                    sigbParam.put("nation", etNation.getText().toString().trim());
                    sigbParam.put("idcard", etIdNumber.getText().toString().trim());
                    sigbParam.put("school", etNewSchool.getText().toString().trim());
                    sigbParam.put("grade", etGrade.getText().toString().trim());
                    sigbParam.put("speciality", etOldPass.getText().toString().trim());
                    sigbParam.put("rank", etOldPassLevel.getText().toString().trim());
                    sigbParam.put("declare", etApplyBase.getText().toString().trim());
                    sigbParam.put("person", etContactsPeople.getText().toString().trim());
                    sigbParam.put("number", etContactNumber.getText().toString().trim());
                    sigbParam.put("address", etAskAddress.getText().toString().trim());
                    sigbParam.put("postal", etPostalCode.getText().toString().trim());
                    sigbParam.put("picture", imageUrl);

                    // Session and app identity fields come from AppConfig at send time.
                    sigbParam.put("utoken", AppConfig.userUtoken);
                    sigbParam.put("umiid", AppConfig.userUmiid);
                    sigbParam.put("client", AppConfig.appType);
                    sigbParam.put("version", AppConfig.appVersionName);

                    // Sends the map as a JSON string under an empty tag; the reply arrives in
                    // analysisData.
                    model.signUp(SignUpActivity.this, "", GsonUtil.toJson2(sigbParam), true, true, true, null);
                }

                @Override
                public void onError() {
                    ExitableLoadingDialog.getInstance().dismiss(mContext);
                    ToastHelper.showTopToast(mContext, "网络错误请稍后再试");
                }
            });
        } else {
            ExitableLoadingDialog.getInstance().dismiss(mContext);
            ToastHelper.showTopToast(mContext, getString(R.string.please_select_img));
        }
    }

}
