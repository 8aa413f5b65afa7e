/*
 * Runs the first page of an application form: it fills its rows from the user_baseinfo part of the
 * DetailedInformationBean given to the constructor, lets the user edit avatar, name, sex,
 * birthday, city and job, and writes each edit back through that user_baseinfo object. Name and
 * city are edited in WriteInfoActivity and job in JobSelectActivity, and their results are applied
 * in onActivityResult. Sex and photo source come from SelectDialog lists, and the birthday comes
 * from an inline DateView picker shown in rl. A picked avatar is uploaded with OssHelper, its path
 * is posted to the server, and analysisData then stores and shows it. The next button moves on
 * only when name, sex, birthday, city and job are all non-empty.
 */
package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.DetailedInfoApi;
import com.quatelio.artfire.home.model.DetailedInfoApiImpl;
import com.quatelio.artfire.home.activity.ApplyQuateLioActivity;
import com.quatelio.artfire.home.activity.JobSelectActivity;
import com.quatelio.artfire.home.activity.WriteInfoActivity;
import com.quatelio.artfire.home.bean.DetailedInformationBean;
import com.quatelio.artfire.utils.GlideImageLoader;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.DateView;
import com.quatelio.artfire.views.SelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Serves as the click listener for every edit row and as the ResponseCallback for the avatar post,
 * so analysisData and errorhandle close the loading dialog opened in onActivityResult.
 */
public class JoinQuateLioFirsrFragment extends BaseFragment implements View.OnClickListener, ResponseCallback {

