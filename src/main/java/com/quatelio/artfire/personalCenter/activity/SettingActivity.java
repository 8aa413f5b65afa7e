/*
 * Settings screen that shows the WeChat binding state and bound phone number from the global
 * AppConfig, and sends each row's click to another screen, a confirmation dialog or logout.
 * Changing the phone takes two dialogs: LinkTitleDialog asks for the current number, which must
 * equal AppConfig.userUmphone, then ChangePhoneDialog collects the new number, a six-digit code
 * and an area code, which are posted as a "bindPhone" JSON request. A successful response updates
 * AppConfig, the displayed number and the saved user info. The two cache rows confirm through
 * MyDialog before deleting local courseware tables or clearing image and file caches.
 * onActivityResult passes an area code picked on another screen back into the open phone dialog.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.login.activity.BindWeChatActivity;
import com.quatelio.artfire.login.activity.PasswordRetrievalActivity;
import com.quatelio.artfire.utils.ChangePhoneDialog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.FileSizeUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.LinkTitleDialog;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    private Context context;
    /**
     * Kept in a field so onActivityResult can hand it the chosen area code; null until the phone
     * flow reaches its second dialog.
     */
    private ChangePhoneDialog bindPhoneDialog;
    /**
     * Shared by both clear rows; each click replaces it, and its button listeners dismiss
     * whichever dialog is current.
     */
    private MyDialog dialog;

    @BindView(R.id.ll_edit_phone)
    LinearLayout llEditPhone;

    /**
     * 是否从Fragment进入到设置页面
     */
    private boolean fromFragment;

    @BindView(R.id.ll_setting_edit_personal_data)
    LinearLayout llSettingEditPersonalData;
    @BindView(R.id.ll_setting_edit_talent_pool_data)
    LinearLayout llSettingEditTalentPoolData;
    @BindView(R.id.ll_setting_edit_password)
    LinearLayout llSettingEditPassword;
    @BindView(R.id.ll_setting_clean_courseware)
    LinearLayout llSettingCleanCourseware;
    @BindView(R.id.ll_setting_clean_cache)
    LinearLayout llSettingCleanCache;
    @BindView(R.id.ll_setting_about_us)
    LinearLayout llSettingAboutUs;
    @BindView(R.id.ll_opinion)
    LinearLayout llOpinion;
    @BindView(R.id.tv_seeting_log_out)
    TextView tvSeetingLogOut;

    @BindView(R.id.img_wx_portrait)
    ImageView imgWxPortrait;
    @BindView(R.id.tv_is_bind)
    TextView tvIsBind;
    @BindView(R.id.ll_bind_wx)
    LinearLayout llBindWx;

    @BindView(R.id.tv_number_phone)
    TextView tvNumberPhone;
    @BindView(R.id.tv_version)
    TextView tvVersion;


    @Override
    public int setLayoutId() {
        return R.layout.activity_setting2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        showVersion();

        // Read from the "fragment_to" extra, false when the extra is absent.
        fromFragment = getIntent().getBooleanExtra("fragment_to", false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Done in onResume rather than onCreate so changes made on screens started from here, such
        // as binding WeChat, show up on return.
        if (!TextUtils.isEmpty(AppConfig.userWxIcon)) {
            ImageLoader2.loadCircleAvatar(AppConfig.userWxIcon, imgWxPortrait);
            tvIsBind.setText("已绑定");
        } else {
            // An empty URL is passed when nothing is bound, so the avatar view is still refreshed.
            ImageLoader2.loadCircleAvatar("", imgWxPortrait);
            tvIsBind.setText("未绑定");
        }


        // With no phone the row is hidden, so the change-phone flow can only start when a number
        // is bound.
        if (AppConfig.userUmphone != null && !TextUtils.isEmpty(AppConfig.userUmphone)) {
            llEditPhone.setVisibility(View.VISIBLE);
            tvNumberPhone.setText(DisplayUtils.formatPhone(AppConfig.userUmphone));
        } else {
            llEditPhone.setVisibility(View.GONE);
        }

    }

    private void showVersion() {
        // The version name gets a "V" prefix, so "2.1.0" is shown as "V2.1.0".
        tvVersion.setText("V" + DisplayUtils.getVersionName());
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.seting);
    }

    @Override
    public void wingetListener() {
        llSettingEditPersonalData.setOnClickListener(this);
        llSettingEditTalentPoolData.setOnClickListener(this);
        llSettingEditPassword.setOnClickListener(this);
        llSettingCleanCourseware.setOnClickListener(this);
        llSettingCleanCache.setOnClickListener(this);
        llSettingAboutUs.setOnClickListener(this);
        tvSeetingLogOut.setOnClickListener(this);
        llBindWx.setOnClickListener(this);
        llEditPhone.setOnClickListener(this);
        llOpinion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_bind_wx:
                intent = new Intent(this, BindWeChatActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_setting_edit_personal_data:
                intent = new Intent(this, EditUserDataActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_setting_edit_talent_pool_data:
                intent = new Intent(this, EditTalentDataActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_setting_edit_password:
                intent = new Intent(this, PasswordRetrievalActivity.class);
                intent.putExtra("text", "修改密码");
                startActivity(intent);
                break;
            case R.id.ll_edit_phone:
                // The check uses the number shown on screen, which onResume filled from
                // AppConfig.userUmphone.
                if (!TextUtils.isEmpty(tvNumberPhone.getText().toString().trim())) {

                    new LinkTitleDialog(context, new LinkTitleDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String phone) {
                            // The typed number must exactly equal the stored one before the
                            // new-number dialog opens; any other input only shows a toast.
                            if (AppConfig.userUmphone != null && !TextUtils.isEmpty(AppConfig.userUmphone)
                                    && phone.equals(AppConfig.userUmphone)) {
                                bindPhoneDialog = new ChangePhoneDialog(context, new ChangePhoneDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String phone, String vCode, String areaCode) {
                                        // Checks run in order: empty phone, then empty code, then
                                        // a code whose length is not 6; the first failure shows
                                        // its toast and no request is sent.
                                        if (!TextUtils.isEmpty(phone)) {
                                            if (vCode.length() == 0) {
                                                ToastHelper.showToast(context, " 验证码不能为空 ");
                                                return;
                                            }
                                            if (vCode.length() != 6) {
                                                ToastHelper.showToast(context, " 请输入正确的验证码 ");
                                                return;
                                            }

                                            // Request body has the form
                                            // {"method":"bindPhone","params":{umiid, client,
                                            // utoken, phone, vcode, areacode}}.
                                            JSONObject json = new JSONObject();
                                            try {
                                                json.put("method", "bindPhone");
                                                JSONObject json1 = new JSONObject();
                                                json1.put("umiid", AppConfig.userUmiid);
                                                json1.put("client", AppConfig.appType);
                                                json1.put("utoken", AppConfig.userUtoken);
                                                json1.put("phone", phone);
                                                json1.put("vcode", vCode);
                                                json1.put("areacode", areaCode);
                                                json.put("params", json1);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            // The callback reads the returned user info; errors
                                            // are ignored, leaving the old number in place.
                                            new HttpCallback() {
                                                @Override
                                                public <T> void analysisData(String response, int flag) {
                                                    //更换手机绑定 返回 用户信息
                                                    try {
                                                        JSONObject appenJson = new JSONObject(response);
                                                        // The new number is taken from
                                                        // appendData.o1.umphone; if any level is missing,
                                                        // nothing on screen or in AppConfig changes.
                                                        if (appenJson.has("appendData")) {
                                                            if (appenJson.getJSONObject("appendData").has("o1")) {
                                                                if (appenJson.getJSONObject("appendData").getJSONObject("o1").has("umphone")) {
                                                                    AppConfig.userUmphone = appenJson.getJSONObject("appendData").getJSONObject("o1").getString("umphone");
                                                                    tvNumberPhone.setText(DisplayUtils.formatPhone(AppConfig.userUmphone));
                                                                    // Persists the updated AppConfig user info so the
                                                                    // new number outlives this screen.
                                                                    SpUtils.saveUserInfo(context);
                                                                }
                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public <T> void errorhandle(Call call, Exception e, int flag) {

                                                }
                                            }.postJson((Activity) context, ApiUrls.userEntryUrl, json.toString(), true, true, false, null);

                                        } else {
                                            ToastHelper.showToast(context, getString(R.string.string_phone_not_null));
                                        }
                                    }
                                });
                                bindPhoneDialog.show();
                            } else {
                                ToastHelper.showToast(context, getString(R.string.string_diffent_phone));
                            }
                        }
                    }).show();
                } else {
                    ToastHelper.showToast(context, getString(R.string.string_relogin_bind_phone));
                }
                break;
            case R.id.ll_setting_clean_courseware:
                dialog = new MyDialog(SettingActivity.this, "是否清空本地课件", "将清空所有课件的本地缓存,下次听课会继续使用网络缓存课件");
                dialog.show();
                dialog.setOk("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Only SQLiteException is caught here; either way the dialog is
                            // dismissed afterwards.
                            MyDBHelper.getInstance(AppConfig.appContext).deleteAllTable();
                            ToastHelper.showTopToast(AppConfig.appContext, "删除成功");
                        } catch (SQLiteException npe) {
                            ToastHelper.showTopToast(AppConfig.appContext, "删除失败,请稍后再试");
                        }
                        dialog.dismiss();
                    }
                });
                dialog.setCanel("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_setting_clean_cache:
                // Same confirm-then-act pattern as the courseware row, but the Yes button runs
                // clearCache.
                dialog = new MyDialog(SettingActivity.this, "是否清除?", "将清除所有图片以及语音等多媒体缓存");
                dialog.show();
                dialog.setOk("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearCache();
                        dialog.dismiss();
                    }
                });
                dialog.setCanel("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_setting_about_us:
                intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_opinion:
                Intent opinionIntent = new Intent(this, OpinionActivity.class);
                startActivity(opinionIntent);
                break;
            case R.id.tv_seeting_log_out:
                // Logs out first, then opens the home screen with the "logout" extra set.
                SystemUtils.logout(SettingActivity.this);
                Intent homeActivity = new Intent(this, HomeActivity2.class)
                        .putExtra("logout", "logout");
                startActivity(homeActivity);
                break;
        }
    }


    /**
     * Clears Glide's disk and memory caches, the app and data caches, and the local image and map3
     * folders under the files directory.
     */
    private void clearCache() {
        //清除Glide缓存
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Glide's disk cache must be cleared off the main thread, hence the separate
                // thread.
                Glide.get(AppConfig.appContext).clearDiskCache();
            }
        }).start();
        // Glide's memory cache must be cleared on the main thread, so this stays outside the
        // worker thread.
        Glide.get(AppConfig.appContext).clearMemory();
        FileSizeUtils.clearAppCache(AppConfig.appContext);
        FileSizeUtils.clearDataCache(AppConfig.appContext);

        //清除本地文件缓存
        DisplayUtils.deleteDir(new File(AppConfig.appContext.getFilesDir() + "/image/"));
        DisplayUtils.deleteDir(new File(AppConfig.appContext.getFilesDir() + "/map3/"));


        // The success toast appears right away, even while the disk cache may still be clearing on
        // the background thread.
        ToastHelper.showTopToast(AppConfig.appContext, "清除成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 105 with result 100 carries the chosen area code in the "area" extra; it is
        // ignored unless the phone dialog has been created.
        if (requestCode == 105 && resultCode == 100) {
            if (data != null) {
                if (bindPhoneDialog != null) {
                    bindPhoneDialog.setAreaCode(data.getStringExtra("area"));
                }
            }
        }
    }

    @Override
    public void analysisData(String type, Object data, int flag) {

    }

    @Override
    public void errorhandle(String type, Call call, Exception e, int flag) {

    }
}
