/*
 * Shows the WeChat avatar saved at login and lets the user start WeChat authorization to bind or
 * rebind the account. The activity is registered on the default EventBus from onCreate to
 * onDestroy. When a LoginEvent with message "bind_wx" arrives, it sets result code 1 and finishes.
 * When opened with the POINT_BENEFITS extra set to true, it sets AppConfig.isEditingWork before
 * authorization.
 */
package com.quatelio.artfire.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.activity.PointBenefitsActivity;
import com.quatelio.artfire.login.event.LoginEvent;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.WechatAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定微信
 */

public class BindWeChatActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_bind)
    ImageView ivBind;
    @BindView(R.id.tv_bind_wechat)
    TextView tvBindWechat;

    private boolean isPointBenefits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes first so that a bind_wx event is delivered while the screen is open;
        // it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Defaults to false when the extra is absent, in which case isEditingWork is left
        // untouched on click.
        isPointBenefits = getIntent().getBooleanExtra(PointBenefitsActivity.POINT_BENEFITS, false);

        ImageLoader2.loadCircleAvatar(AppConfig.userWxIcon, ivBind);
        // userWxIcon holds the O2 headimgurl saved at login; when it is non-empty the button
        // reads text_change_bind.
        if (!TextUtils.isEmpty(AppConfig.userWxIcon)) {
            tvBindWechat.setText(getResources().getString(R.string.text_change_bind));
        } else {
            tvBindWechat.setText(getResources().getString(R.string.text_bind));
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_bind_we_chat;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_bind_wechat);
    }

    @Override
    public void wingetListener() {
        tvBindWechat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind_wechat:
                if(isPointBenefits){
                    AppConfig.isEditingWork=true;
                }
                WechatAuth.sendWechatAuth(this);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        // Any other LoginEvent message is ignored, and the screen stays open.
        if (event.getMessage().equals("bind_wx")) {
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to the destroyed activity or keeping
        // a reference to it.
        EventBus.getDefault().unregister(this);
    }
}