    /***提交申请第一页****/
    @BindView(R.id.rl_icon)
    ImageView rlIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex_content)
    TextView tvSexContent;
    @BindView(R.id.tv_bir_content)
    TextView tvBirContent;
    @BindView(R.id.tv_city_content)
    TextView tvCityContent;
    @BindView(R.id.tv_job_content)
    TextView tvJobContent;
    @BindView(R.id.tv_apply_fragment_first_next)
    TextView tvApplyFragmentFirstNext;
    @BindView(R.id.rl_edit_name)
    RelativeLayout rlEditName;
    @BindView(R.id.rl_edit_icon)
    RelativeLayout rlEditIcon;
    @BindView(R.id.rl_edit_sex)
    RelativeLayout rlEditSex;
    @BindView(R.id.rl_edit_bri)
    RelativeLayout rlEditBri;
    @BindView(R.id.rl_edit_city)
    RelativeLayout rlEditCity;
    @BindView(R.id.rl_edit_job)
    RelativeLayout rlEditJob;
    @BindView(R.id.tv_tit)
    TextView tvTit;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_fagment_confirm)
    TextView tvFagmentConfirm;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl)
    RelativeLayout rl;
    Unbinder unbinder;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    private ImagePicker imagePicker;
    /**
     * Latest result list from the image picker; only its first item is uploaded.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Labels for the photo-source dialog; position 0 opens the camera and 1 the album, matching
     * the switch in the rl_edit_icon listener.
     */
    List<String> names;
    /**
     * Labels for the sex dialog; positions 0, 1 and 2 store the codes "1", "0" and "2" in the
     * bean.
     */
    List<String> sex;
    DateView dateView;
    /**
     * Avatar path returned by the upload, held until the server reply so that analysisData can
     * store and show it.
     */
    String icon;
    DetailedInformationBean applyQuateLioBean;
    /**
     * All reads and writes of the form fields go through this reference, taken once in initView.
     */
    DetailedInformationBean.UserBaseinfoBean userBaseinfoBean;
    @BindView(R.id.tv_bir)
    TextView tvBir;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    DetailedInfoApi applyQuateLioModel;

    /**
     * initView calls getUser_baseinfo() on this bean, so both the bean and that result must be
     * non-null.
     */
    public JoinQuateLioFirsrFragment(DetailedInformationBean applyQuateLioBean) {
        this.applyQuateLioBean = applyQuateLioBean;
    }

    /**
     * Does nothing; the page is filled in initView from the constructor bean.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The picker is set up before inflation because it needs only the context, not the views.
        initImagePicker();
        View view = inflater.inflate(R.layout.fragment_join_yi_huo_firsr, container, false);
        // Binding must come before initView, which uses the bound views; the Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        names = new ArrayList<>();
        sex = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        sex.add("男");
        sex.add("女");
        sex.add("保密");
        userBaseinfoBean = applyQuateLioBean.getUser_baseinfo();
        applyQuateLioModel = new DetailedInfoApiImpl();
        tvApplyFragmentFirstNext.setOnClickListener(this);
        dateView = new DateView();
        rlEditName.setOnClickListener(this);
        rlEditIcon.setOnClickListener(this);
        rlEditSex.setOnClickListener(this);
        rlEditBri.setOnClickListener(this);
        rlEditCity.setOnClickListener(this);
        rlEditJob.setOnClickListener(this);
        tvFagmentConfirm.setOnClickListener(this);
        // Each row is set only when the bean has a value, so an empty field keeps the layout's
        // text.
        if (!TextUtils.isEmpty(userBaseinfoBean.getSmallicon())) {
            ImageLoader2.loadCircleAvatar(userBaseinfoBean.getSmallicon(), rlIcon);
        }
        if (!TextUtils.isEmpty(userBaseinfoBean.getName())) {
            tvName.setText(userBaseinfoBean.getName());
        }
        if (!TextUtils.isEmpty(userBaseinfoBean.getSex())) {
            // Code "1" shows 男 and "0" shows 女; any other non-empty value, for example "2", shows
            // 保密.
            if (userBaseinfoBean.getSex().equals("1")) {
                tvSexContent.setText("男");
            } else if (userBaseinfoBean.getSex().equals("0")) {
                tvSexContent.setText("女");
            } else {
                tvSexContent.setText("保密");
            }
        }
        if (!TextUtils.isEmpty(userBaseinfoBean.getBirth())) {
            tvBirContent.setText(userBaseinfoBean.getBirth());
        }
        if (!TextUtils.isEmpty(userBaseinfoBean.getCity())) {
            tvCityContent.setText(userBaseinfoBean.getCity());
        }
        if (!TextUtils.isEmpty(userBaseinfoBean.getJob())) {
            tvJobContent.setText(userBaseinfoBean.getJob());
        }

        // The DateView picker is added to ll each time the view is created; its date is read back
        // when tv_fagment_confirm is tapped.
        ll.addView(dateView.getDataPick(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why analysisData checks rlIcon for null before
        // using it.
        unbinder.unbind();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Fields are checked in a fixed order, and only the first empty one raises a toast.
            // The cast assumes this fragment is hosted only by ApplyQuateLioActivity.
            case R.id.tv_apply_fragment_first_next:
                if (TextUtils.isEmpty(userBaseinfoBean.getName())) {
                    ToastHelper.showToast(getActivity(), "昵称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(userBaseinfoBean.getSex())) {
                    ToastHelper.showToast(getActivity(), "性别不能为空");
                    return;
                }
                if (TextUtils.isEmpty(userBaseinfoBean.getBirth())) {
                    ToastHelper.showToast(getActivity(), "生日不能为空");
                    return;
                }
                if (TextUtils.isEmpty(userBaseinfoBean.getCity())) {
                    ToastHelper.showToast(getActivity(), "现居住城市不能为空");
                    return;
                }
                if (TextUtils.isEmpty(userBaseinfoBean.getJob())) {
                    ToastHelper.showToast(getActivity(), "职业不能为空");
                    return;
                }
                ((ApplyQuateLioActivity) getActivity()).startJoinQuateLioSecondFragment();
                break;
            case R.id.rl_edit_icon:


                // The camera choice opens ImageGridActivity straight into the camera with cropping
                // off, and the album choice opens the grid with cropping on; both return with
                // REQUEST_CODE_SELECT.
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0: // 直接调起相机
                                //打开选择,本次允许选择的数量
                                ImagePicker.getInstance()
                                        .setSelectLimit(1);
                                imagePicker.setCrop(false);
                                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                break;
                            case 1:
                                imagePicker.setCrop(true);

                                Intent albumIntent = new Intent(getActivity(), ImageGridActivity.class);
                                startActivityForResult(albumIntent, REQUEST_CODE_SELECT);
                                break;
                        }
                    }
                }, names);

                break;
            case R.id.rl_edit_name:
                // Passes a title, a length limit given as the string "10", and the current name;
                // the reply is matched in onActivityResult by the EDIT_NAME result code.
                startActivityForResult(new Intent(getActivity(), WriteInfoActivity.class).putExtra("TITLE", "昵称").putExtra("LENGTH", "10").putExtra("DATA", userBaseinfoBean.getName()), AppMessageValues.EDIT_NAME);
                break;
            case R.id.rl_edit_sex:
                // Each choice updates the bean and the label together, so the next-button check
                // sees the new sex at once.
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                userBaseinfoBean.setSex("1");//1：男 0：女 2：保密
                                tvSexContent.setText("男");
                                break;
                            case 1:
                                userBaseinfoBean.setSex("0");//1：男 0：女 2：保密
                                tvSexContent.setText("女");
                                break;
                            case 2:
                                userBaseinfoBean.setSex("2");//1：男 0：女 2：保密
                                tvSexContent.setText("保密");
                                break;
                        }
                    }
                }, sex);

                break;
            case R.id.rl_edit_bri:
                // Only shows the picker panel; the birthday is saved when tv_fagment_confirm is
                // tapped.
                rl.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_edit_city:
                startActivityForResult(new Intent(getActivity(), WriteInfoActivity.class).putExtra("TITLE", "城市").putExtra("LENGTH", "10").putExtra("DATA", userBaseinfoBean.getCity()), AppMessageValues.EDIT_CITY);
                break;
            case R.id.rl_edit_job:
                // The "job" extra is sent only when a job is already set, so an empty job starts
                // JobSelectActivity with no extra.
                if (TextUtils.isEmpty(userBaseinfoBean.getJob())) {
                    startActivityForResult(new Intent(getActivity(), JobSelectActivity.class), 4117);
                } else {
                    startActivityForResult(new Intent(getActivity(), JobSelectActivity.class).putExtra("job", userBaseinfoBean.getJob()), 4117);
                }

                break;
            case R.id.tv_fagment_confirm:
                // The date string is read once for the label and once for the bean, then the panel
                // is hidden again.
                tvBirContent.setText(dateView.getDateStr());
                userBaseinfoBean.setBirth(dateView.getDateStr());
                rl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds a SelectDialog with the given labels and shows it unless the activity is finishing;
     * the dialog is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle,
                listener, names);
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Sets single selection with a rectangular crop frame, and sets the frame and the saved image
     * each to DisplayUtils.getScreenSize(getContext()) pixels per side.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setFocusWidth(DisplayUtils.getScreenSize(getContext()));   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(DisplayUtils.getScreenSize(getContext()));  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(DisplayUtils.getScreenSize(getContext()));//保存文件的宽度。单位像素
        imagePicker.setOutPutY(DisplayUtils.getScreenSize(getContext()));//保存文件的高度。单位像素
    }


    //选择图片的请求码
    public static final int REQUEST_CODE_SELECT = 100;

    //预览图片的请求码
    public static final int REQUEST_CODE_PREVIEW = 101;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The network check runs before the loading dialog is shown, so going offline ends this
        // path with only a toast and no open dialog.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                if (!DisplayUtils.isNetworkAvailable()) {
                    ToastHelper.showTopToast(getActivity(), "请检查网络");
                    return;
                }
                ExitableLoadingDialog.getInstance().show(getActivity());
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // Only the first picked image is uploaded, to a new avatar path from
                    // OssPathUtils; on success the path is posted as bigicon along with the user's
                    // umiid, client type and utoken.
                    new OssHelper().uploadFile(DisplayUtils.getFilePath(images.get(0).path), OssPathUtils.buildAvatarPath(), new OssHelper.OssTransferCallback() {
                        @Override
                        public void onSuccess(String path) {
                            icon = path;
                            Map<String, String> map = new HashMap<>();
                            map.put("bigicon", icon);
                            map.put("umiid", AppConfig.userUmiid);
                            map.put("client", AppConfig.appType);
                            map.put("utoken", AppConfig.userUtoken);
                            // The reply comes back to this fragment under the mark "POST_ICON", in
                            // analysisData or errorhandle, and both close the loading dialog.
                            applyQuateLioModel.postDetailedInfo(getActivity(), "POST_ICON", ApiUrls.setHeadImageUrl, GsonUtil.toJson2((Object) map), false, true,false,JoinQuateLioFirsrFragment.this);
                        }

                        @Override
                        public void onError() {
                            // An upload failure closes the dialog here because no server request
                            // was sent.
                            ExitableLoadingDialog.getInstance().dismiss(getActivity());
                            ToastHelper.showTopToast(getActivity(),"网络错误请稍后再试");
                        }
                    });
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) { //预览界面返回
            //预览界面图片缩放返回后的数据
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {

                }
            }
        }
        // Edit results are matched by result code, so the returning activity must set EDIT_NAME,
        // EDIT_CITY or EDIT_JOB as its result code and put the new text in the NEW_DATA extra.
        if (resultCode == AppMessageValues.EDIT_NAME) {
            String newData = data.getExtras().getString("NEW_DATA");
            tvName.setText(newData);
            userBaseinfoBean.setName(newData);
        }
        if (resultCode == AppMessageValues.EDIT_CITY) {
            String newData = data.getExtras().getString("NEW_DATA");
            tvCityContent.setText(newData);
            userBaseinfoBean.setCity(newData);
        }
        // The job reply is recognised by the EDIT_JOB result code, not by the 4117 request code
        // used to start JobSelectActivity.
        if (resultCode == AppMessageValues.EDIT_JOB) {
            String newData = data.getExtras().getString("NEW_DATA");
            tvJobContent.setText(newData);
            userBaseinfoBean.setJob(newData);
        }
    }

    @Override
    public void analysisData(String mark, Object data, int method) {

        // The mark and data are not read; the pending icon path is stored as bigicon, since the
        // avatar post is the only request this fragment sends.
        userBaseinfoBean.setBigicon(icon);
        // rlIcon is null once the view is unbound, so the image reload is skipped if the reply
        // arrives after onDestroyView.
        if (rlIcon != null) {
            ImageLoader2.loadCircleAvatar(icon, rlIcon);
        }
        ExitableLoadingDialog.getInstance().dismiss(getActivity());
    }

    @Override
    public void errorhandle(String mark, Call call, Exception e, int method) {
        // On failure the bean keeps its previous bigicon and only the loading dialog is closed.
        ExitableLoadingDialog.getInstance().dismiss(getActivity());
    }
}
